/*
 * Exposes NewsViewModel.openBrowser as a (String) -> Unit value, forwarding each string argument
 * to the view model kept as receiver.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenBrowserFunction(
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
