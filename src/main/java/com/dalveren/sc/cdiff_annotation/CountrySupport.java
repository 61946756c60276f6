/*
 * Runtime-visible annotation for classes or methods that serve only the listed country codes.
 */
package com.dalveren.sc.cdiff_annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface CountrySupport {
    // Empty by default, which CountryDiffFactory treats as country-neutral.
    int[] supportCountries() default {};
}
