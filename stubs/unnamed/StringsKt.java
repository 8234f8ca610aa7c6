package unnamed;

/** Stand-in for Jetpack Compose: another holder of stringResource. */
public final class StringsKt extends StringResources {
}
