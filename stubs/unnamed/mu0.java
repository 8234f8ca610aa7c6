package unnamed;

/** Stand-in for Jetpack Compose: minified Function3, whose invoke is named e. */
public interface mu0 extends TriFunction {
    Object e(Object a, Object b, Object c);

    default Object invoke(Object a, Object b, Object c) {
        return e(a, b, c);
    }
}
