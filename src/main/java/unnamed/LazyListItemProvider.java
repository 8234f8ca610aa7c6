/*
 * Serves the item count, keys, content types and composed item content of a lazy list built from
 * content. Keys come from keyIndexMap first and fall back to content, while index lookups use
 * keyIndexMap alone. item composes each entry as a pinnable item tied to state's pinned items and
 * registers itself to recompose the same index and key. Equality and hashing use content only.
 */
package unnamed;

public final class LazyListItemProvider implements ItemProvider {

    public final ListContent content;

    @Override
    public final int getItemCount() {
        return content.getIntervals().itemCount;
    }

    public final ListState state;

    /**
     * A null from keyIndexMap means no mapped key for i, so the content's own key is used.
     */
    @Override
    public final Object getKey(int i) {
        Object obj = keyIndexMap.getKey(i);
        return obj == null ? content.getKey(i) : obj;
    }

    public final KeyIndexMap keyIndexMap;

    @Override
    public final Object getContentType(int i) {
        return content.getContentType(i);
    }

    public final ListScope itemScope;

    @Override
    public final int getIndex(Object obj) {
        return keyIndexMap.getIndex(obj);
    }

    public LazyListItemProvider(ListState state, ListContent content, ListScope scope, KeyIndexMap keyIndexMap) {
        super();
        this.state = state;
        this.content = content;
        this.itemScope = scope;
        this.keyIndexMap = keyIndexMap;
    }

    @Override
    public final void item(int index, Object key, Composer composer, int changed) {
        composer.startRestartGroup(-462424778);
        // dirty merges the caller's changed bits with fresh change checks on index, key and this
        // provider; when shouldExecute says nothing relevant changed, the body is skipped.
        int dirty = (composer.changedInt(index) ? 4 : 2) | changed | (composer.changed(key) ? 32 : 16) | (composer.changedInstance(this) ? 256 : 128);
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            LazyItems.pinnableItem(key, index, state.pinnedItems, ComposeHelpers.rememberComposableLambda(-824725566, new ItemLambda(index, 2, this), composer), composer, dirty >> 3 & 0xe | 0xc00 | dirty << 3 & 0x70);
        } else {
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition the scope reruns item with the same index, key and changed bits
            // through RestartLambda.
            scope.updateBlock = new RestartLambda(this, index, key, changed, 7);
        }
    }

    /**
     * Two providers with equal content are equal even if their state, scope or keyIndexMap differ.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LazyListItemProvider)) {
            return false;
        }
        ListContent otherContent = ((LazyListItemProvider) o).content;
        return Equality.areEqual(this.content, otherContent);
    }

    @Override
    public final int hashCode() {
        return content.hashCode();
    }
}
