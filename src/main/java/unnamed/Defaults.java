/*
 * Holds one shared DefaultConfig built from SystemDefaults.INSTANCE and false.
 */
package unnamed;

public abstract class Defaults {
    public static final DefaultConfig DEFAULT_CONFIG = new DefaultConfig(SystemDefaults.INSTANCE, false, 641200809);
}
