package c.b.e.z;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime; value() is the primary name and alternate() lists fallbacks, empty by default.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface b_2
{
    /** Name of field */
    String value();
    /** Names to try other than value() */
    String[] alternate() default {};
}
