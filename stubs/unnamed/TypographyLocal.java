package unnamed;

/** Stand-in for Jetpack Compose: another name of the typography local. */
public final class TypographyLocal {
    public static final CompositionLocal current = TypeKt.LocalTypography;
}
