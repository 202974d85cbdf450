/*
 * Annotation kept at runtime, for types and fields, that carries a single Class value which can be
 * read by reflection.
 */
package c.b.e.z;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface a_2
{
    Class<?> value();
}
