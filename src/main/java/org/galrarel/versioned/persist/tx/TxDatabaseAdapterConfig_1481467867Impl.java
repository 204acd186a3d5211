/*
 * Implements TxDatabaseAdapterConfig as a SmallRye ConfigMappingObject with no fields, so
 * fillInOptionals fills nothing.
 */
package org.galrarel.versioned.persist.tx;

import io.smallrye.config.ConfigMappingContext;
import io.smallrye.config.ConfigMappingObject;

public class TxDatabaseAdapterConfig_1481467867Impl implements ConfigMappingObject, TxDatabaseAdapterConfig {
    public TxDatabaseAdapterConfig_1481467867Impl () {}

    /**
     * Takes the context's string builder and reads its length, keeping neither the builder nor the
     * result.
     */
    public TxDatabaseAdapterConfig_1481467867Impl(final ConfigMappingContext mc) {
        final StringBuilder sb = mc.getStringBuilder();
        sb.length();
    }

    public void fillInOptionals(final ConfigMappingContext mc) {
        mc.getStringBuilder();
    }
}
