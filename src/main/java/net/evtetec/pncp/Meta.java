/*
 * Runtime-retained type annotation whose name and kind have no defaults, so every use must supply
 * both.
 */
package net.evtetec.pncp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Meta {
    String name();
    MetaKind kind();
}
