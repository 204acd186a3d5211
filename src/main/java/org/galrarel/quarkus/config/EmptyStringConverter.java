package org.galrarel.quarkus.config;

import org.eclipse.microprofile.config.spi.Converter;

/** Keeps an empty value, such as an empty default (SmallRye's own String converter takes it for missing). */
public class EmptyStringConverter implements Converter<String> {
  @Override
  public String convert(String value) {
    // No trimming and no null mapping; the incoming string is the result.
    return value;
  }
}
