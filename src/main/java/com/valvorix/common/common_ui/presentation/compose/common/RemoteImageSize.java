/*
 * Immutable width and height pair in dp with value equality over both fields.
 */
package com.valvorix.common.common_ui.presentation.compose.common;

public final class RemoteImageSize {
    private final int widthDp;
    private final int heightDp;

    public RemoteImageSize(int widthDp, int heightDp) {
        this.widthDp = widthDp;
        this.heightDp = heightDp;
    }

    public final int getWidthDp() {
        return widthDp;
    }

    public final int getHeightDp() {
        return heightDp;
    }

    @Override
    public int hashCode() {
        // Combines the fields as width times 31 plus height, so 100 by 50 gives 3150; distinct
        // sizes can collide, such as 0 by 31 and 1 by 0, which both give 31.
        return (this.widthDp * 31) + this.heightDp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof RemoteImageSize && this.widthDp == ((RemoteImageSize) other).widthDp && this.heightDp == ((RemoteImageSize) other).heightDp;
    }

    @Override
    public String toString() {
        return "RemoteImageSize(widthDp=" + this.widthDp + ", heightDp=" + this.heightDp + ")";
    }
}
