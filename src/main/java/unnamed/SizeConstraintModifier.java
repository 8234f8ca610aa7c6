/*
 * Constrains a child to dp bounds held in four fields, where NaN leaves a side unset.
 * toConstraints converts those bounds to pixels on every call, and measure, E, V, g and q each
 * start from its result. measure merges the bounds with the incoming constraints, measures the
 * child once and reports the child's own size. The intrinsic queries return the fixed dimension
 * directly when the bounds pin it; otherwise they ask the measurable and pass its answer through a
 * ConstraintsKt helper together with the bounds.
 */
package unnamed;

public final class SizeConstraintModifier extends DelegatingNodeBase implements LayoutModifierNode {
    public float minWidth;
    public float minHeight;
    public float maxWidth;
    public float maxHeight;
    /**
     * When true, measure builds child constraints with one ConstraintsKt helper, and the intrinsic
     * queries pass their size argument to the measurable unchanged.
     */
    public boolean intrinsic;

    /**
     * Height query: a fixed height in the bounds is returned as it is; otherwise the measurable's
     * answer is combined with the bounds.
     */
    @Override
    public final int E(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        long constraints = toConstraints(intrinsicMeasureScope);
        if (ConstraintsInfo.hasFixedHeight(constraints)) {
            return ConstraintsInfo.maxHeight(constraints);
        }
        return ConstraintsKt.f(measurable.c0(!this.intrinsic ? ConstraintsKt.g(i, constraints) : i), constraints);
    }

    public final long toConstraints(ContentLayout contentLayout) {
        int i;
        int i2;
        int roundToPx;
        // An unset maximum becomes Integer.MAX_VALUE; a set maximum is rounded to pixels, and a
        // negative result becomes 0.
        if (!Float.isNaN(this.maxWidth)) {
            int roundToPx2 = contentLayout.roundToPx(this.maxWidth);
            i = roundToPx2 >= 0 ? roundToPx2 : 0;
        } else {
            i = Integer.MAX_VALUE;
        }
        if (!Float.isNaN(this.maxHeight)) {
            int roundToPx3 = contentLayout.roundToPx(this.maxHeight);
            i2 = roundToPx3 >= 0 ? roundToPx3 : 0;
        } else {
            i2 = Integer.MAX_VALUE;
        }
        // A set minimum is rounded, floored at 0 and capped at the width maximum, so 40 px against
        // a 30 px maximum gives 30. If the cap leaves Integer.MAX_VALUE, the minimum falls back to
        // 0; an unset minimum is 0.
        if (!Float.isNaN(this.minWidth)) {
            int roundToPx4 = contentLayout.roundToPx(this.minWidth);
            roundToPx = roundToPx4 >= 0 ? roundToPx4 : 0;
            if (roundToPx > i) {
                roundToPx = i;
            }
            if (roundToPx == Integer.MAX_VALUE) {
                roundToPx = 0;
            }
        } else {
            roundToPx = 0;
        }
        int i3 = 0;
        // The height minimum follows the same rules; i3 stays 0 when the minimum is unset or when
        // the capped value equals Integer.MAX_VALUE.
        if (!Float.isNaN(this.minHeight)) {
            int roundToPx5 = contentLayout.roundToPx(this.minHeight);
            roundToPx5 = roundToPx5 >= 0 ? roundToPx5 : 0;
            if (roundToPx5 > i2) {
                roundToPx5 = i2;
            }
            if (roundToPx5 != Integer.MAX_VALUE) {
                i3 = roundToPx5;
            }
        }
        // Arguments go in min width, max width, min height, max height order, the same order used
        // in measure.
        return ConstraintsKt.a(roundToPx, i, i3, i2);
    }

    /**
     * Width counterpart of E: it checks hasFixedWidth and returns maxWidth when the width is
     * fixed.
     */
    @Override
    public final int V(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        long constraints = toConstraints(intrinsicMeasureScope);
        if (ConstraintsInfo.hasFixedWidth(constraints)) {
            return ConstraintsInfo.maxWidth(constraints);
        }
        return ConstraintsKt.g(measurable.Q(!this.intrinsic ? ConstraintsKt.f(i, constraints) : i), constraints);
    }

    @Override
    public final MeasureResult measure(ContentLayout contentLayout, Measurable measurable, long j) {
        long constraints = toConstraints(contentLayout);
        long childConstraints;
        if (this.intrinsic) {
            childConstraints = ConstraintsKt.e(j, constraints);
        } else {
            // Each side takes the modifier's value when it is set; an unset side takes the
            // incoming value, pulled into the modifier's range. For example, with only minWidth
            // set to 100 px and an incoming width of 0..50, the child gets min 100, and the
            // incoming max of 50 is raised to 100.
            int minWidth;
            if (!Float.isNaN(this.minWidth)) {
                minWidth = ConstraintsInfo.minWidth(constraints);
            } else {
                minWidth = ConstraintsInfo.minWidth(j);
                int upperWidth = ConstraintsInfo.maxWidth(constraints);
                // An unset minimum may not exceed the modifier's maximum, so an incoming min of 60
                // against a maxWidth of 40 px becomes 40.
                if (minWidth > upperWidth) {
                    minWidth = upperWidth;
                }
            }
            int maxWidth;
            if (!Float.isNaN(this.maxWidth)) {
                maxWidth = ConstraintsInfo.maxWidth(constraints);
            } else {
                maxWidth = ConstraintsInfo.maxWidth(j);
                int lowerWidth = ConstraintsInfo.minWidth(constraints);
                if (maxWidth < lowerWidth) {
                    maxWidth = lowerWidth;
                }
            }
            int minHeight;
            if (!Float.isNaN(this.minHeight)) {
                minHeight = ConstraintsInfo.minHeight(constraints);
            } else {
                minHeight = ConstraintsInfo.minHeight(j);
                int upperHeight = ConstraintsInfo.maxHeight(constraints);
                if (minHeight > upperHeight) {
                    minHeight = upperHeight;
                }
            }
            int maxHeight;
            if (!Float.isNaN(this.maxHeight)) {
                maxHeight = ConstraintsInfo.maxHeight(constraints);
            } else {
                maxHeight = ConstraintsInfo.maxHeight(j);
                int lowerHeight = ConstraintsInfo.minHeight(constraints);
                if (maxHeight < lowerHeight) {
                    maxHeight = lowerHeight;
                }
            }
            childConstraints = ConstraintsKt.a(minWidth, maxWidth, minHeight, maxHeight);
        }
        // The reported layout size is the child's measured width and height, with an empty map
        // and, as the block, a PlacementBlock variant 9 built from the placeable.
        Placeable placeable = measurable.measure(childConstraints);
        int i3 = placeable.width;
        int i4 = placeable.height;
        PlacementBlock placementBlock = new PlacementBlock(placeable, 9);
        return contentLayout.layout(i3, i4, EmptyMaps.INSTANCE, placementBlock);
    }

    /**
     * Same shape as V, but it queries the measurable through Z.
     */
    @Override
    public final int g(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        long constraints = toConstraints(intrinsicMeasureScope);
        if (ConstraintsInfo.hasFixedWidth(constraints)) {
            return ConstraintsInfo.maxWidth(constraints);
        }
        return ConstraintsKt.g(measurable.Z(!this.intrinsic ? ConstraintsKt.f(i, constraints) : i), constraints);
    }

    /**
     * Same shape as E, but it queries the measurable through f.
     */
    @Override
    public final int q(IntrinsicMeasureScope intrinsicMeasureScope, Measurable measurable, int i) {
        long constraints = toConstraints(intrinsicMeasureScope);
        if (ConstraintsInfo.hasFixedHeight(constraints)) {
            return ConstraintsInfo.maxHeight(constraints);
        }
        return ConstraintsKt.f(measurable.f(!this.intrinsic ? ConstraintsKt.g(i, constraints) : i), constraints);
    }
}
