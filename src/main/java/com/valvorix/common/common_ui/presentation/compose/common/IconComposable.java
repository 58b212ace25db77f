package com.valvorix.common.common_ui.presentation.compose.common;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.valvorix.common.common_resources.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless icon content held as a singleton. invoke unboxes the changed flags and always returns
 * Unit.
 */
final class IconComposable implements Function2 {
    public static final IconComposable INSTANCE = new IconComposable();

    IconComposable() {
    }

    public final void renderContent(Composer composer, int it) {
        // Skip drawing when nothing changed since the last composition.
        if ((it & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                // The trace key must match the one given to composableLambdaInstance so trace
                // events line up with this lambda.
                ComposerKt.traceEventStart(1474645854, it, -1, "com.valvorix.common.common_ui.presentation.compose.common.ComposableSingletons$CommonViewsKt.lambda-1.<anonymous> (CommonViews.kt:130)");
            }

            IconKt.a(PainterResources_androidKt.painterResource(DrawableIds.icon, composer, 0), "", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed arrives boxed as a Number. A non-Number value throws ClassCastException here.
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
