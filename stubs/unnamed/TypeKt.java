package unnamed;

/** Stand-in for Jetpack Compose: the typography local. */
public final class TypeKt {
    public static final CompositionLocal LocalTypography = new CompositionLocal(new Typography());
}
