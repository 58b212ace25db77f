/*
 * Immutable pair of float coordinates with value equality. equals uses Float.compare, so NaN
 * equals NaN while 0.0f and -0.0f differ. hashCode uses floatToIntBits, which agrees with that
 * rule, so equal positions always hash alike.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model;

public final class PitchPosition {
    private final float x;
    private final float y;

    public PitchPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }

    @Override
    public int hashCode() {
        return (Float.floatToIntBits(this.x) * 31) + Float.floatToIntBits(this.y);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PitchPosition)) {
            return false;
        }
        PitchPosition positionCoordinates = (PitchPosition) obj;
        return Float.compare(this.x, positionCoordinates.x) == 0 && Float.compare(this.y, positionCoordinates.y) == 0;
    }

    @Override
    public String toString() {
        return "PositionCoordinates(x=" + this.x + ", y=" + this.y + ')';
    }
}
