// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import java.util.List;

/** Stand-in for Jetpack Compose: AnnotatedString, its text and its ranges. */
public final class AnnotatedText {
    public final String text;
    public final List<RangeItem> ranges;

    public AnnotatedText(String text, List<RangeItem> ranges) {
        this.text = text;
        this.ranges = ranges;
    }
}
