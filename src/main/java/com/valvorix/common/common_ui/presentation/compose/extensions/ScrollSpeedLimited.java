package com.valvorix.common.common_ui.presentation.compose.extensions;

import androidx.compose.animation.D;
import androidx.compose.animation.core.y;
import androidx.compose.foundation.gestures.l;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.k;

public abstract class ScrollSpeedLimited {
    /**
     * A new ScrollSpeedFlingBehavior is built only when specChanged is true or the stored value
     * equals Composer.a_4.a(). Otherwise the stored instance is returned.
     */
    public static final l limitedScrollSpeedFlingBehavior(Composer composer, int changed) {
        composer.q(537539373);
        if (k.H()) {
            k.Q(537539373, changed, -1, "com.valvorix.common.common_ui.presentation.compose.extensions.limitedScrollSpeedFlingBehavior (ScrollSpeedLimited.kt:13)");
        }
        // The decay spec is read on every composition, and it decides whether the behavior is
        // rebuilt.
        y decayAnimationSpec = D.b(composer, 0);
        composer.q(-1700724404);
        boolean specChanged = composer.p(decayAnimationSpec);
        Object remembered = composer.J();
        if (specChanged || remembered == Composer.a_4.a()) {
            ScrollSpeedFlingBehavior newBehavior = new ScrollSpeedFlingBehavior(decayAnimationSpec);
            composer.D(newBehavior);
            remembered = newBehavior;
        }
        ScrollSpeedFlingBehavior behavior = (ScrollSpeedFlingBehavior) remembered;
        composer.n();
        if (k.H()) {
            k.P();
        }
        composer.n();
        return behavior;
    }
}
