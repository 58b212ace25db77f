/*
 * Converts between dp and px inside composition. Each function reads LocalDensity from the
 * composer and calls one Density method on the value: j1 in dpToPx and dpToPxFloat, u in
 * pxToDpFromInt and k0 in pxToDp. Each opens and closes its own replace group and adds trace
 * events only while tracing is on.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

public abstract class DimensExtensions {
    /**
     * Same Density.j1 call as dpToPxFloat, but the (int) cast drops the fraction toward zero, so
     * 2.75 becomes 2 and -2.75 becomes -2.
     */
    public static final int dpToPx(float dp, Composer composer, int changed) {
        composer.startReplaceGroup(1514300533);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1514300533, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.dpToPx (DimensExtensions.kt:7)");
        }
        // Reading LocalDensity through the composer makes the result follow the density supplied
        // to this composition.
        int px = (int) ((androidx.compose.ui.unit.Density) composer.consume(CompositionLocalsKt.getLocalDensity())).j1(dp);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return px;
    }

    /**
     * Takes an int pixel count and calls Density.u, unlike pxToDp, which takes a float and calls
     * k0.
     */
    public static final float pxToDpFromInt(int px, Composer composer, int changed) {
        composer.startReplaceGroup(-92987085);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-92987085, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp (DimensExtensions.kt:11)");
        }
        float dp = ((androidx.compose.ui.unit.Density) composer.consume(CompositionLocalsKt.getLocalDensity())).u(px);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return dp;
    }

    /**
     * Keeps the float result of Density.j1 with no rounding.
     */
    public static final float dpToPxFloat(float dp, Composer composer, int changed) {
        composer.startReplaceGroup(235657932);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(235657932, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.dpToPxFloat (DimensExtensions.kt:14)");
        }
        float px = ((androidx.compose.ui.unit.Density) composer.consume(CompositionLocalsKt.getLocalDensity())).j1(dp);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return px;
    }

    public static final float pxToDp(float px, Composer composer, int changed) {
        composer.startReplaceGroup(572586854);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(572586854, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.pxToDp (DimensExtensions.kt:18)");
        }
        float dp = ((androidx.compose.ui.unit.Density) composer.consume(CompositionLocalsKt.getLocalDensity())).k0(px);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return dp;
    }
}
