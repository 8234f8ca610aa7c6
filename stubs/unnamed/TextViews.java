// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

/** Stand-in for Jetpack Compose: material3 Text for strings and annotated strings. Title styles make "h1".."h3"
 * nodes; each link of an annotated string is a "link" node whose click opens the browser, as Compose's UriHandler does. */
public final class TextViews {
    public static UiNode text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            long letterSpacing, Object decoration, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        UiNode node = TextKt.text(text, modifier, color, fontSize, fontStyle, fontWeight, letterSpacing, decoration, lineHeight, overflow,
                softWrap, maxLines, minLines, style, composer, changed, changed1, defaults);
        int level = style == null ? -1 : java.util.Arrays.asList("titleLarge", "titleMedium", "titleSmall").indexOf(style.name);
        if (level >= 0) node.role = "h" + (level + 1);
        return node;
    }

    public static UiNode annotatedText(AnnotatedText text, Modifier modifier, long color, long fontSize, long letterSpacing,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object inlineContent, Object onTextLayout,
            TextStyle style, Composer composer, int changed, int defaults) {
        UiNode node = text(text.text, modifier, color, fontSize, null, null, letterSpacing, null, lineHeight, overflow, softWrap,
                maxLines, minLines, style, composer, changed, 0, defaults);
        Context context = (Context) composer.consume(AndroidLocals.LocalContext);
        for (RangeItem range : text.ranges) {
            if (!(range.item instanceof UrlLink)) continue;
            UiNode link = new UiNode("link", text.text.substring(range.start, range.end));
            link.onClick = () -> {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((UrlLink) range.item).url)));
                return Unit.INSTANCE;
            };
            node.children.add(link);
        }
        return node;
    }
}
