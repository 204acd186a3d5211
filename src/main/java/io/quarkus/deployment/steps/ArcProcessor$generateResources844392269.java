/*
 * Starts the Arc container and then a bean container on top of it, keeping both in the startup
 * context. It relies on earlier tasks having stored values under "proxykey33" and "proxykey314".
 * The container goes under "proxykey343", and the bean container result goes under "proxykey345".
 */
package io.quarkus.deployment.steps;

public class ArcProcessor$generateResources844392269 implements io.quarkus.runtime.StartupTask {

    public ArcProcessor$generateResources844392269() {
    }

    @Override
    public void deploy(final io.quarkus.runtime.StartupContext context) {

        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        deploy_0(context, $quarkus$createArray());


    }

    public void deploy_0(final io.quarkus.runtime.StartupContext context, final Object[] $quarkus_capturedParams) {
        try {
             final io.quarkus.arc.runtime.ArcRecorder arcRecorder = new io.quarkus.arc.runtime.ArcRecorder();
             context.putValue("proxykey343", arcRecorder.initContainer((io.quarkus.runtime.ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext"), (io.quarkus.runtime.RuntimeValue) context.getValue("proxykey33")));
             final java.util.ArrayList arrayList = new java.util.ArrayList(1);
             arrayList.add(context.getValue("proxykey314"));
             // The container is read back under the key written on the line above, so these two
             // steps must keep this order.
             context.putValue("proxykey345", arcRecorder.initBeanContainer((io.quarkus.arc.ArcContainer) context.getValue("proxykey343"), arrayList));
        } catch (Throwable t) {
            // sneakyThrow rethrows the original throwable unchanged, with no wrapping. Checked
            // exceptions therefore leave deploy_0 even though it declares none.
            throw sneakyThrow(t);
        }
     }


    /**
     * Because of type erasure the cast to T does nothing at run time. The RuntimeException return
     * type exists only so callers can write "throw sneakyThrow(t)".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T) t; }


    public Object[] $quarkus$createArray() {
        return new Object[] {};
    }



}
