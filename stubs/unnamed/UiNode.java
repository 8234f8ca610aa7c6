// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in for Jetpack Compose: a plain UI node. A node with a role is printed; layout nodes
 * (role null) only group their children. Component stand-ins add nodes with {@link #emit} and
 * run their content slots with {@link #content}.
 */
public class UiNode {
    public String role;
    public String text;
    public String value;
    public boolean enabled = true;
    /** null: not checkable; else [on]/[off]. */
    public Boolean checked;
    public Function0 onClick;
    public Function0 onDismissRequest;
    public Function1 onValueChange;
    public Function1 onCheckedChange;
    public final List<UiNode> children = new ArrayList<>();

    public UiNode(String role, String text) {
        this.role = role;
        this.text = text;
    }

    public void add(UiNode child) {
        children.add(child);
    }

    /** Adds a node under the composer's current node and returns it, for its value, flags and callbacks. */
    public static UiNode emit(Composer composer, String role, String text) {
        UiNode node = new UiNode(role, text);
        composer.currentNode().add(node);
        return node;
    }

    /** Runs a content slot (Function2 or Function3 taking scope) with this node as the parent. */
    public UiNode content(Composer composer, Object slot, Object scope) {
        composer.nodes.push(this);
        run(slot, scope, composer);
        composer.nodes.pop();
        return this;
    }

    static void run(Object content, Composer composer) {
        run(content, null, composer);
    }

    static void run(Object content, Object scope, Composer composer) {
        if (content instanceof Function3) {
            ((Function3) content).invoke(scope, composer, 0);
        } else if (content instanceof Function2) {
            ((Function2) content).invoke(composer, 0);
        }
    }

    /** Own text and the texts of all descendants. */
    public String allText() {
        StringBuilder sb = new StringBuilder(text == null ? "" : text);
        for (UiNode c : children) sb.append(' ').append(c.allText());
        return sb.toString();
    }

    /** The innermost node that has a callback of the given kind (0 click/check, 1 value) and contains text. */
    public UiNode find(String part, int kind) {
        for (UiNode c : children) {
            UiNode hit = c.find(part, kind);
            if (hit != null) return hit;
        }
        boolean has = kind == 0 ? onClick != null || onCheckedChange != null : onValueChange != null;
        return has && enabled && allText().contains(part) ? this : null;
    }

    /** The last node (in tree order) that has an onDismissRequest. */
    public UiNode dismissable() {
        UiNode hit = onDismissRequest != null ? this : null;
        for (UiNode c : children) {
            UiNode h = c.dismissable();
            if (h != null) hit = h;
        }
        return hit;
    }

    /** One line a node: role, "text", = value, [click]/[on]/[off]/[disabled], indented. */
    public void print(StringBuilder sb, int depth) {
        if (role != null) {
            sb.append("  ".repeat(depth)).append(role);
            if (text != null) sb.append(" \"").append(text).append('"');
            if (value != null) sb.append(" = \"").append(value).append('"');
            if (onClick != null) sb.append(" [click]");
            if (checked != null) sb.append(checked ? " [on]" : " [off]");
            if (!enabled) sb.append(" [disabled]");
            sb.append('\n');
            depth++;
        }
        for (UiNode c : children) c.print(sb, depth);
    }
}
