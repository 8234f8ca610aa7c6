/*
 * Holds one shared default three-argument function, assigned once when the class loads.
 */
package unnamed;

public abstract class DefaultLambdas {
    public static final ThreeArgFunction DEFAULT;

    static {
        DEFAULT = DefaultTripleLambda.INSTANCE;
    }
}
