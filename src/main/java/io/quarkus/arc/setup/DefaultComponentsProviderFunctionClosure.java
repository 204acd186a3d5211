/*
 * Fills one list with removed-bean records by calling thirteen numbered Default_ComponentsProvider
 * methods in a fixed sequence. Each call receives the same list and the same map. The list is
 * returned as built; the map stays local and is dropped after the calls.
 */
package io.quarkus.arc.setup;

import io.quarkus.arc.RemovedBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

/** Collects the beans that the build removed, for ArC's error messages. */
public class DefaultComponentsProviderFunctionClosure implements Supplier<Collection<RemovedBean>> {
    @Override
    public Collection<RemovedBean> get() {
        List removedBeans = new ArrayList();
        // Shared by all thirteen calls below, so whatever one call stores in it is visible to the
        // calls after it.
        Map classes = new HashMap();
        Default_ComponentsProvider.addRemovedBeans1(removedBeans, classes);
        Default_ComponentsProvider.addRemovedBeans2(removedBeans, classes);
        Default_ComponentsProvider.addRemovedBeans3(removedBeans, classes);
        Default_ComponentsProvider.addRemovedBeans4(removedBeans, classes);
        Default_ComponentsProvider.addRemovedBeans5(removedBeans, classes);
        Default_ComponentsProvider.addRemovedBeans6(removedBeans, classes);
        Default_ComponentsProvider.addRemovedBeans7(removedBeans, classes);
        Default_ComponentsProvider.addRemovedBeans8(removedBeans, classes);
        Default_ComponentsProvider.addRemovedBeans9(removedBeans, classes);
        Default_ComponentsProvider.addRemovedBeans10(removedBeans, classes);
        Default_ComponentsProvider.addRemovedBeans11(removedBeans, classes);
        Default_ComponentsProvider.addRemovedBeans12(removedBeans, classes);
        Default_ComponentsProvider.addRemovedBeans13(removedBeans, classes);
        // No copy or wrapper: callers get the same mutable ArrayList the calls appended to.
        return removedBeans;
    }
}
