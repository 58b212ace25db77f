/*
 * Composable body that draws the search field icon. The boxed invoke unwraps the composer and
 * flags, and the typed invoke either skips its group or emits an Image painted from
 * DrawableIds.searchFieldIcon, with trace events around it while tracing is on.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match_center;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.valvorix.common.common_resources.DrawableIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class SearchFieldIconLambda implements Function2 {
    public static final SearchFieldIconLambda INSTANCE = new SearchFieldIconLambda();

    SearchFieldIconLambda() {
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object composer, Object changed) {
        // Changed flags arrive boxed as a Number. The call always returns Unit.INSTANCE, whatever is drawn.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-920573678, changed, -1, "com.valvorix.common.common_ui.presentation.compose.common.match_center.ComposableSingletons$SearchFieldViewsKt.lambda-1.<anonymous> (SearchFieldViews.kt:176)");
        }
        // The default mask 124 sets bits 2 through 6, so the null and 0.0f placeholders after the
        // description are replaced by Image's defaults; the content description is empty.
        ImageKt.Image(androidx.compose.ui.res.PainterResources_androidKt.painterResource(DrawableIds.searchFieldIcon, composer, 0), "", null, null, null, 0.0f, null, composer, 48, 124);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
