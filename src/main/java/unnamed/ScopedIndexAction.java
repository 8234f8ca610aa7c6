/*
 * A one-argument action that closes over a single integer and behaves according to kind. It can
 * write a clamped index into a semantics builder, throw an index error, or return the integer. It
 * can also apply a run of consecutive indices to a range scope, or set a position property offset
 * from the integer.
 */
package unnamed;

public final class ScopedIndexAction implements UnaryFunction {
    public final int kind;
    public final int startIndex;

    /**
     * The range provider is not stored. This constructor always selects kind 3.
     */
    public ScopedIndexAction(RangeProvider rangeProvider, int i) {
        this.kind = 3;
        this.startIndex = i;
    }

    public ScopedIndexAction(int i, int i2) {
        this.kind = i2;
        this.startIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        UnitValue unit = UnitValue.INSTANCE;
        int i2 = this.startIndex;
        switch (i) {
            case 0:
                SemanticsBuilder semanticsBuilder = (SemanticsBuilder) obj;
                semanticsBuilder.getClass();
                // The index is clamped into 1..7, so 0 is stored as 1 and 9 as 7.
                semanticsBuilder.set(SemanticKeys.INDEX, MathUtils.clamp(i2, 1, 7));
                return unit;
            case 1:
                ((Integer) obj).intValue();
                // The argument is ignored, and the message reports the captured index instead.
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + i2 + ".");
            case 2:
                ((Integer) obj).intValue();
                return Integer.valueOf(i2);
            case 3:
                RangeScope rangeScope = (RangeScope) obj;
                SnapshotHandle currentHandle = Snapshots.currentHandle();
                UnaryFunction restorer = currentHandle != null ? currentHandle.restorer() : null;
                Snapshots.restore(currentHandle, Snapshots.valueOf(currentHandle), restorer);
                int i3 = rangeScope.count;
                // A count of -1 falls back to 2, so with startIndex 5 the scope receives 5 and 6.
                // A count of 0 applies nothing.
                if (i3 == -1) {
                    i3 = 2;
                }
                for (int i4 = 0; i4 < i3; i4++) {
                    rangeScope.apply(i2 + i4);
                }
                return unit;
            case 4:
                PropertyBuilder propertyBuilder = (PropertyBuilder) obj;
                PropertyRef[] propertyRefs = PropertyDelegates.properties;
                PropertyKey position = PropertyKeys.POSITION;
                PropertyRef property = PropertyDelegates.properties[11];
                // The position is set to the index plus one, so 4 gives 5.0. The default branch
                // adds 12 instead, so 4 gives 16.0.
                propertyBuilder.set(position, i2 + 1.0f);
                return unit;
            default:
                PropertyBuilder propertyBuilder2 = (PropertyBuilder) obj;
                PropertyRef[] propertyRefs2 = PropertyDelegates.properties;
                PropertyKey position2 = PropertyKeys.POSITION;
                PropertyRef property2 = PropertyDelegates.properties[11];
                propertyBuilder2.set(position2, 12.0f + i2);
                return unit;
        }
    }
}
