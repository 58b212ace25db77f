/*
 * Lets PostFragment.render act as the collector for screen states: each ContentScreenState is
 * rendered synchronously as it arrives, and the continuation is never touched.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

private class RenderReference(receiver: Any) : AdaptedFunctionReference(
    2,
    receiver,
    PostFragment::class.java,
    "render",
    "render(Lcom/valvorix/features/content/feature_content_core/presentation/screen/ContentScreenState;)V",
    4
), Function2<ContentScreenState, Continuation<Unit>, Any?> {
    // Adapts the plain render call to the suspend collector's signature.
    override fun invoke(state: ContentScreenState, continuation: Continuation<Unit>): Any? {
        (this.receiver as PostFragment).render(state)
        // Returning Unit rather than a suspension marker tells the caller the call finished at
        // once, so collection goes on without waiting.
        return Unit
    }
}
