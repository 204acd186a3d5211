/** The content model; JDK collections only, so that any ObjectMapper reads it. */
@Value.Style(jdkOnly = true)
package org.galrarel.model;

import org.immutables.value.Value;
