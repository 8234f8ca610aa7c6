package unnamed;

/** Stand-in for Jetpack Compose: kotlin.Unit under another name. */
public final class UnitValue {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;
}
