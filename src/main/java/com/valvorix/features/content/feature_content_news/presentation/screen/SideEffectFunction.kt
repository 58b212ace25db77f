/*
 * Adapts NewsFragment.sideEffect to the (value, Continuation) shape of a suspend callback, so each
 * NewsScreenSideEffect received is handed to the fragment synchronously.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

internal class SideEffectFunction(
    receiver: Any
) : AdaptedFunctionReference(
    2,
    receiver,
    NewsFragment::class.java,
    "sideEffect",
    "sideEffect(Lcom/valvorix/features/content/feature_content_news/presentation/screen/NewsScreenSideEffect;)V",
    4
), Function2<NewsScreenSideEffect, Continuation<Unit>, Any?> {

    override fun invoke(sideEffect: NewsScreenSideEffect, continuation: Continuation<Unit>): Any? {
        (receiver as NewsFragment).sideEffect(sideEffect)
        // Returns Unit immediately, so no suspension ever occurs.
        return Unit
    }
}
