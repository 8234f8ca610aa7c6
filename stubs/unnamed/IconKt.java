package unnamed;

/** Stand-in for Jetpack Compose: Icon, an "icon" node showing its content description. */
public final class IconKt {
    public static void Icon(Object image, String contentDescription, Composer c) {
        UiNode.emit(c, "icon", contentDescription);
    }
}
