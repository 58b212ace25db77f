/*
 * Adapts NewsViewModel.onPremiumClick into a no-argument function value that a click listener can
 * call on the view model held as receiver.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class PremiumClickFunction(
    receiver: Any
) : FunctionReferenceImpl(
    0,
    receiver,
    NewsViewModel::class.java,
    "onPremiumClick",
    "onPremiumClick()V",
    0
), () -> Unit {

    override fun invoke() {
        (receiver as NewsViewModel).onPremiumClick()
    }
}
