// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import java.util.ArrayList;

/** Stand-in for Jetpack Compose: AnnotatedString.Builder; pop(index) ends the open ranges from index on. */
public final class AnnotatedTextBuilder {
    public final StringBuilder text = new StringBuilder();
    public final ArrayList ranges = new ArrayList();
    public final ArrayList openRanges = new ArrayList();

    public void pop(int index) {
        while (openRanges.size() > index) ((RangeItem) openRanges.remove(openRanges.size() - 1)).end = text.length();
    }

    public AnnotatedText build() {
        return new AnnotatedText(text.toString(), new ArrayList<RangeItem>(ranges));
    }
}
