/*
 * Has the same target and signature as OpenBrowserFunction: another (String) -> Unit wrapper that
 * forwards its argument to NewsViewModel.openBrowser on the receiver.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenBrowserSecondFunction(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    NewsViewModel::class.java,
    "openBrowser",
    "openBrowser(Ljava/lang/String;)V",
    0
), (String) -> Unit {

    override fun invoke(url: String) {
        (receiver as NewsViewModel).openBrowser(url)
    }
}
