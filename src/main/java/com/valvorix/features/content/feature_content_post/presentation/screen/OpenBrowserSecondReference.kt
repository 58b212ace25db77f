/*
 * Does the same forwarding as the other openBrowser wrapper: a second recycler callback sends its
 * string to PostViewModel.openBrowser through its own bound reference.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class OpenBrowserSecondReference(receiver: Any) : FunctionReferenceImpl(
    1, receiver, PostViewModel::class.java, "openBrowser", "openBrowser(Ljava/lang/String;)V", 0
), Function1<String, Unit> {
    override fun invoke(url: String) {
        (this.receiver as PostViewModel).openBrowser(url)
    }
}
