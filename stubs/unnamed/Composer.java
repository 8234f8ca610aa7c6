// Stand-in for Jetpack Compose (see the class comment).
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * Stand-in for Jetpack Compose: the composer. It runs every body, keeps remembered and "changed"
 * values in slots keyed by group path and position, and rebuilds a tree of {@link UiNode}s on each
 * pass. Short names (P, Y, q, Z, s, M, i0, g, b0, l, l0, m, k, S, T) are the minified aliases.
 */
public class Composer {
    /** Always true: the node tree is rebuilt on every pass. */
    public boolean inserting = true;
    public boolean S = true;
    public long compoundKeyHash;
    public long T;

    final u00 view;
    final Map<String, Object> slots = new HashMap<>();
    final HashSet<String> touched = new HashSet<>();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    final ArrayDeque<UiNode> nodes = new ArrayDeque<>();
    final ArrayDeque<ww1> locals = new ArrayDeque<>();
    private String lastSlot;

    static final class Group {
        final String path;
        int pos;
        final HashMap<Integer, Integer> seen = new HashMap<>();
        final boolean node;

        Group(String path, boolean node) {
            this.path = path;
            this.node = node;
        }
    }

    public Composer(u00 view) {
        this.view = view;
    }

    /** One full pass: runs {@code content} into a fresh tree under {@code root}. */
    void compose(UiNode root, Object content) {
        groups.clear();
        nodes.clear();
        locals.clear();
        touched.clear();
        root.children.clear();
        groups.push(new Group("", false));
        nodes.push(root);
        ww1 top = new ww1();
        top.values.put(AndroidLocals.LocalContext, view.getContext());
        top.values.put(AndroidLocals.configuration, view.getResources().getConfiguration());
        top.values.put(AndroidLocals.view, view);
        locals.push(top);
        UiNode.run(content, this);
        slots.entrySet().removeIf(e -> {
            if (touched.contains(e.getKey())) return false;
            if (e.getValue() instanceof Effects.Forgettable) ((Effects.Forgettable) e.getValue()).forget();
            return true;
        });
    }

    // groups
    public void startGroup(int key, boolean node) {
        Group parent = groups.peek();
        int n = parent.seen.merge(key, 1, Integer::sum);
        String path = parent.path + "/" + key + (n > 1 ? "." + n : "");
        groups.push(new Group(path, node));
        compoundKeyHash = T = path.hashCode();
    }

    public void end(boolean isNode) {
        Group g = groups.pop();
        if (g.node && nodes.size() > 1) nodes.pop();
        compoundKeyHash = T = groups.peek().path.hashCode();
    }

    public void startReplaceGroup(int key) { startGroup(key, false); }
    public void startReplaceableGroup(int key) { startGroup(key, false); }
    public void startMovableGroup(int key, Object dataKey) { startGroup(Objects.hashCode(dataKey) * 31 + key, false); }
    public void endReplaceableGroup() { end(false); }
    public void endReplaceableGroup(boolean isNode) { end(isNode); }
    public void endGroup(boolean isNode) { end(isNode); }
    public Composer startRestartGroup(int key) { startGroup(key, false); return this; }
    public RestartScope endRestartGroup() { end(false); return null; }
    public void startDefaults() { startGroup(-127, false); }
    public void endDefaults() { end(false); }
    public boolean shouldExecute(int parametersChanged, boolean flags) { return true; }
    public void skipToGroupEnd() { }

    // nodes
    public void startNode() { startGroup(125, true); }
    public void startReusableNode() { startGroup(125, true); }
    public void createNode(Object factory) {
        UiNode n = new UiNode(null, null);
        nodes.peek().add(n);
        nodes.push(n);
    }
    public void useNode() { createNode(null); }
    public UiNode currentNode() { return nodes.peek(); }

    // slots
    private Object next() {
        Group g = groups.peek();
        lastSlot = g.path + "#" + g.pos++;
        touched.add(lastSlot);
        return slots.getOrDefault(lastSlot, ComposerCompanion.Empty);
    }

    public Object rememberedValue() { return next(); }
    public void updateRememberedValue(Object value) {
        Object old = slots.put(lastSlot, value);
        if (old instanceof Effects.Forgettable && old != value) ((Effects.Forgettable) old).forget();
    }
    public boolean changed(Object value) {
        Object old = next();
        if (old != ComposerCompanion.Empty && Objects.equals(old, value)) return false;
        slots.put(lastSlot, value);
        return true;
    }
    public boolean changedInstance(Object value) { return changed(value); }
    public boolean changedInt(int value) { return changed(value); }
    public boolean changedBoolean(boolean value) { return changed(value); }

    // composition locals
    public ww1 currentCompositionLocalMap() { return locals.peek(); }
    public ww1 currentLocals() { return locals.peek(); }
    public Object consume(CompositionLocal key) { return locals.peek().get(key); }
    /** CompositionLocalProvider: runs content with key bound to value. */
    public void provide(CompositionLocal key, Object value, Runnable content) {
        ww1 scope = new ww1();
        scope.values.putAll(locals.peek().values);
        scope.values.put(key, value);
        locals.push(scope);
        content.run();
        locals.pop();
    }

    // minified aliases
    public boolean P(int parametersChanged, boolean flags) { return true; }
    public void S() { }
    public void Y(int key) { startReplaceGroup(key); }
    public void q(boolean isNode) { end(isNode); }
    public Composer Z(int key) { return startRestartGroup(key); }
    public v22 s() { end(false); return null; }
    public Object M() { return rememberedValue(); }
    public void i0(Object value) { updateRememberedValue(value); }
    public boolean g(Object value) { return changed(value); }
    public boolean i(Object value) { return changed(value); }
    public boolean h(boolean value) { return changed(value); }
    public boolean f(long value) { return changed(value); }
    public void b0() { startReusableNode(); }
    public void l(Object factory) { createNode(factory); }
    public void l0() { useNode(); }
    public ww1 m() { return currentCompositionLocalMap(); }
    public Object k(CompositionLocal key) { return consume(key); }
    public void U() { startDefaults(); }
    public void r() { endDefaults(); }
    public boolean z() { return false; }
}
