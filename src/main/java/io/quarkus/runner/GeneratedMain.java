/*
 * Entry point: loads PicocliRunner by name without initializing it, checks that it is a
 * QuarkusApplication and hands it, with the arguments, to Quarkus.run.
 */
package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.QuarkusApplication;

public class GeneratedMain {
    public static void main(String[] args) throws ClassNotFoundException {
        Quarkus.run(Class.forName("io.quarkus.picocli.runtime.PicocliRunner", false, Thread.currentThread().getContextClassLoader())
                .asSubclass(QuarkusApplication.class), args);
    }
}
