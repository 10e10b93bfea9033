// Stand-in for LitePal's @Column: column options of a model field.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * unique refuses a second row with the same value; defaultValue is the column's DEFAULT, used when
 * the field is null on insert. FIELD only, so Kotlin puts it on the backing field.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /**
     * LitePal also offers nullable and ignore here.
     */
    boolean unique() default false;

    String defaultValue() default "";
}
