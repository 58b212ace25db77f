/*
 * Composable body that draws the unavailable-content view. invoke adapts the generic two-argument
 * Function2 call into renderContent by casting the composer and unboxing the change flags.
 * renderContent then either skips when nothing changed or emits the view, wrapped in trace events
 * when tracing is active.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.valvorix.common.common_ui.presentation.compose.common.post.UnavailableContentViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final class ContentDelegateLambda implements Function2 {
    public static final ContentDelegateLambda INSTANCE = new ContentDelegateLambda();

    @Override
    public Object invoke(Object composer, Object changed) {
        renderContent((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void renderContent(Composer composer, int changed) {
        // The low two bits of changed equal 2 when no inputs changed; if the composer is also
        // skipping, the group is skipped and the previous output is kept.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            // This start call and the end call below are guarded by the same isTraceInProgress
            // check, so every started trace event is also ended.
            ComposerKt.traceEventStart(-1035944782, changed, -1, "com.valvorix.features.content.feature_content_core.presentation.adapter.delegate.ComposableSingletons$CommonContentDelegatesKt.lambda-1.<anonymous> (CommonContentDelegates.kt:30)");
        }
        // Passes 0 as the change flags, so the child gets no stability information from this
        // caller.
        UnavailableContentViewKt.UnavailableContentView(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
