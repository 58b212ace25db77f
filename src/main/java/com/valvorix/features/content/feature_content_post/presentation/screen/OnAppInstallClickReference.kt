/*
 * Forwards a string to PostViewModel.onAppInstallClick through a one-argument function bound to
 * the view model, giving fragment-side install clicks a path back to the view model.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnAppInstallClickReference(receiver: Any) : FunctionReferenceImpl(
    1, receiver, PostViewModel::class.java, "onAppInstallClick", "onAppInstallClick(Ljava/lang/String;)V", 0
), Function1<String, Unit> {
    override fun invoke(link: String) {
        (this.receiver as PostViewModel).onAppInstallClick(link)
    }
}
