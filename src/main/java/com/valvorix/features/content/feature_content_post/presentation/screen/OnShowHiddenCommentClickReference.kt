/*
 * Forwards the string from a hidden comment's click to PostViewModel.onShowHiddenCommentClick,
 * passing that string unchanged as the view model method's only input.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnShowHiddenCommentClickReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    PostViewModel::class.java,
    "onShowHiddenCommentClick",
    "onShowHiddenCommentClick(Ljava/lang/String;)V",
    0
), Function1<String, Unit> {
    override fun invoke(commentId: String) {
        (this.receiver as PostViewModel).onShowHiddenCommentClick(commentId)
    }
}
