package unnamed;

/** Stand-in for Jetpack Compose: material3 Card, a "card" node around its content. */
public final class CardKt {
    public static void Card(Modifier m, Object shape, CardColors colors, Object elevation, Object content, Composer c, int changed, int defaults) {
        UiNode.emit(c, "card", null).content(c, content, new ColumnScope());
    }
}
