// Stand-in for LiteOrm's @Unique annotation: the stand-in LiteOrm makes the column UNIQUE, with the field's @Conflict strategy.
package com.litesuits.orm.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Unique {
}
