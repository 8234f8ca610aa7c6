package unnamed;

/** Stand-in for Jetpack Compose: TextLinkStyles. */
public final class LinkStyleSet {
    public final SpanStyleSpec style;

    public LinkStyleSet(SpanStyleSpec style, Object focused, Object hovered, Object pressed) {
        this.style = style;
    }
}
