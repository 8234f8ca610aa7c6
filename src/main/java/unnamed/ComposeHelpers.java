/*
 * Collects static helpers for a Compose UI runtime, plus a few abstract hooks that a subclass
 * supplies. The drawing and geometry helpers pack two floats into one long: x or width in the high
 * 32 bits, y or height in the low 32 bits. Sizes, centers and radii are read back the same way.
 * The composable functions (title bar, crossfade, list screen, lazy list, view-model hosts) all
 * follow one protocol: open a restart group, fold each parameter's change state into 3-bit slots
 * of a dirty mask, then either run the body or skip to the group end, and finally store a restart
 * object in the returned scope. CrossfadeContent builds a transition and hands it to AnimatedTabs.
 * setCollectionItemInfo relies on hasAdequateSpacing to choose row or column indices, and
 * getItemContent and getItemKey resolve flat indices through the abstract getItemProvider.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import de.landelio.potillus.domain.model.ConsumptionEntry;
import de.landelio.potillus.domain.model.DrinkCapacity;
import de.landelio.potillus.domain.model.DrinkCategory;
import de.landelio.potillus.domain.model.DrinkDefinition;
import de.landelio.potillus.domain.model.TrafficLight;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Abstract only because of the hooks at the end. getItemContent and getItemKey are instance
 * methods built on getItemProvider, and the other helpers are static.
 */
public abstract class ComposeHelpers {
    public static SpecHolder fallbackSpec;
    public static SpecHolder defaultSpec;

    /**
     * Fails through ErrorUtils when the modifier node is detached, because a detached node has no
     * layout node whose local map could be read. Otherwise the value is looked up in the map held
     * by the layout node that NodeUtils.requireLayoutNode returns.
     */
    public static final Object readCompositionLocal(NodeHandle nodeHandle, LocalKey local) {
        if (!((BaseModifierNode) nodeHandle).node.isAttached) {
            ErrorUtils.throwIllegalState("Cannot read CompositionLocal because the Modifier node is not currently attached.");
        }
        LocalValueMap localMap = (LocalValueMap) NodeUtils.requireLayoutNode(nodeHandle).compositionLocalMap;
        // The getClass() call only forces a NullPointerException if the map is null, before the
        // map reaches RuntimeUtils.
        localMap.getClass();
        return RuntimeUtils.readLocal(localMap, local);
    }

    /**
     * Fills an outline with a solid color, choosing the draw call by outline kind: plain
     * rectangle, rounded rectangle, or arbitrary path. Any other outline type ends in
     * ThrowHelpers.noWhenBranchMatched.
     */
    public static void drawBrushOutline(DrawingScope scope, ShapeOutline outline, long color) {
        if (outline instanceof RectShapeOutline) {
            RectBounds rect = ((RectShapeOutline) outline).rect;
            float left = rect.left;
            float top = rect.top;
            // x in the high 32 bits, y in the low 32 bits
            long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            float width = rect.right - rect.left;
            float height = rect.bottom - rect.top;
            // The size is packed like the corner, with width high and height low. A rect from
            // (10,20) to (40,60) gives offset (10,20) and size (30,40).
            scope.drawRectangle(color, topLeft, (long) Float.floatToRawIntBits(width) << 32 | 0xffffffffL & Float.floatToRawIntBits(height), 3);
            return;
        }
        boolean rounded = outline instanceof RoundedShapeOutline;
        FillStyle fill = FillStyle.INSTANCE;
        if (rounded) {
            RoundedShapeOutline roundedOutline = (RoundedShapeOutline) outline;
            // A prebuilt path takes precedence, and the geometric fields below are read only when
            // it is null.
            DrawPath path = roundedOutline.roundRectPath;
            if (path != null) {
                scope.drawPathShape(path, color, fill);
                return;
            }
            RoundedRectBounds roundRect = roundedOutline.roundRect;
            float top = roundRect.top;
            float left = roundRect.left;
            // Only the high half of the packed corner radius (its x component) is decoded.
            float radius = Float.intBitsToFloat((int) (roundRect.cornerRadius >> 32));
            long topLeft = (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
            float width = roundRect.right - left;
            float height = roundRect.bottom - top;
            long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
            long radiusBits = Float.floatToRawIntBits(radius);
            // the same radius is used for both axes
            scope.drawRoundedRect(color, topLeft, size, 0xffffffffL & Float.floatToRawIntBits(radius) | radiusBits << 32);
            return;
        }
        if (outline instanceof PathShapeOutline) {
            scope.drawPathShape(((PathShapeOutline) outline).path, color, fill);
            return;
        }
        ThrowHelpers.noWhenBranchMatched();
    }

    /**
     * Draws a filled circle whose diameter equals strokeWidth. It is centered vertically and
     * pushed against the right side of the draw area, minus inset.
     */
    public static final void drawCenteredLine(DrawingScope scope, long color, float strokeWidth, float inset) {
        float radius = strokeWidth / 2.0F;
        // Example: with a draw area of width 100 and height 40, strokeWidth 10 and inset 4, the
        // radius is 5 and the center is (100-5-4, 40/2) = (91, 20).
        float centerX = Float.intBitsToFloat((int) (scope.getSize() >> 32)) - radius - inset;
        float centerY = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) / 2.0F;
        DrawingScope.drawCircleDefault(scope, color, radius, (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL, 0, 120);
    }

    public static final boolean areLongsEqual(long first, long second) {
        return first == second;
    }

    /**
     * Returns the layout id only when the measurable's parent data is a LayoutIdData. Any other
     * parent data, including null, yields null.
     */
    public static final Object readPresentValue(LayoutMeasurable measurable) {
        Object parentData = measurable.getParentData();
        LayoutIdData data;
        if (parentData instanceof LayoutIdData) {
            data = (LayoutIdData) parentData;
        } else {
            data = null;
        }
        if (data != null) {
            return data.layoutId;
        }
        return null;
    }

    /**
     * Builds a modifier-key bitmask: alt=1, ctrl=2, meta=4, shift=8. For example, Ctrl+Shift
     * yields 2|8 = 10. Left and right keys are not told apart, because only the combined
     * isXPressed queries are consulted.
     */
    public static final int getMetaState(KeyEvent event) {
        return (event.isAltPressed() ? 1 : 0) | (event.isCtrlPressed() ? 2 : 0) | (event.isMetaPressed() ? 4 : 0)
                | (event.isShiftPressed() ? 8 : 0);
    }

    /**
     * Climbs the layout tree. While the current node's parent has a lookahead root, it jumps to
     * that root and repeats. When the parent has none (or there is no parent), it returns the
     * lookahead delegate of that node's outer coordinator.
     */
    public static final LookaheadLayoutDelegate findOutermostParent(LookaheadLayoutDelegate delegate) {
        LayoutTreeNode root = delegate.coordinator.layoutNode;
        while (true) {
            LayoutTreeNode parent = root.getParent();
            LayoutTreeNode parentRoot = null;
            if ((parent != null ? parent.lookaheadRoot : null) == null) {
                break;
            }
            LayoutTreeNode secondParent = root.getParent();
            if (secondParent != null) {
                parentRoot = secondParent.lookaheadRoot;
            }
            // These getClass() calls act purely as null checks that throw a NullPointerException
            // before the next dereference.
            parentRoot.getClass();
            LayoutTreeNode thirdParent = root.getParent();
            thirdParent.getClass();
            root = thirdParent.lookaheadRoot;
            root.getClass();
        }
        LookaheadLayoutDelegate result = root.nodes.outerCoordinator.getLookaheadDelegate();
        result.getClass();
        return result;
    }

    /**
     * Returns the intercepted form of a continuation. Anything that is not a
     * SuspendContinuationImpl is returned unchanged.
     */
    public static SuspendContinuation getOrCreateScope(SuspendContinuation continuation) {
        continuation.getClass();
        SuspendContinuationImpl impl;
        if (continuation instanceof SuspendContinuationImpl) {
            impl = (SuspendContinuationImpl) continuation;
        } else {
            impl = null;
        }
        if (impl != null) {
            continuation = impl.intercepted;
            if (continuation == null) {
                // With an interceptor in the context, the continuation is wrapped in a
                // DispatchedSuspendContinuation. Without one, the impl itself stands as its own
                // intercepted form.
                Interceptor interceptor = (Interceptor) impl.getContext().get(SharedKeys.interceptorKey);
                SuspendContinuation result;
                if (interceptor != null) {
                    result = new DispatchedSuspendContinuation(interceptor, impl);
                } else {
                    result = impl;
                }
                // Caching the result in impl.intercepted means later calls take the early path and
                // return the same object, not a new wrapper.
                impl.intercepted = result;
                return result;
            }
        }
        return continuation;
    }

    /**
     * Invalidates the drawing layer only for attached nodes. A detached node has no coordinator to
     * invalidate.
     */
    public static final void invalidateIfAttached(DrawNode drawNode) {
        if (((BaseModifierNode) drawNode).node.isAttached) {
            NodeUtils.requireCoordinator(drawNode, 1).invalidateLayer();
        }
    }

    /**
     * Runs the caller's configure block on a fresh builder, then copies its flags, mode and pair
     * into an immutable BuiltOptions. The second and fourth constructor arguments are fixed at
     * false whatever the block sets.
     */
    public static final BuiltOptions buildSizeConstraints(UnaryFunction configure) {
        OptionsBuilder builder = new OptionsBuilder();
        configure.invoke(builder);
        boolean primaryFlag = builder.primaryFlag;
        int mode = builder.mode;
        boolean secondaryFlag = builder.secondaryFlag;
        ValuePair pair;
        return new BuiltOptions(primaryFlag, false, mode, false, secondaryFlag, (pair = builder.pair).first, pair.second);
    }

    /**
     * Sets row and column item info for a selectable child of a selectable group. This happens
     * only when all of the following hold: the node has no collection item info of its own, the
     * parent is a selectable group, the parent's collection info is absent or has non-negative row
     * and column counts, and the node carries a selected property.
     */
    public static final void setCollectionItemInfo(NodeInfoWrapper infoWrapper, SemanticsTreeNode node) {
        SemanticsConfig config = node.getConfig();
        SemanticsKey itemInfoKey = SemanticsKeys.collectionItemInfo;
        Object itemInfo = config.props.get(itemInfoKey);
        Object none = null;
        if ((itemInfo == null ? null : itemInfo) == null) {
            SemanticsTreeNode parent = node.getParent();
            if (parent != null) {
                SemanticsConfig parentConfig = parent.getConfig();
                SemanticsKey groupKey = SemanticsKeys.selectableGroup;
                Object group = parentConfig.props.get(groupKey);
                if ((group == null ? null : group) != null) {
                    SemanticsConfig parentInfoConfig = parent.getConfig();
                    SemanticsKey collectionInfoKey = SemanticsKeys.collectionInfo;
                    Object collectionInfoValue = parentInfoConfig.props.get(collectionInfoKey);
                    CollectionInfoData collectionInfo = (CollectionInfoData) (collectionInfoValue != null ? collectionInfoValue : none);
                    // A negative row or column count in the parent's collection info disables the
                    // item info, so such parents get nothing from here.
                    if (collectionInfo == null || collectionInfo.rowCount >= 0 && collectionInfo.columnCount >= 0) {
                        SemanticsConfig nodeConfig = node.getConfig();
                        SemanticsKey selectedKey = SemanticsKeys.selected;
                        if (nodeConfig.props.containsKey(selectedKey)) {
                            // The index counts selectable siblings placed before this node. The
                            // node itself is in the children list but is never counted, because
                            // its place order is not below its own. Example: selectable siblings
                            // with place orders 0, 1 and 2, and this node at order 2, give index
                            // 2.
                            ArrayList list = new ArrayList<>();
                            List children = SemanticsTreeNode.childrenOf(4, parent);
                            int size = children.size();
                            int index = 0;
                            for (int i = 0; i < size; i++) {
                                SemanticsTreeNode child = (SemanticsTreeNode) children.get(i);
                                SemanticsConfig childConfig = child.getConfig();
                                SemanticsKey childSelectedKey = SemanticsKeys.selected;
                                if (childConfig.props.containsKey(childSelectedKey)) {
                                    list.add(child);
                                    if (child.layoutNode.getPlaceOrder() < node.layoutNode.getPlaceOrder()) {
                                        index++;
                                    }
                                }
                            }
                            if (!list.isEmpty()) {
                                // hasAdequateSpacing decides the axis. When the siblings spread
                                // more along x, the index becomes the column and the row is 0;
                                // otherwise the index becomes the row. Example: index 2 laid out
                                // horizontally gives row 0, column 2.
                                boolean horizontal = hasAdequateSpacing(list);
                                int rowIndex = horizontal ? 0 : index;
                                int columnIndex = horizontal ? index : 0;
                                SemanticsConfig selectionConfig = node.getConfig();
                                SemanticsKey selectionKey = SemanticsKeys.selected;
                                Object selectedValue = selectionConfig.props.get(selectionKey);
                                // Both spans are 1 and heading is false. An absent selected value
                                // is read as not selected.
                                AccessibilityNodeInfo.CollectionItemInfo info = AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex,
                                        1, columnIndex, 1, false, ((Boolean) (selectedValue == null ? Boolean.FALSE : selectedValue)).booleanValue());
                                infoWrapper.info.setCollectionItemInfo(info);
                            }
                        }
                    }
                }
            }
            return;
        }
        ThrowHelpers.unreachable();
    }

    /**
     * Integer.MAX_VALUE passes through unchanged, and any other difference is clamped at 0.
     * Example: (5, 8) gives 0, (10, 3) gives 7, and (MAX_VALUE, 3) stays MAX_VALUE.
     */
    public static final int saturatingSubtract(int value, int amount) {
        if (value == Integer.MAX_VALUE) {
            return value;
        }
        int result = value - amount;
        return result < 0 ? 0 : result;
    }

    public static String toPointerIdString(long value) {
        return "PointerId(value=" + value + ")";
    }

    /**
     * Starts the block with a continuation wrapper around completion. An empty context gets the
     * restricted wrapper; any other context is passed into ContinuationWrapper.
     */
    public static Object runWithContext(BinaryFunction block, Object receiver, SuspendContinuation completion) {
        block.getClass();
        ExecutionContext context = completion.getContext();
        BaseContinuation continuation = context == EmptyContext.INSTANCE ? new RestrictedContinuationWrapper(completion) : new ContinuationWrapper(completion, context);
        // Confirms that the block takes two arguments before calling it with the receiver and the
        // wrapper.
        FunctionArity.checkArity(2, block);
        return block.invoke(receiver, continuation);
    }


    /**
     * Creates a JobState constructed with true and attaches it to no parent, so nothing above it
     * is linked to it.
     */
    public static JobState createEmptyState() {
        JobState state = new JobState(true);
        state.attachParent(null);
        return state;
    }

    /**
     * Composes the title bar content unless both inputs are unchanged. The restart scope receives
     * a TitleBarRestart so the call can be replayed with the same arguments.
     */
    public static final void ShowTitleBar(TitleBarState titleBar, ComposableBlock content, UiComposer composer, int changed) {
        composer.startRestartGroup(2080741862);
        int dirty;
        // Each parameter owns a 3-bit slot: bits 1–3 for titleBar and bits 4–6 for content. If the
        // caller left a slot at 0, the composer is asked and the slot gets 4 (changed) or 2
        // (same); otherwise the caller's bits are kept.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(titleBar) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // 0x13 masks bit 0 and the low bit of both slots. A result of 18 (2|16) means both inputs
        // are reported the same, which allows the body to be skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            ContentHelpers.renderContent(titleBar, content, composer, dirty & 0x7e);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TitleBarRestart(titleBar, content, changed, 1);
        }
    }

    /**
     * Keeps a list of states to show and one composable content block per state, then lays them
     * all out in one top-start box. Each block sits in a movable group keyed by its state's key,
     * so its content can survive reordering.
     */
    public static final void AnimatedTabs(TransitionModel transition, UiModifier modifier, AnimSpec animationSpec, UnaryFunction contentKey, ComposableBlock content, UiComposer composer, int changed) {
        TransitionStateHolder stateHolder = transition.stateHolder;
        composer.startRestartGroup(-1877370462);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(transition) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        // The contentKey slot (0xc00) is forced rather than compared. The skip test below uses
        // 9362 (0x2492), which is every slot at its unchanged value with bit 0 clear.
        int dirtyAll = ((changed & 0x180) == 0 ? dirty | (composer.changedInstance(animationSpec) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            dirtyAll |= composer.changedInstance(content) ? 16384 : 8192;
        }
        UnaryFunction resolvedKey;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            Object keyValue = composer.rememberedValue();
            EmptySentinel emptyMarker = ComposerConstants.EMPTY;
            if (keyValue == emptyMarker) {
                // The key function used while composing is the remembered KeyFunctions.identity,
                // not the contentKey argument. That same function is what the restart object
                // stores.
                keyValue = KeyFunctions.identity;
                composer.updateRememberedValue(keyValue);
            }
            resolvedKey = (UnaryFunction) keyValue;
            Object listValue = composer.rememberedValue();
            if (listValue == emptyMarker) {
                // The list is seeded once with the transition's current state, so the first
                // composition shows that state.
                ObservableList created = new ObservableList();
                listValue = created;
                created.add(stateHolder.getCurrentState());
                composer.updateRememberedValue(listValue);
            }
            ObservableList states = (ObservableList) listValue;
            Object mapValue = composer.rememberedValue();
            if (mapValue == emptyMarker) {
                long[] emptyGroup = ScatterMapDefaults.emptyGroup;
                mapValue = new ContentMap();
                composer.updateRememberedValue(mapValue);
            }
            ContentMap contents = (ContentMap) mapValue;
            ObservableState targetState = transition.targetState;
            // When the transition has settled (current equals target), stale entries are pruned.
            // If the list already holds exactly the target, nothing changes.
            if (ComposeCalls.areEqual(stateHolder.getCurrentState(), targetState.getValue())) {
                composer.startReplaceGroup(321145192);
                if (states.size() == 1 && ComposeCalls.areEqual(states.get(0), targetState.getValue())) {
                    composer.startReplaceGroup(321469824);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(321279546);
                    int transitionChanged = (dirtyAll & 0xe) == 4 ? 1 : 0;
                    Object filterValue = composer.rememberedValue();
                    // The pruning predicate is rebuilt when the transition slot reports a change
                    // (slot value 4) or on first use, so it refers to the current transition.
                    if (transitionChanged != 0 || filterValue == emptyMarker) {
                        filterValue = new IndexedPredicate(10, transition);
                        composer.updateRememberedValue(filterValue);
                    }
                    // Clearing contents after pruning forces the branch below to rebuild every
                    // content block for the surviving states.
                    ListMutations.removeMatching(states, (UnaryFunction) filterValue);
                    contents.clear();
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(321475776);
                composer.endGroup(false);
            }
            // Contents lacking the target means the target is new or the list was just pruned. The
            // list is then updated and all content blocks are rebuilt.
            if (!contents.containsKey(targetState.getValue())) {
                composer.startReplaceGroup(321536443);
                // Linear search for an entry whose key matches the target's key. index ends at -1
                // when none is found.
                ListIterator iterator = states.listIterator();
                int index = 0;
                while (true) {
                    StateListIterator stateIterator = (StateListIterator) iterator;
                    if (!stateIterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (ComposeCalls.areEqual(resolvedKey.invoke(stateIterator.next()), resolvedKey.invoke(targetState.getValue()))) {
                        break;
                    }
                    index++;
                }
                // A missing key appends the target. A matching key replaces that entry in place,
                // so only one entry exists per key. Example: with identity keys, a list [A, B] and
                // target B, the list stays [A, B] and B is overwritten with the new value.
                if (index == -1) {
                    states.add(targetState.getValue());
                } else {
                    states.set(index, targetState.getValue());
                }
                // Each state gets a fresh content lambda that captures the transition, spec, state
                // and content, so every block animates against the same transition.
                contents.clear();
                int size = states.size();
                for (int i = 0; i < size; i++) {
                    Object state = states.get(i);
                    contents.set(state, RuntimeUtils.composableLambda(-934471669, new CrossfadeItemContent(transition, animationSpec, state, content), composer));
                }
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(322279296);
                composer.endGroup(false);
            }
            LayoutMeasurePolicy policy = BoxSupport.boxMeasurePolicy(SharedKeys.topStartAlignment, false);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = ShapeOutline.materializeModifier(composer, modifier);
            UiNodeFactory.companion.getClass();
            NodeConstructor constructor = UiNodeSetters.constructor;
            composer.startReusableNode();
            // While inserting, a new layout node is created; on recomposition the existing node is
            // reused. The setters below then update its policy, locals, key hash and modifier.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, policy);
            NodeUpdater.set(UiNodeSetters.setLocalMap, composer, localMap);
            NodeUpdater.setKeyHash(composer, keyHash, UiNodeSetters.setKeyHash);
            NodeUpdater.runSetter(composer, UiNodeSetters.onAttach);
            NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized);
            composer.startReplaceGroup(-1312707512);
            int size = states.size();
            for (int i = 0; i < size; i++) {
                Object state = states.get(i);
                // Keying the movable group by the state's key lets a state's content keep its slot
                // when entries move in the list.
                composer.startMovableGroup(1171574969, resolvedKey.invoke(state));
                BinaryFunction block = (BinaryFunction) contents.get(state);
                // A state with no content block still opens and closes a replace group, so the
                // group structure stays balanced.
                if (block == null) {
                    composer.startReplaceGroup(1959122128);
                } else {
                    composer.startReplaceGroup(1171576145);
                    block.invoke(composer, 0);
                }
                composer.endGroup(false);
                composer.endGroup(false);
            }
            composer.endGroup(false);
            // The true argument closes the reusable layout node opened above, after its children.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            // On a skip, the incoming contentKey is kept for the restart object.
            resolvedKey = contentKey;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CrossfadeRestart(transition, modifier, animationSpec, resolvedKey, content, changed, 1);
        }
    }

    /**
     * Crossfades between values of targetState. It builds a transition labeled "Crossfade" and
     * delegates to AnimatedTabs with a null key function.
     */
    public static final void CrossfadeContent(Object targetState, UiModifier modifier, AnimSpec animationSpec, String label, ComposableBlock content, UiComposer composer, int changed) {
        composer.startRestartGroup(-513216493);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of the caller's slot chooses instance comparison (changedInstance) over
            // equality comparison (changed) for targetState.
            dirty = (((changed & 8) == 0 ? composer.changed(targetState) : composer.changedInstance(targetState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        int dirtyAll = ((changed & 0x180) == 0 ? dirty | (composer.changedInstance(animationSpec) ? 256 : 128) : dirty) | 0xc00;
        if ((changed & 0x6000) == 0) {
            dirtyAll |= composer.changedInstance(content) ? 16384 : 8192;
        }
        String resolvedLabel;
        if (composer.shouldExecute(dirtyAll & 1, (dirtyAll & 0x2493) != 9362)) {
            // The flags for updateTransition keep the target slot and shift the label slot down
            // into the second position. 0xe3f0 passes the modifier, spec and content slots to
            // AnimatedTabs but drops the first slot, whose argument is now the transition rather
            // than the raw target.
            AnimatedTabs(ComposeCalls.updateTransition(targetState, "Crossfade", composer, dirtyAll & 0xe | dirtyAll >> 6 & 0x70), modifier, animationSpec, null, content, composer, 0xe3f0 & dirtyAll);
            resolvedLabel = "Crossfade";
        } else {
            composer.skipToGroupEnd();
            resolvedLabel = label;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new CrossfadeRestart(targetState, modifier, animationSpec, resolvedLabel, content, changed, 0);
        }
    }

    /**
     * Packs a float with two flags. The float's bits go in the high 32 bits, first sets bit 0 and
     * second sets bit 1. Example: packFlags(1.0f, true, false) gives high word 0x3F800000 and low
     * word 1.
     */
    public static final long packFlags(float value, boolean first, boolean second) {
        // value in the high 32 bits, flags in the low bits
        return ((first ? 1L : 0L) | (second ? 2L : 0L)) & 0xffffffffL | (long) Float.floatToRawIntBits(value) << 32;
    }

    /**
     * Hosts list-screen content in a box whose layout callback tracks size. It builds a scope
     * object that bundles focus, labels, keyboard, editor state and the event callback. When
     * expanded is true, it also runs a scroll effect. A focus side effect and a back handler run
     * on every execution, with the back handler enabled by expanded.
     */
    public static final void DrinkListScreen(boolean expanded, UnaryFunction onEvent, UiModifier modifier, ComposableBlock content, UiComposer composer, int changed) {
        composer.startRestartGroup(1597265892);
        // Only expanded is compared here. 0x180 marks the modifier slot as settled, while the
        // onEvent and content slots keep the caller's bits. In the skip test, 1170 (0x492) means
        // all four slots are at their unchanged values.
        int dirty = changed | (composer.changedBoolean(expanded) ? 4 : 2) | 0x180;
        UiModifier resolvedModifier;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            Configuration configuration = (Configuration) composer.consume(AndroidLocals.configuration);
            View view = (View) composer.consume(AndroidLocals.view);
            boolean viewChanged = composer.changed(configuration) | composer.changed(view);
            Object trackerValue = composer.rememberedValue();
            EmptySentinel emptyMarker = ComposerConstants.EMPTY;
            // The window tracker is rebuilt whenever the configuration or the view changes, so it
            // always reflects the current view.
            if (viewChanged || trackerValue == emptyMarker) {
                trackerValue = new ViewWindowTracker(view);
                composer.updateRememberedValue(trackerValue);
            }
            ViewWindowTracker tracker = (ViewWindowTracker) trackerValue;
            DensityScale density = (DensityScale) composer.consume(UiLocals.density);
            // The threshold is 48 density-independent units converted to pixels. It feeds both the
            // size handler and the scroll effect.
            int thresholdPx = density.roundToPx(48.0F);
            Object boundsValue = composer.rememberedValue();
            if (boundsValue == emptyMarker) {
                boundsValue = StateUtils.mutableStateOf(null);
                composer.updateRememberedValue(boundsValue);
            }
            MutableValue boundsState = (MutableValue) boundsValue;
            Object firstOffsetValue = composer.rememberedValue();
            if (firstOffsetValue == emptyMarker) {
                firstOffsetValue = new IntStateHolder(0);
                composer.updateRememberedValue(firstOffsetValue);
            }
            IntStateHolder firstOffset = (IntStateHolder) firstOffsetValue;
            Object secondOffsetValue = composer.rememberedValue();
            if (secondOffsetValue == emptyMarker) {
                secondOffsetValue = new IntStateHolder(0);
                composer.updateRememberedValue(secondOffsetValue);
            }
            IntStateHolder secondOffset = (IntStateHolder) secondOffsetValue;
            Object focusValue = composer.rememberedValue();
            if (focusValue == emptyMarker) {
                focusValue = new FocusHandle();
                composer.updateRememberedValue(focusValue);
            }
            FocusHandle focus = (FocusHandle) focusValue;
            KeyboardController keyboard = (KeyboardController) composer.consume(UiLocals.keyboardController);
            String firstLabel = StateUtils.stringResourceOf(2131755207, composer);
            String secondLabel = StateUtils.stringResourceOf(2131755206, composer);
            String thirdLabel = StateUtils.stringResourceOf(2131755208, composer);
            Object editorValue = composer.rememberedValue();
            if (editorValue == emptyMarker) {
                editorValue = StateUtils.mutableStateOf(new EditorValue());
                composer.updateRememberedValue(editorValue);
            }
            MutableValue editorState = (MutableValue) editorValue;
            Object flagValue = composer.rememberedValue();
            if (flagValue == emptyMarker) {
                flagValue = StateUtils.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(flagValue);
            }
            MutableValue flagState = (MutableValue) flagValue;
            int expandedBits = dirty & 0xe;
            // expandedBits == 4 means expanded changed. The scope object is rebuilt in that case
            // and also when the tracker or density changes, so the scope carries the current
            // expanded value.
            boolean scopeChanged = expandedBits == 4 | composer.changed(tracker) | composer.changed(density);
            Object scopeValue = composer.rememberedValue();
            Object scopeObject;
            if (!scopeChanged && scopeValue != emptyMarker) {
                scopeObject = scopeValue;
            } else {
                scopeObject = new ListScreenScope(focus, expanded, flagState, firstLabel, secondLabel, thirdLabel, keyboard, editorState, onEvent, firstOffset, secondOffset);
                composer.updateRememberedValue(scopeObject);
            }
            ListScreenScope screenScope = (ListScreenScope) scopeObject;
            // The size handler is rebuilt when the tracker or pixel threshold changes. It writes
            // to the remembered bounds state and both offsets that the scroll effect reads.
            boolean sizeChanged = composer.changedInstance(tracker) | composer.changedInt(thresholdPx);
            Object handlerValue = composer.rememberedValue();
            if (sizeChanged || handlerValue == emptyMarker) {
                handlerValue = new SizeChangeHandler(tracker, thresholdPx, boundsState, firstOffset, secondOffset);
                composer.updateRememberedValue(handlerValue);
            }
            UnaryFunction sizeHandler = (UnaryFunction) handlerValue;
            EmptyModifier baseModifier = EmptyModifier.INSTANCE;
            // The layout callback is attached to a fresh empty modifier, not to the modifier
            // argument. That base modifier is also what the restart object receives.
            UiModifier sizedModifier = MiscUtils.withLayoutCallback(baseModifier, sizeHandler);
            LayoutMeasurePolicy policy = BoxSupport.boxMeasurePolicy(SharedKeys.topStartAlignment, false);
            int keyHash = NodeUtils.currentCompositeKeyHash(composer);
            LocalValueMap localMap = composer.currentLocalMap();
            UiModifier materialized = ShapeOutline.materializeModifier(composer, sizedModifier);
            UiNodeFactory.companion.getClass();
            NodeConstructor constructor = UiNodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.set(UiNodeSetters.setMeasurePolicy, composer, policy);
            NodeUpdater.set(UiNodeSetters.setLocalMap, composer, localMap);
            NodeSetter keyHashSetter = UiNodeSetters.setKeyHash;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant node updates.
            if (composer.inserting || !ComposeCalls.areEqual(composer.rememberedValue(), keyHash)) {
                CompositionHelpers.updateKeyHash(keyHash, composer, keyHash, keyHashSetter);
            }
            NodeUpdater.set(UiNodeSetters.setModifier, composer, materialized);
            // The content receives the scope object. 48 (0x30) is the slot value passed for it.
            content.invoke(screenScope, composer, 48);
            int changedFlag = 1;
            composer.endGroup(true);
            // The scroll effect exists only while expanded. It is rebuilt when the tracker or
            // threshold changes, and the collapsed branch keeps an empty replace group in its
            // place.
            if (expanded) {
                composer.startReplaceGroup(209894723);
                boolean effectChanged = composer.changedInstance(tracker) | composer.changedInt(thresholdPx);
                Object effectValue = composer.rememberedValue();
                if (effectChanged || effectValue == emptyMarker) {
                    effectValue = new ScrollEffect(tracker, thresholdPx, boundsState, secondOffset);
                    composer.updateRememberedValue(effectValue);
                }
                ComposeEffects.runEffect((NullaryFunction) effectValue, composer, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(210228190);
                composer.endGroup(false);
            }
            // The focus effect is rebuilt only when the expanded slot reports a change (value 4),
            // so it captures the new expanded value.
            int expandedChanged = expandedBits != 4 ? 0 : changedFlag;
            Object focusEffectValue = composer.rememberedValue();
            if (expandedChanged != 0 || focusEffectValue == emptyMarker) {
                focusEffectValue = new FocusEffect(expanded, focus, 3);
                composer.updateRememberedValue(focusEffectValue);
            }
            ComposeCalls.sideEffect((NullaryFunction) focusEffectValue, composer);
            Object backValue = composer.rememberedValue();
            // The back action is created once and reused for every later composition.
            if (backValue == emptyMarker) {
                backValue = new BackAction(onEvent, 2);
                composer.updateRememberedValue(backValue);
            }
            ScreenSupport.backHandler(expanded, (NullaryFunction) backValue, composer, expandedBits);
            resolvedModifier = baseModifier;
        } else {
            composer.skipToGroupEnd();
            resolvedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SlotAction(expanded, onEvent, resolvedModifier, content, changed);
        }
    }

    /**
     * Composes a lazy list. It resolves four defaultable layout arguments, then remembers an item
     * provider, scroll semantics, a coroutine scope and a measure policy, each keyed on the inputs
     * it uses. Finally it passes a chained modifier and the measure policy to
     * NodeUtils.lazyLayout.
     */
    public static final void ExpandableItem(UiModifier modifier, ListScrollState state, ContentPadding contentPadding, boolean vertical, FlingConfig flingBehavior, boolean scrollEnabled, OverscrollRef overscroll, ItemAlignment itemAlignment, ItemArrangement itemArrangement, CrossAlignment crossAlignment, CrossArrangement crossArrangement,
            UnaryFunction content, UiComposer composer, int changed, int changed1, int defaults) {
        composer.startRestartGroup(924924659);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(contentPadding) ? 256 : 128;
        }
        // 1024 is the "unchanged" value of the content slot in the second dirty mask.
        int unchangedBit = 1024;
        if ((changed & 0xc00) == 0) {
            // This slot compares the constant false in place of a parameter.
            dirty |= composer.changedBoolean(false) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedBoolean(vertical) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(flingBehavior) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= composer.changedBoolean(scrollEnabled) ? 1048576 : 524288;
        }
        if ((changed & 0xc00000) == 0) {
            dirty |= composer.changed(overscroll) ? 8388608 : 4194304;
        }
        // The slot at 0x6000000 is set to 0x2000000 without any comparison.
        if ((changed & 0x6000000) == 0) {
            dirty |= 0x2000000;
        }
        // Bits 0x200, 0x400, 0x800 and 0x1000 of defaults mark item alignment, item arrangement,
        // cross alignment and cross arrangement as defaulted. A defaulted slot is filled with both
        // bits, so no comparison is made for it.
        int alignmentDefault = defaults & 0x200;
        ItemAlignment alignment;
        if (alignmentDefault != 0) {
            dirty |= 0x30000000;
            alignment = itemAlignment;
        } else {
            alignment = itemAlignment;
            if ((changed & 0x30000000) == 0) {
                dirty |= composer.changed(itemAlignment) ? 536870912 : 268435456;
            }
        }
        int arrangementDefault = defaults & 0x400;
        int dirty1;
        ItemArrangement arrangement;
        if (arrangementDefault != 0) {
            dirty1 = changed1 | 6;
            arrangement = itemArrangement;
        } else {
            arrangement = itemArrangement;
            if ((changed1 & 6) == 0) {
                dirty1 = changed1 | (composer.changed(itemArrangement) ? 4 : 2);
            } else {
                dirty1 = changed1;
            }
        }
        int crossAlignmentDefault = defaults & 0x800;
        if (crossAlignmentDefault != 0) {
            dirty1 |= 0x30;
        } else if ((changed1 & 0x30) == 0) {
            dirty1 |= composer.changed(crossAlignment) ? 32 : 16;
        }
        int crossArrangementDefault = defaults & 0x1000;
        if (crossArrangementDefault != 0) {
            dirty1 |= 0x180;
        } else if ((changed1 & 0x180) == 0) {
            dirty1 |= composer.changed(crossArrangement) ? 256 : 128;
        }
        if ((changed1 & 0xc00) == 0) {
            dirty1 |= composer.changedInstance(content) ? 2048 : unchangedBit;
        }
        CrossArrangement resolvedCrossArrangement;
        CrossAlignment resolvedCrossAlignment;
        // The skip test needs every slot at its unchanged value in both masks. 306783378
        // (0x12492492) is ten slots of 2, and 1170 (0x492) is four slots of 2.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x493) != 1170)) {
            composer.startDefaults();
            ItemPlacement noPlacement = null;
            int masked;
            // When the caller flags default resolution as already done and defaults are still
            // valid, the arguments are kept as given. Otherwise each defaulted argument becomes
            // null.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                masked = dirty & 0xf1ffffff;
                resolvedCrossAlignment = crossAlignment;
                resolvedCrossArrangement = crossArrangement;
            } else {
                // Masking with 0xf1ffffff clears the forced 0x0e000000 slot before the bits are
                // realigned.
                masked = dirty & 0xf1ffffff;
                if (alignmentDefault != 0) {
                    alignment = null;
                }
                if (arrangementDefault != 0) {
                    arrangement = null;
                }
                if (crossAlignmentDefault != 0) {
                    resolvedCrossAlignment = null;
                } else {
                    resolvedCrossAlignment = crossAlignment;
                }
                if (crossArrangementDefault != 0) {
                    resolvedCrossArrangement = null;
                } else {
                    resolvedCrossArrangement = crossArrangement;
                }
            }
            composer.endDefaults();
            int shifted = masked >> 3;
            int stateBits = shifted & 0xe;
            // The state slot is shifted into the first position and the content slot into the
            // second, so the change test below reads both from fixed places.
            int providerBits = dirty1 >> 6 & 0x70 | stateBits;
            MutableValue latestContent = StateUtils.rememberUpdatedState(content, composer);
            // This test is true when the slot holds exactly 4. It is also true when the composer
            // reports a change, which it is asked about whenever the slot is anything other than 2
            // or 6. Example: slot 0 asks the composer; slot 2 yields false without asking.
            int providerChanged = (providerBits & 0xe ^ 6) > 4 && composer.changed(state) || (providerBits & 6) == 4 ? 1 : 0;
            Object providerValue = composer.rememberedValue();
            EmptySentinel emptyMarker = ComposerConstants.EMPTY;
            if (providerChanged != 0 || providerValue == emptyMarker) {
                // Both visible-range holders start at Integer.MAX_VALUE. The item provider is
                // derived from the latest content, the state and that range, under the structural
                // equality policy.
                VisibleRange range = new VisibleRange();
                range.firstState = new IntStateHolder(Integer.MAX_VALUE);
                range.lastState = new IntStateHolder(Integer.MAX_VALUE);
                Class<StateOwner> ownerClass = StateOwner.class;
                SharedKeys policy = SharedKeys.structuralPolicy;
                DerivedValue latestItems = StateUtils.derivedStateOf(new IndexedStateAction(latestContent, 26), policy);
                DerivedValue provider = StateUtils.derivedStateOf(new ItemProviderFactory(latestItems, state, range, 9), policy);
                // The remembered value is an accessor for provider.value, so later reads see the
                // derived state's current result.
                providerValue = new PropertyAccessor(0, 2, ownerClass, provider, "value", "getValue()Ljava/lang/Object;");
                composer.updateRememberedValue(providerValue);
            }
            ItemProviderRef itemProvider = (ItemProviderRef) providerValue;
            int upperShift = masked >> 9;
            int semanticsBits = stateBits | upperShift & 0x70;
            int stateChanged = (semanticsBits & 0xe ^ 6) > 4 && composer.changed(state) || (semanticsBits & 6) == 4 ? 1 : 0;
            // The semantics state is rebuilt when either the state or the orientation reports a
            // change, using the same slot test as above.
            int semanticsChanged = ((semanticsBits & 0x70 ^ 0x30) > 32 && composer.changedBoolean(vertical) || (semanticsBits & 0x30) == 32 ? 1 : 0) | stateChanged;
            Object semanticsValue = composer.rememberedValue();
            if (semanticsChanged != 0 || semanticsValue == emptyMarker) {
                semanticsValue = new ScrollSemanticsState(state, vertical);
                composer.updateRememberedValue(semanticsValue);
            }
            SemanticsStateRef semanticsState = (SemanticsStateRef) semanticsValue;
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == emptyMarker) {
                scopeValue = ComposeCalls.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            TaskScope coroutineScope = (TaskScope) scopeValue;
            GraphicsHolder graphics = (GraphicsHolder) composer.consume(UiLocals.graphicsContext);
            // In inspection mode no placement is supplied (null); otherwise the standard placement
            // is used.
            ItemPlacement placement = !((Boolean) composer.consume(UiLocals.inspectionMode)).booleanValue() ? PlacementDefaults.standard : noPlacement;
            int shiftedDirty1 = dirty1 << 18;
            // Gathers slots from both masks into one value at fixed positions, so each input of
            // the measure policy can be tested in the large condition below.
            int policyBits = masked & 0xfff0 | upperShift & 0x380000 | shiftedDirty1 & 0x1c00000 | shiftedDirty1 & 0xe000000 | dirty1 << 27 & 0x70000000;
            boolean policyChanged = ((policyBits & 0x70 ^ 0x30) > 32 && composer.changed(state) || (policyBits & 0x30) == 32)
                    | ((policyBits & 0x380 ^ 0x180) > 256 && composer.changed(contentPadding) || (policyBits & 0x180) == 256)
                    | ((policyBits & 0x1c00 ^ 0xc00) > 2048 && composer.changedBoolean(false) || (policyBits & 0xc00) == 2048)
                    | ((0xe000 & policyBits ^ 0x6000) > 16384 && composer.changedBoolean(vertical) || (policyBits & 0x6000) == 16384) | composer.changedInt(0)
                    | ((policyBits & 0x380000 ^ 0x180000) > 1048576 && composer.changed(alignment) || (policyBits & 0x180000) == 1048576)
                    | ((policyBits & 0x1c00000 ^ 0xc00000) > 8388608 && composer.changed(resolvedCrossAlignment) || (policyBits & 0xc00000) == 8388608)
                    | ((policyBits & 0xe000000 ^ 0x6000000) > 67108864 && composer.changed(resolvedCrossArrangement) || (policyBits & 0x6000000) == 67108864)
                    | ((policyBits & 0x70000000 ^ 0x30000000) > 536870912 && composer.changed(arrangement) || (policyBits & 0x30000000) == 536870912)
                    | composer.changed(graphics) | composer.changed(placement);
            Object policyValue = composer.rememberedValue();
            // Any changed input, or a change in the graphics context or placement, rebuilds the
            // measure policy. Otherwise the remembered one is reused.
            if (policyChanged || policyValue == emptyMarker) {
                ListMeasurePolicy createdPolicy = new ListMeasurePolicy(state, vertical, contentPadding, itemProvider, arrangement, resolvedCrossArrangement, coroutineScope, graphics, placement, alignment, resolvedCrossAlignment);
                composer.updateRememberedValue(createdPolicy);
                policyValue = createdPolicy;
            }
            LazyMeasurePolicy measurePolicy = (LazyMeasurePolicy) policyValue;
            ScrollOrientation orientation = vertical ? ScrollOrientation.Vertical : ScrollOrientation.Horizontal;
            UiModifier beyondBounds;
            // The beyond-bounds modifier is added only when scrolling is enabled. Otherwise an
            // empty modifier is chained in its place.
            if (scrollEnabled) {
                composer.startReplaceGroup(-2077147368);
                boolean scrollStateChanged = (shifted & 0xe ^ 6) > 4 && composer.changed(state) || (shifted & 6) == 4;
                boolean animatorChanged = composer.changedInt(0) | scrollStateChanged;
                Object animatorValue = composer.rememberedValue();
                if (animatorChanged || animatorValue == emptyMarker) {
                    animatorValue = new ScrollAnimationProvider(state);
                    composer.updateRememberedValue(animatorValue);
                }
                beyondBounds = LayoutModifiers.beyondBounds((ScrollAnimationProvider) animatorValue, state.beyondBoundsInfo, orientation);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-2076718545);
                composer.endGroup(false);
                beyondBounds = EmptyModifier.INSTANCE;
            }
            // Modifier order matters: the caller's modifier, then the remeasurement and
            // await-layout modifiers, then semantics, beyond-bounds and item animation, and
            // finally scrollableArea wraps the whole chain.
            NodeUtils.lazyLayout(itemProvider, ComposeModifiers.scrollableArea(DialogsAndSemantics.lazySemantics(modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), itemProvider, semanticsState, orientation, scrollEnabled).then(beyondBounds).then(state.itemAnimator.modifier), state, orientation, overscroll, scrollEnabled, flingBehavior, state.interactionSource, null), state.prefetchState, measurePolicy,
                    composer, 0);
        } else {
            composer.skipToGroupEnd();
            resolvedCrossAlignment = crossAlignment;
            resolvedCrossArrangement = crossArrangement;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new LazyListRestart(modifier, state, contentPadding, vertical, flingBehavior, scrollEnabled, overscroll, alignment, arrangement, resolvedCrossAlignment, resolvedCrossArrangement, content, changed, changed1, defaults);
        }
    }

    /**
     * Provides the back-stack entry as the view-model store owner, the lifecycle owner and the
     * saved-state owner, then composes host and content inside those locals.
     */
    public static final void ProvideAppCompositions(BackStackEntry entry, ContentHost host, ComposableBlock content, UiComposer composer, int changed) {
        composer.startRestartGroup(233973821);
        // The content slot is not compared; only the caller's bits count for it. 146 (0x92) means
        // entry and host are both unchanged with bit 0 clear, and the call is skipped only when
        // the composer is also skipping.
        if ((((composer.changedInstance(entry) ? 4 : 2) | changed | (composer.changedInstance(host) ? 32 : 16)) & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposeEffects.provideLocals(new ProvidedValue[]{ViewModelStoreOwnerLocal.local.provides(entry), LifecycleOwnerLocal.local.provides(entry), SavedStateOwnerLocal.local.provides(entry)}, RuntimeUtils.composableLambda(1808964477, new ProvidedContent(6, host, content), composer), composer, 56);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IndexedAction(entry, host, content, changed, 7);
        }
    }

    /**
     * Builds a paragraph request with empty item lists for both list arguments. The reserved
     * argument is not used.
     */
    public static TextParagraph newTextLayoutRequest(String text, TextStyleSpec style, long constraints, DensityScale density, FontResolver fontResolver, int maxLines, int reserved) {
        EmptyItems empty;
        return new TextParagraph(new ParagraphMeasure(text, style, empty = EmptyItems.INSTANCE, empty, fontResolver, density), maxLines, 1, constraints);
    }

    /**
     * Resolves a ContentViewModel from the current view-model store owner, points its handler at
     * host, then lets host render the view model's state with content.
     */
    public static final void ViewModelHost(ContentHost host, ComposableBlock content, UiComposer composer, int changed) {
        composer.startRestartGroup(832919318);
        int dirty = (composer.changedInstance(host) ? 4 : 2) | changed | (composer.changedInstance(content) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Object initializerValue = composer.rememberedValue();
            if (initializerValue == ComposerConstants.EMPTY) {
                initializerValue = new ViewModelInitializer(1);
                composer.updateRememberedValue(initializerValue);
            }
            UnaryFunction initializer = (UnaryFunction) initializerValue;
            // Composition cannot continue without a store owner, so it fails with an illegal-state
            // error here.
            ViewModelStoreOwnerRef owner = ViewModelStoreOwnerLocal.current(composer);
            if (owner == null) {
                ErrorReporter.throwIllegalState("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                return;
            }
            TypeRef type = ClassRefs.of(ContentViewModel.class);
            InitializerBuilder builder = new InitializerBuilder(0);
            builder.addInitializer(ClassRefs.of(ContentViewModel.class), initializer);
            // Lookup uses a factory with one initializer for ContentViewModel. The owner's default
            // extras are used when it exposes them, and empty extras otherwise.
            ContentViewModel viewModel = (ContentViewModel) ViewModelLookup.get(type, owner, builder.build(), owner instanceof HasDefaultExtras ? ((HasDefaultExtras) owner).getDefaultExtras() : EmptyExtras.INSTANCE, composer);
            // The handler is reassigned on every execution, so it always wraps the current host.
            viewModel.handler = new HostHandler(host);
            // dirty << 6 & 0x380 moves the host slot into the third position and dirty & 0x70
            // keeps content in the second. The first slot, for the state, is left at 0.
            host.render(viewModel.state, content, composer, dirty << 6 & 0x380 | dirty & 0x70);
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new IndexedContent(changed, 18, host, content);
        }
    }

    /**
     * Searches from position from, resetting the matcher. It returns null when nothing matches,
     * and otherwise a RegexMatch tied to this matcher and input.
     */
    public static final RegexMatch findMatch(Matcher matcher, int from, CharSequence input) {
        if (!matcher.find(from)) {
            return null;
        }
        return new RegexMatch(matcher, input);
    }

    /**
     * Returns true when the nodes' centers spread more along x than along y, and also when there
     * are fewer than two nodes. Equal spread or NaN sums give false.
     */
    public static final boolean hasAdequateSpacing(ArrayList nodes) {
        if (nodes.size() >= 2) {
            List deltas;
            if (nodes.size() <= 1) {
                deltas = EmptyItems.INSTANCE;
            } else {
                ArrayList differences = new ArrayList<>();
                Object previous = nodes.get(0);
                int lastIndex = nodes.size() - 1;
                int index = 0;
                while (index < lastIndex) {
                    index++;
                    Object current = nodes.get(index);
                    SemanticsTreeNode currentNode = (SemanticsTreeNode) current;
                    SemanticsTreeNode previousNode = (SemanticsTreeNode) previous;
                    float dx = Math.abs(Float.intBitsToFloat((int) (previousNode.getBoundsInRoot().getCenter() >> 32))
                            - Float.intBitsToFloat((int) (currentNode.getBoundsInRoot().getCenter() >> 32)));
                    float dy = Math.abs(Float.intBitsToFloat((int) (previousNode.getBoundsInRoot().getCenter() & 0xffffffffL))
                            - Float.intBitsToFloat((int) (currentNode.getBoundsInRoot().getCenter() & 0xffffffffL)));
                    // Each consecutive pair contributes the absolute x and y distance between
                    // their centers, packed x-high and y-low. Example: centers (0,0), (50,5) and
                    // (100,0) give deltas (50,5) and (50,5).
                    long packed = (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 0xffffffffL;
                    differences.add(new PackedOffset(packed));
                    previous = current;
                }
                deltas = differences;
            }
            long total;
            // The deltas are summed component by component through PackedOffset.add. For the
            // example above, the sum is (100,10), and since 10 < 100 the result is true.
            if (deltas.size() == 1) {
                total = ((PackedOffset) ListUtils.first(deltas)).packedValue;
            } else {
                if (deltas.isEmpty()) {
                    CollectionErrors.throwUnsupported("Empty collection can't be reduced.");
                }
                Object sum = ListUtils.first(deltas);
                int lastIndex = deltas.size() - 1;
                if (1 <= lastIndex) {
                    int index = 1;
                    while (true) {
                        long next = ((PackedOffset) deltas.get(index)).packedValue;
                        long combined = PackedOffset.add(((PackedOffset) sum).packedValue, next);
                        sum = new PackedOffset(combined);
                        if (index == lastIndex) {
                            break;
                        }
                        index++;
                    }
                }
                total = ((PackedOffset) sum).packedValue;
            }
            // stacked horizontally only when the summed x distance exceeds the summed y distance
            float totalX = Float.intBitsToFloat((int) (total >> 32));
            if (!(Float.intBitsToFloat((int) (0xffffffffL & total)) < totalX)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Derives a sharing configuration from a flow. If the flow is buffered and dropOperators
     * returns an upstream, that upstream, its context and its overflow policy are used, with
     * capacity adjusted. Otherwise the flow is used as given, with the suspend policy and an empty
     * context.
     */
    public static final SharingConfig createChannelWrapper(DataFlow flow, int requested) {
        ChannelFactory.INSTANCE.getClass();
        int defaultCapacity = ChannelDefaults.defaultCapacity;
        // The base capacity is how far requested falls short of the default capacity. A request at
        // or above the default gives 0.
        int capacity = (requested >= defaultCapacity ? requested : defaultCapacity) - requested;
        boolean buffered = flow instanceof BufferedFlow;
        OverflowPolicy suspend = OverflowPolicy.SUSPEND;
        if (buffered) {
            BufferedFlow bufferedFlow = (BufferedFlow) flow;
            OverflowPolicy overflow = bufferedFlow.overflow;
            DataFlow upstream = bufferedFlow.dropOperators();
            if (upstream != null) {
                int flowCapacity = bufferedFlow.capacity;
                // Any explicit flow capacity other than -3, -2 or 0 replaces the base. With the
                // suspend policy, only 0 is carried over and the base is otherwise kept. Under any
                // other policy, the capacity becomes 1 when requested is 0, and 0 otherwise.
                if (flowCapacity != -3 && flowCapacity != -2 && flowCapacity != 0) {
                    capacity = flowCapacity;
                } else if (overflow == suspend) {
                    if (flowCapacity == 0) {
                        capacity = 0;
                    }
                } else if (requested == 0) {
                    capacity = 1;
                } else {
                    capacity = 0;
                }
                ExecutionContext context = bufferedFlow.context;
                return new SharingConfig(capacity, overflow, context, upstream);
            }
        }
        EmptyContext emptyContext = EmptyContext.INSTANCE;
        return new SharingConfig(capacity, suspend, emptyContext, flow);
    }

    /**
     * Finds an emoji font provider for a font request. It takes the first content provider
     * answering the load-emoji-font action whose application has the system flag
     * (ApplicationInfo.FLAG_SYSTEM, value 1). It returns null when there is none or its package
     * cannot be read.
     */
    public static FontRequestConfig loadEmojiFontProvider(Context context) {
        PackageManager packageManager = context.getPackageManager();
        NodeUtils.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        int index = 0;
        Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator();
        FontRequestConfig config;
        ProviderInfo info;
        // Entries without providerInfo are skipped. If the list runs out, info ends up null, so a
        // non-system provider is never chosen.
        while (true) {
            boolean hasNext = iterator.hasNext();
            config = null;
            if (!hasNext) {
                info = null;
                break;
            }
            info = iterator.next().providerInfo;
            if (info == null) {
                continue;
            }
            ApplicationInfo applicationInfo = info.applicationInfo;
            // only providers from system apps are accepted
            if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                break;
            }
        }
        FontRequestSpec spec;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                // Flag 64 is PackageManager.GET_SIGNATURES. Every signature's bytes go into one
                // list, and that list forms the single certificate set of the request.
                Signature[] signatures = packageManager.getPackageInfo(packageName, 64).signatures;
                ArrayList list = new ArrayList<>();
                int length = signatures.length;
                for (; index < length; index++) {
                    list.add(signatures[index].toByteArray());
                }
                List certificates = Collections.singletonList(list);
                spec = new FontRequestSpec(authority, packageName, "emojicompat-emoji-font", certificates, null, null);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package is logged and turns into a null spec, not an exception.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                spec = null;
            }
        } else {
            spec = null;
        }
        // A spec found means a loader-backed config is returned; otherwise the result is null.
        return spec != null ? new FontRequestConfig(new FontRequestLoader(context, spec)) : config;
    }

    /**
     * Creates a continuation that will run block with receiver and completion. A block that is
     * already a BaseContinuation builds its own through create. Any other block is wrapped, in the
     * restricted form when the context is empty.
     */
    public static SuspendContinuation combineContexts(SuspendContinuation receiver, SuspendContinuation completion, BinaryFunction block) {
        block.getClass();
        if (block instanceof BaseContinuation) {
            return ((BaseContinuation) block).create(completion, receiver);
        }
        ExecutionContext context = completion.getContext();
        if (context == EmptyContext.INSTANCE) {
            return new RestrictedLambdaContinuation(completion, receiver, block);
        }
        return new LambdaContinuation(completion, context, block, receiver);
    }

    /**
     * Maps a flat index to its interval and runs the interval's type function on the index local
     * to that interval. Example: an interval starting at 10, asked for index 13, receives 3.
     */
    public Object getItemContent(int index) {
        IntervalEntry interval = getItemProvider().get(index);
        int localIndex = index - interval.startIndex;
        return interval.value.getType().invoke(localIndex);
    }

    /**
     * Asks the interval's key function with the local index. If there is no key function, or it
     * returns null, the key falls back to a DefaultLazyKey built from the global index.
     */
    public Object getItemKey(int index) {
        IntervalEntry interval = getItemProvider().get(index);
        int localIndex = index - interval.startIndex;
        UnaryFunction key = interval.value.getKey();
        if (key != null) {
            Object result = key.invoke(localIndex);
            if (result != null) {
                return result;
            }
        }
        return new DefaultLazyKey(index);
    }

    /**
     * Supplies the intervals that getItemContent and getItemKey look up. Its get must return the
     * interval containing the index it is given, or the local index comes out wrong.
     */
    public abstract IntervalList getItemProvider();

    public abstract void onError(Throwable error);

    public abstract View findViewById(int id);

    public abstract boolean isReady();

    public abstract void onEvent(EventPayload event);
}
