/*
 * Provides a scrolling FlingBehavior built as a ScrollSpeedFlingBehavior around the platform's
 * spline decay spec. The behavior is remembered across recompositions, so callers get the same
 * object until the decay spec changes.
 */
package com.valvorix.common.common_ui.presentation.compose.extensions;

import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt;
import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public abstract class ScrollSpeedLimited {
    /**
     * A new ScrollSpeedFlingBehavior is built only when specChanged is true or the stored value
     * equals Composer.Companion.getEmpty(). Otherwise the stored instance is returned.
     */
    public static final FlingBehavior limitedScrollSpeedFlingBehavior(Composer composer, int changed) {
        composer.startReplaceGroup(537539373);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(537539373, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior (ScrollSpeedLimited.kt:13)");
        }
        // rememberSplineBasedDecay supplies the decay curve; the behavior built below depends only
        // on this spec.
        DecayAnimationSpec decayAnimationSpec = SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(composer, 0);
        composer.startReplaceGroup(-1700724404);
        // changed compares the spec with the one seen on the previous pass, so a different spec
        // replaces the stored behavior.
        boolean specChanged = composer.changed(decayAnimationSpec);
        Object remembered = composer.rememberedValue();
        if (specChanged || remembered == Composer.Companion.getEmpty()) {
            ScrollSpeedFlingBehavior newBehavior = new ScrollSpeedFlingBehavior(decayAnimationSpec);
            composer.updateRememberedValue(newBehavior);
            remembered = newBehavior;
        }
        ScrollSpeedFlingBehavior behavior = (ScrollSpeedFlingBehavior) remembered;
        composer.endReplaceGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Closes the outer group opened first in the method, after the trace event ends.
        composer.endReplaceGroup();
        return behavior;
    }
}
