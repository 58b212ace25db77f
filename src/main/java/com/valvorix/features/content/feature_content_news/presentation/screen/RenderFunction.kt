/*
 * Lets NewsFragment.render act as a suspend-shaped collector of ContentScreenState. The
 * two-argument form takes the state plus a Continuation, calls the plain, non-suspending render,
 * and returns Unit.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

internal class RenderFunction(
    receiver: Any
) : AdaptedFunctionReference(
    2,
    receiver,
    NewsFragment::class.java,
    "render",
    "render(Lcom/valvorix/features/content/feature_content_core/presentation/screen/ContentScreenState;)V",
    4
), Function2<ContentScreenState, Continuation<Unit>, Any?> {

    override fun invoke(state: ContentScreenState, continuation: Continuation<Unit>): Any? {
        (receiver as NewsFragment).render(state)
        // Returning Unit completes the call at once without suspending; continuation is never used.
        return Unit
    }
}
