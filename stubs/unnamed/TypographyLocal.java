package unnamed;

/** Stand-in for Jetpack Compose: another name of the typography local. */
public final class TypographyLocal {
    public static final LocalKey current = TypeKt.LocalTypography;
}
