/*
 * Holds the graphics-layer properties of a drawn element, plus the density and layout direction it
 * uses, and records in a bit mask which properties changed. Each setter writes its field and sets
 * its own bit only when the new value differs from the stored one, so repeating a value leaves the
 * mask alone. reset restores every default and ends with the mask cleared. getDensity and
 * getFontScale delegate to the density field.
 */
package unnamed;

public final class LayerPropertiesScope implements DensityProvider {
    // Bit set of the properties changed since the last reset
    public int mutatedFields;
    public float shadowElevation;
    public float rotationZ;
    public boolean clip;
    public ShapeOutline outline;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float alpha = 1.0F;
    public long ambientShadowColor;
    /**
     * Chained assignment: both shadow colors start as the shared default color.
     */
    public long spotShadowColor = ambientShadowColor = ShadowDefaults.COLOR;
    public float cameraDistance = 8.0F;
    public long transformOrigin = PivotOrigin.CENTER;
    public ShapeSpec shape = ShapeDefaults.RECTANGLE;
    public long size = 9205357640488583168L;
    public DensityProvider density = DensityDefaults.defaultDensity();
    public LayoutDir layoutDirection = LayoutDir.Ltr;
    /**
     * Default strategy value, which reset also restores.
     */
    public int compositingStrategy = 3;

    public final void reset() {
        setScaleX(1.0F);
        setScaleY(1.0F);
        setAlpha(1.0F);
        setShadowElevation(0.0F);
        long shadowColor = ShadowDefaults.COLOR;
        setAmbientShadowColor(shadowColor);
        setSpotShadowColor(shadowColor);
        // rotationZ, cameraDistance and compositingStrategy have no setter here, so reset compares
        // and writes them directly, setting bits 0x400, 0x800 and 0x80000.
        if (rotationZ != 0.0F) {
            mutatedFields |= 0x400;
            rotationZ = 0.0F;
        }
        if (cameraDistance != 8.0F) {
            mutatedFields |= 0x800;
            cameraDistance = 8.0F;
        }
        setTransformOrigin(PivotOrigin.CENTER);
        setShape(ShapeDefaults.RECTANGLE);
        setClip(false);
        if (compositingStrategy != 3) {
            mutatedFields |= 0x80000;
            compositingStrategy = 3;
        }
        size = 9205357640488583168L;
        outline = null;
        // Cleared last, so after reset the mask reports no changed properties.
        mutatedFields = 0;
    }

    @Override
    public final float getDensity() {
        return density.getDensity();
    }

    public final void setAlpha(float alpha) {
        // Plain float equality: a NaN argument never equals the stored value, so it sets bit 4 on
        // every call.
        if (this.alpha == alpha) {
            return;
        }
        mutatedFields |= 4;
        this.alpha = alpha;
    }

    public final void setAmbientShadowColor(long ambientShadowColor) {
        // Colors are packed longs, compared through ColorValues.equal rather than ==.
        if (!ColorValues.equal(this.ambientShadowColor, ambientShadowColor)) {
            mutatedFields |= 0x40;
            this.ambientShadowColor = ambientShadowColor;
        }
    }

    public final void setClip(boolean clip) {
        if (this.clip != clip) {
            mutatedFields |= 0x4000;
            this.clip = clip;
        }
    }

    public final void setScaleX(float scaleX) {
        if (this.scaleX == scaleX) {
            return;
        }
        mutatedFields |= 1;
        this.scaleX = scaleX;
    }

    public final void setScaleY(float scaleY) {
        if (this.scaleY == scaleY) {
            return;
        }
        mutatedFields |= 2;
        this.scaleY = scaleY;
    }

    public final void setShadowElevation(float shadowElevation) {
        if (this.shadowElevation == shadowElevation) {
            return;
        }
        mutatedFields |= 0x20;
        this.shadowElevation = shadowElevation;
    }

    public final void setShape(ShapeSpec shape) {
        // Shapes compare by equality, so an equal but distinct shape instance leaves the bit
        // unset.
        if (!EqualityHelpers.areEqual(this.shape, shape)) {
            mutatedFields |= 0x2000;
            this.shape = shape;
        }
    }

    public final void setSpotShadowColor(long spotShadowColor) {
        if (!ColorValues.equal(this.spotShadowColor, spotShadowColor)) {
            mutatedFields |= 0x80;
            this.spotShadowColor = spotShadowColor;
        }
    }

    @Override
    public final float getFontScale() {
        return density.getFontScale();
    }

    public final void setTransformOrigin(long transformOrigin) {
        if (!PivotOrigin.equal(this.transformOrigin, transformOrigin)) {
            mutatedFields |= 0x1000;
            this.transformOrigin = transformOrigin;
        }
    }
}
