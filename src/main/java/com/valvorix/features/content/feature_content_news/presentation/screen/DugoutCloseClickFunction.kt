/*
 * Turns NewsViewModel.onDugoutCloseClick into a no-argument function value; each invoke casts
 * receiver to NewsViewModel and makes the call.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DugoutCloseClickFunction(
    receiver: Any
) : FunctionReferenceImpl(
    0,
    receiver,
    NewsViewModel::class.java,
    "onDugoutCloseClick",
    "onDugoutCloseClick()V",
    0
), () -> Unit {

    override fun invoke() {
        (receiver as NewsViewModel).onDugoutCloseClick()
    }
}
