/*
 * Applies tree edits to a LayoutNode hierarchy through a cursor. current starts at the root;
 * down() pushes it on the stack and descends, up() pops back, and the insert, move and remove
 * calls act on the children of whatever node is current. Calls to down() and up() must pair up,
 * because up() on an empty stack throws IndexOutOfBoundsException. reuseNode() recycles the
 * current node under a new id and re-registers it with its owning view. clear() only asks that
 * view to invalidate its layers.
 */
package unnamed;

import java.util.ArrayList;

public final class NodeApplier implements Applier {
    public final Object root;
    public final ArrayList stack;
    public Object current;

    public NodeApplier(LayoutNode layoutNode) {
        this.root = layoutNode;
        this.stack = new ArrayList();
        this.current = layoutNode;
    }

    // Drops the traversal stack and removes all children of the root.
    public final void reset() {
        this.stack.clear();
        // Pointing current back at the root makes the next edits start from the top of the tree
        // again.
        this.current = this.root;
        ((LayoutNode) this.root).removeAll();
    }

    @Override // unnamed.Applier
    public final void insertTopDown(int i, Object obj) {
        ((LayoutNode) this.current).insertAt(i, (LayoutNode) obj);
    }

    @Override // unnamed.Applier
    public final void insertBottomUp(int i, Object obj) {
        LayoutNode layoutNode = (LayoutNode) obj;
    }

    // Resets the node's modifier state, gives it a fresh id and re-registers it with its owner.
    @Override // unnamed.Applier
    public final void reuseNode() {
        SnapshotObserver snapshotObserver;
        LayoutNode layoutNode = (LayoutNode) this.current;
        NodeChain nodeChain = layoutNode.nodes;
        if (!layoutNode.isAttached()) {
            Checks.fail("onReuse is only expected on attached node");
        }
        SubcomposeMeasurer subcomposeMeasurer = layoutNode.subcomposeMeasurer;
        if (subcomposeMeasurer != null) {
            subcomposeMeasurer.setActive(false);
        }
        layoutNode.reusing = false;
        // The flag suppresses the callbacks for one reuse only, because it is cleared here.
        if (layoutNode.skipReuseCallbacks) {
            layoutNode.skipReuseCallbacks = false;
        } else {
            // Each pass visits the whole chain before the next pass begins. So every attached node
            // sees onReuseStart before any node sees onReuseEnd, and onDetach comes last.
            DelegatingNodeBase head = layoutNode.nodes.head;
            for (DelegatingNodeBase delegatingNodeBase = head; delegatingNodeBase != null; delegatingNodeBase = delegatingNodeBase.next) {
                if (delegatingNodeBase.attached) {
                    delegatingNodeBase.onReuseStart();
                }
            }
            for (DelegatingNodeBase delegatingNodeBase2 = head; delegatingNodeBase2 != null; delegatingNodeBase2 = delegatingNodeBase2.next) {
                if (delegatingNodeBase2.attached) {
                    delegatingNodeBase2.onReuseEnd();
                }
            }
            for (DelegatingNodeBase delegatingNodeBase3 = head; delegatingNodeBase3 != null; delegatingNodeBase3 = delegatingNodeBase3.next) {
                if (delegatingNodeBase3.attached) {
                    delegatingNodeBase3.onDetach();
                }
            }
        }
        // The old id is saved because the rect manager and the owner's node map still hold the
        // node under it, and that entry must be dropped before the new id is assigned.
        int i = layoutNode.layoutNodeId;
        Owner owner = layoutNode.owner;
        if (owner != null) {
            RectManager rectManager = ((AndroidComposeView) owner).getRectManager();
            if (rectManager != null) {
                rectManager.remove(layoutNode);
            }
        }
        // Ids come from a shared atomic counter. If the counter held 41, the node becomes 42; its
        // entry under the old id, say 7, is removed, and it is stored again under 42.
        layoutNode.layoutNodeId = LayoutNodeIds.counter.addAndGet(1);
        Owner owner2 = layoutNode.owner;
        if (owner2 != null) {
            AndroidComposeView androidComposeView = (AndroidComposeView) owner2;
            androidComposeView.getLayoutNodes().remove(i);
            androidComposeView.getLayoutNodes().put(layoutNode.layoutNodeId, layoutNode);
        }
        // Walks the chain from tail to head and then rebuilds it. The node is marked dirty only
        // when the rebuilt chain has kind 8.
        for (DelegatingNodeBase delegatingNodeBase4 = nodeChain.tail; delegatingNodeBase4 != null; delegatingNodeBase4 = delegatingNodeBase4.previous) {
            delegatingNodeBase4.onNodeUpdated();
        }
        nodeChain.updateChain();
        if (nodeChain.hasKind(8)) {
            layoutNode.markDirty();
        }
        LayoutNode.onNodeReused(layoutNode);
        Owner owner3 = layoutNode.owner;
        if (owner3 != null && (snapshotObserver = ((AndroidComposeView) owner3).snapshotObserver) != null) {
            AndroidComposeView view = snapshotObserver.view;
            OwnerObserver ownerObserver = snapshotObserver.observer;
            IntSet intSet = snapshotObserver.dirtyNodes;
            // If the old id was pending in the dirty set, it is removed and reported with false. The
            // new id is added and reported with true only when the semantics carry InvisibleToUser.
            if (intSet.contains(i)) {
                intSet.remove(i);
                ownerObserver.observeLayout(view, i, false);
            }
            SemanticsConfiguration semanticsConfiguration = layoutNode.getSemanticsConfiguration();
            if (semanticsConfiguration != null && semanticsConfiguration.properties.contains(SemanticsProperties.InvisibleToUser)) {
                intSet.add(layoutNode.layoutNodeId);
                ownerObserver.observeLayout(view, layoutNode.layoutNodeId, true);
            }
        }
        Owner owner4 = layoutNode.owner;
        if (owner4 != null) {
            RectManager rectManager2 = ((AndroidComposeView) owner4).getRectManager();
            if (rectManager2 != null) {
                // The node is added back only after the id and semantics updates, so the rect
                // manager sees it under its new id.
                rectManager2.add(layoutNode);
            }
        }
    }

    @Override // unnamed.Applier
    public final Object current() {
        return this.current;
    }

    @Override // unnamed.Applier
    public final void down(Object obj) {
        this.stack.add(this.current);
        this.current = obj;
    }

    @Override // unnamed.Applier
    public final void move(int i, int i2, int i3) {
        ((LayoutNode) this.current).move(i, i2, i3);
    }

    @Override // unnamed.Applier
    public final void remove(int i, int i2) {
        ((LayoutNode) this.current).removeAt(i, i2);
    }

    @Override // unnamed.Applier
    public final void up() {
        ArrayList arrayList = this.stack;
        // Restores the node that was current before the matching down().
        this.current = arrayList.remove(arrayList.size() - 1);
    }

    @Override // unnamed.Applier
    public final void clear() {
        Owner owner = ((LayoutNode) this.root).owner;
        // Nothing happens when the root is not attached to an owner.
        if (owner != null) {
            ((AndroidComposeView) owner).invalidateLayers();
        }
    }
}
