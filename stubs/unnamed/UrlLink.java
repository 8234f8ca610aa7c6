package unnamed;

/** Stand-in for Jetpack Compose: LinkAnnotation.Url. */
public final class UrlLink {
    public final String url;
    public final LinkStyleSet styles;

    /**
     * Compose's constructor also takes a linkInteractionListener.
     */
    public UrlLink(String url, LinkStyleSet styles) {
        this.url = url;
        this.styles = styles;
    }
}
