/*
 * Passes a string from the recycler to PostViewModel.openBrowser through a one-argument function
 * bound to the view model given at construction.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class OpenBrowserReference(receiver: Any) : FunctionReferenceImpl(
    1, receiver, PostViewModel::class.java, "openBrowser", "openBrowser(Ljava/lang/String;)V", 0
), Function1<String, Unit> {
    override fun invoke(url: String) {
        (this.receiver as PostViewModel).openBrowser(url)
    }
}
