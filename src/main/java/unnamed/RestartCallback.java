/*
 * Re-runs MarkdownRenderer.RenderMarkdown with the stored text and modifier each time the composer
 * invokes it.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart lambda that calls a composable again with its arguments (17: RenderMarkdown). */
public final class RestartCallback implements Function2 {
    public final int changed;
    public final int kind;
    public final Object first;
    public final Object second;

    public RestartCallback(int changed, int kind, Object first, Object second) {
        this.changed = changed;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composer, Object changedFlags) {
        // The cast fails with ClassCastException unless first is a String and second a Modifier;
        // changed | 1 sets bit 0, so a saved 6 is passed as 7.
        MarkdownRenderer.RenderMarkdown((String) first, (Modifier) second, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
