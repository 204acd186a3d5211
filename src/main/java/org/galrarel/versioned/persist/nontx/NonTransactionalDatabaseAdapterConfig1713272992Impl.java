/*
 * Implements the non-transactional adapter config interface as a SmallRye ConfigMappingObject with
 * no fields, so neither constructor stores anything from the mapping context.
 */
package org.galrarel.versioned.persist.nontx;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

public class NonTransactionalDatabaseAdapterConfig1713272992Impl implements ConfigMappingObject, NonTransactionalDatabaseAdapterConfig {
    public NonTransactionalDatabaseAdapterConfig1713272992Impl () {}

    public NonTransactionalDatabaseAdapterConfig1713272992Impl(final ConfigMappingContext mc) {
        final StringBuilder sb = mc.getStringBuilder();
        sb.length();
    }

    /**
     * Sets no optional values, since the class declares no fields.
     */
    public void fillInOptionals(final ConfigMappingContext mc) {
        mc.getStringBuilder();
    }
}
