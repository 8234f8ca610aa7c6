/*
 * Runtime-retained annotation whose single member names a class, defaulting to DefaultOption.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Serializable {
    Class with() default DefaultOption.class;
}
