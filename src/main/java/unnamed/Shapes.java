/*
 * Bundles eight corner shapes read from ShapeTokens at construction, with value equality, a
 * matching hash and a readable dump. extraLarge takes ShapeTokens.f and largeIncreased takes
 * ShapeTokens.e; the other six follow letter order from a to h.
 */
package unnamed;

public final class Shapes {
    public final CornerBasedShape extraExtraLarge;
    public final CornerBasedShape extraLarge;
    public final CornerBasedShape extraSmall;
    public final CornerBasedShape extralargeIncreased;
    public final CornerBasedShape large;
    public final CornerBasedShape largeIncreased;
    public final CornerBasedShape medium;
    public final CornerBasedShape small;

    public Shapes() {
        CornerBasedShape cornerBasedShape = ShapeTokens.a;
        CornerBasedShape cornerBasedShape2 = ShapeTokens.b;
        CornerBasedShape cornerBasedShape3 = ShapeTokens.c;
        CornerBasedShape cornerBasedShape4 = ShapeTokens.d;
        CornerBasedShape cornerBasedShape5 = ShapeTokens.f;
        CornerBasedShape cornerBasedShape6 = ShapeTokens.e;
        CornerBasedShape cornerBasedShape7 = ShapeTokens.g;
        CornerBasedShape cornerBasedShape8 = ShapeTokens.h;
        this.extraSmall = cornerBasedShape;
        this.small = cornerBasedShape2;
        this.medium = cornerBasedShape3;
        this.large = cornerBasedShape4;
        this.extraLarge = cornerBasedShape5;
        this.largeIncreased = cornerBasedShape6;
        this.extralargeIncreased = cornerBasedShape7;
        this.extraExtraLarge = cornerBasedShape8;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Shapes)) {
            return false;
        }
        Shapes shapes = (Shapes) obj;
        // Fields are compared pair by pair with Shared.areEqual, and a mismatch in any one of them
        // makes the result false.
        if (!Shared.areEqual(this.extraSmall, shapes.extraSmall) || !Shared.areEqual(this.small, shapes.small) || !Shared.areEqual(this.medium, shapes.medium) || !Shared.areEqual(this.large, shapes.large) || !Shared.areEqual(this.extraLarge, shapes.extraLarge) || !Shared.areEqual(this.largeIncreased, shapes.largeIncreased) || !Shared.areEqual(this.extralargeIncreased, shapes.extralargeIncreased) || !Shared.areEqual(this.extraExtraLarge, shapes.extraExtraLarge)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Base-31 polynomial over extraSmall through extraExtraLarge in that order: h1*31^7 +
        // h2*31^6 + ... + h7*31 + h8, wrapping on int overflow. For example, with h1 = 1 and all
        // the rest 0, the sum 31^7 = 27512614111 wraps to 1742810335.
        return this.extraExtraLarge.hashCode() + ((this.extralargeIncreased.hashCode() + ((this.largeIncreased.hashCode() + ((this.extraLarge.hashCode() + ((this.large.hashCode() + ((this.medium.hashCode() + ((this.small.hashCode() + (this.extraSmall.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Lists largeIncreased before extraLarge, unlike the order used by the fields and by
        // equals.
        return "Shapes(extraSmall=" + this.extraSmall + ", small=" + this.small + ", medium=" + this.medium + ", large=" + this.large + ", largeIncreased=" + this.largeIncreased + ", extraLarge=" + this.extraLarge + ", extralargeIncreased=" + this.extralargeIncreased + ", extraExtraLarge=" + this.extraExtraLarge + ')';
    }
}
