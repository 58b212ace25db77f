/*
 * Binds PostViewModel.onContentBlockerCloseClick as a string-taking function; the receiver is cast
 * on each call, so a receiver that is not a PostViewModel fails at invoke, not at construction.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnContentBlockerCloseClickReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    PostViewModel::class.java,
    "onContentBlockerCloseClick",
    "onContentBlockerCloseClick(Ljava/lang/String;)V",
    0
), Function1<String, Unit> {
    override fun invoke(id: String) {
        (this.receiver as PostViewModel).onContentBlockerCloseClick(id)
    }
}
