package unnamed;

/** Stand-in for Jetpack Compose: the typography local. */
public final class TypeKt {
    public static final LocalKey LocalTypography = new LocalKey(new TypographySet());
}
