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
 * pass.
 */
public class Composer {
    /** Always true: the node tree is rebuilt on every pass. */
    public boolean inserting = true;
    public long compoundKeyHash;

    final ComposeView view;
    final Map<String, Object> slots = new HashMap<>();
    final HashSet<String> touched = new HashSet<>();
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    final ArrayDeque<UiNode> nodes = new ArrayDeque<>();
    final ArrayDeque<PersistentCompositionLocalMap> locals = new ArrayDeque<>();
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

    public Composer(ComposeView view) {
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
        PersistentCompositionLocalMap top = new PersistentCompositionLocalMap();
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
        compoundKeyHash = path.hashCode();
    }

    public void end(boolean isNode) {
        Group g = groups.pop();
        if (g.node && nodes.size() > 1) nodes.pop();
        compoundKeyHash = groups.peek().path.hashCode();
    }

    public void startReplaceGroup(int key) { startGroup(key, false); }
    public void startReplaceableGroup(int key) { startGroup(key, false); }
    public void startMovableGroup(int key, Object dataKey) { startGroup(Objects.hashCode(dataKey) * 31 + key, false); }
    public void endReplaceableGroup() { end(false); }
    public void endReplaceableGroup(boolean isNode) { end(isNode); }
    public void endGroup(boolean isNode) { end(isNode); }
    public Composer startRestartGroup(int key) { startGroup(key, false); return this; }
    /**
     * Always null, so no restart scope is kept: a body is recomposed only within a full pass,
     * unlike Compose, which can rerun one body alone.
     */
    public RestartScope endRestartGroup() { end(false); return null; }
    public void startDefaults() { startGroup(-127, false); }
    public void endDefaults() { end(false); }
    public boolean getDefaultsInvalid() { return false; }
    /**
     * Always true, so no body is ever skipped, unlike Compose, which skips a call whose parameters
     * are unchanged.
     */
    public boolean shouldExecute(int parametersChanged, boolean flags) { return true; }
    public void skipToGroupEnd() { }

    // nodes
    public void startNode() { startGroup(125, true); }
    public void startReusableNode() { startGroup(125, true); }
    /**
     * The factory is ignored and each node is a blank UiNode, where Compose builds the node the
     * factory returns.
     */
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
    /**
     * Compares with equals, unlike Compose's changedInstance, which compares by identity.
     */
    public boolean changedInstance(Object value) { return changed(value); }
    public boolean changedInt(int value) { return changed(value); }
    public boolean changedBoolean(boolean value) { return changed(value); }

    // composition locals
    public PersistentCompositionLocalMap currentCompositionLocalMap() { return locals.peek(); }
    public PersistentCompositionLocalMap currentLocals() { return locals.peek(); }
    public Object consume(CompositionLocal key) { return locals.peek().get(key); }
    /** CompositionLocalProvider: runs content with key bound to value. */
    public void provide(CompositionLocal key, Object value, Runnable content) {
        PersistentCompositionLocalMap scope = new PersistentCompositionLocalMap();
        scope.values.putAll(locals.peek().values);
        scope.values.put(key, value);
        locals.push(scope);
        content.run();
        locals.pop();
    }
}
