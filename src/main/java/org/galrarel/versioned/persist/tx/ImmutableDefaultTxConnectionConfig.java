package org.galrarel.versioned.persist.tx;

import com.google.common.base.MoreObjects;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import jakarta.annotation.Nullable;

import java.util.Objects;

import javax.annotation.CheckReturnValue;
import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.Immutable;
import javax.annotation.concurrent.NotThreadSafe;

import org.immutables.value.Generated;

/**
 * Immutable implementation of {@link DefaultTxConnectionConfig}.
 *
 * <p>Use the builder to create immutable instances: {@code ImmutableDefaultTxConnectionConfig.builder()}.
 */
@SuppressWarnings({"all"})
@ParametersAreNonnullByDefault
@CheckReturnValue
@Generated(from = "DefaultTxConnectionConfig", generator = "Immutables")
@Immutable
public final class ImmutableDefaultTxConnectionConfig implements DefaultTxConnectionConfig {
    private final @Nullable String catalog;
    private final @Nullable String schema;

    private ImmutableDefaultTxConnectionConfig(@Nullable String catalog, @Nullable String schema) {
        this.catalog = catalog;
        this.schema = schema;
    }

    /**
     * Default catalog to be used, if not {@code null}.
     */
    @Override
    public @Nullable String getCatalog() {
        return catalog;
    }

    /**
     * Default schema to be used, if not {@code null}.
     */
    @Override
    public @Nullable String getSchema() {
        return schema;
    }

    /**
     * Copy the current immutable object by setting a <i>nullable</i> value for the {@link DefaultTxConnectionConfig#getCatalog() catalog} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value New value for catalog, can be {@code null}
     * @return A modified copy or the {@code this} object
     */
    public final ImmutableDefaultTxConnectionConfig withCatalog(@Nullable String value) {
        if (java.util.Objects.equals(this.catalog, value)) return this;
        return new ImmutableDefaultTxConnectionConfig(value, this.schema);
    }

    /**
     * Copy the current immutable object by setting a <i>nullable</i> value for the {@link DefaultTxConnectionConfig#getSchema() schema} attribute.
     * An equals check is used to prevent copying of the same value by returning {@code this}.
     *
     * @param value New value for schema, can be {@code null}
     * @return A modified copy or the {@code this} object
     */
    public final ImmutableDefaultTxConnectionConfig withSchema(@Nullable String value) {
        if (java.util.Objects.equals(this.schema, value)) return this;
        return new ImmutableDefaultTxConnectionConfig(this.catalog, value);
    }

    /**
     * This instance is equal to all instances of {@code ImmutableDefaultTxConnectionConfig} that have equal attribute values.
     * @return {@code true} if {@code this} is equal to {@code another} instance
     */
    @Override
    public boolean equals(@javax.annotation.Nullable Object another) {
        if (this == another) return true;
        return another instanceof ImmutableDefaultTxConnectionConfig
            && equalTo(0, (ImmutableDefaultTxConnectionConfig) another);
    }

    private boolean equalTo(int synthetic, ImmutableDefaultTxConnectionConfig another) {
        return java.util.Objects.equals(this.catalog, another.catalog)
            && java.util.Objects.equals(this.schema, another.schema);
    }

    /**
     * Computes a hash code from attributes: {@code catalog}, {@code schema}.
     * @return hashCode value
     */
    @Override
    public int hashCode() {
        int h = 5381;
        h += (h << 5) + java.util.Objects.hashCode(catalog);
        h += (h << 5) + java.util.Objects.hashCode(schema);
        return h;
    }

    /**
     * Prints the immutable value {@code DefaultTxConnectionConfig} with attribute values.
     * @return A string representation of the value
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper("DefaultTxConnectionConfig")
            .omitNullValues()
            .add("catalog", catalog)
            .add("schema", schema)
            .toString();
    }

    /**
     * Creates an immutable copy of a {@link DefaultTxConnectionConfig} value.
     * Uses accessors to get values to initialize the new immutable instance.
     * If an instance is already immutable, it is returned as is.
     * @param instance The instance to copy
     * @return A copied immutable DefaultTxConnectionConfig instance
     */
    public static ImmutableDefaultTxConnectionConfig copyOf(DefaultTxConnectionConfig instance) {
        if (instance instanceof ImmutableDefaultTxConnectionConfig) {
            return (ImmutableDefaultTxConnectionConfig) instance;
        }
        return ImmutableDefaultTxConnectionConfig.builder()
            .from(instance)
            .build();
    }

    /**
     * Creates a builder for {@link ImmutableDefaultTxConnectionConfig ImmutableDefaultTxConnectionConfig}.
     * <pre>
     * ImmutableDefaultTxConnectionConfig.builder()
     *    .catalog(String | null) // nullable {@link DefaultTxConnectionConfig#getCatalog() catalog}
     *    .schema(String | null) // nullable {@link DefaultTxConnectionConfig#getSchema() schema}
     *    .build();
     * </pre>
     * @return A new ImmutableDefaultTxConnectionConfig builder
     */
    public static ImmutableDefaultTxConnectionConfig.Builder builder() {
        return new ImmutableDefaultTxConnectionConfig.Builder();
    }

    /**
     * Builds instances of type {@link ImmutableDefaultTxConnectionConfig ImmutableDefaultTxConnectionConfig}.
     * Initialize attributes and then invoke the {@link #build()} method to create an
     * immutable instance.
     * <p><em>{@code Builder} is not thread-safe and generally should not be stored in a field or collection,
     * but instead used immediately to create instances.</em>
     */
    @Generated(from = "DefaultTxConnectionConfig", generator = "Immutables")
    @NotThreadSafe
    public static final class Builder {
        private @javax.annotation.Nullable String catalog;
        private @javax.annotation.Nullable String schema;

        private Builder() {
        }

        /**
         * Fill a builder with attribute values from the provided {@code org.galrarel.versioned.persist.tx.DefaultTxConnectionConfig} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(DefaultTxConnectionConfig instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        /**
         * Fill a builder with attribute values from the provided {@code org.galrarel.versioned.persist.tx.TxConnectionConfig} instance.
         * Regular attribute values will be replaced with those from the given instance.
         * Absent optional values will not replace present values.
         * @param instance The instance from which to copy values
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder from(TxConnectionConfig instance) {
            Objects.requireNonNull(instance, "instance");
            from((Object) instance);
            return this;
        }

        private void from(Object object) {
            long bits = 0;
            if (object instanceof DefaultTxConnectionConfig) {
                DefaultTxConnectionConfig instance = (DefaultTxConnectionConfig) object;
                if ((bits & 0x1L) == 0) {
                    @Nullable String schemaValue = instance.getSchema();
                    if (schemaValue != null) {
                        schema(schemaValue);
                    }
                    bits |= 0x1L;
                }
                if ((bits & 0x2L) == 0) {
                    @Nullable String catalogValue = instance.getCatalog();
                    if (catalogValue != null) {
                        catalog(catalogValue);
                    }
                    bits |= 0x2L;
                }
            }
            if (object instanceof TxConnectionConfig) {
                TxConnectionConfig instance = (TxConnectionConfig) object;
                if ((bits & 0x1L) == 0) {
                    @Nullable String schemaValue = instance.getSchema();
                    if (schemaValue != null) {
                        schema(schemaValue);
                    }
                    bits |= 0x1L;
                }
                if ((bits & 0x2L) == 0) {
                    @Nullable String catalogValue = instance.getCatalog();
                    if (catalogValue != null) {
                        catalog(catalogValue);
                    }
                    bits |= 0x2L;
                }
            }
        }

        /**
         * Initializes the value for the {@link DefaultTxConnectionConfig#getCatalog() catalog} attribute.
         * @param catalog The value for catalog (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder catalog(@Nullable String catalog) {
            this.catalog = catalog;
            return this;
        }

        /**
         * Initializes the value for the {@link DefaultTxConnectionConfig#getSchema() schema} attribute.
         * @param schema The value for schema (can be {@code null})
         * @return {@code this} builder for use in a chained invocation
         */
        @CanIgnoreReturnValue
        public final Builder schema(@Nullable String schema) {
            this.schema = schema;
            return this;
        }

        /**
         * Builds a new {@link ImmutableDefaultTxConnectionConfig ImmutableDefaultTxConnectionConfig}.
         * @return An immutable instance of DefaultTxConnectionConfig
         */
        public ImmutableDefaultTxConnectionConfig build() {
            return new ImmutableDefaultTxConnectionConfig(catalog, schema);
        }
    }
}
