/*
 * Exposes NewsViewModel.onAppInstallClick as a (String) -> Unit value, forwarding the string to
 * the view model held as receiver.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class AppInstallClickFunction(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    NewsViewModel::class.java,
    "onAppInstallClick",
    "onAppInstallClick(Ljava/lang/String;)V",
    0
), (String) -> Unit {

    override fun invoke(link: String) {
        (receiver as NewsViewModel).onAppInstallClick(link)
    }
}
