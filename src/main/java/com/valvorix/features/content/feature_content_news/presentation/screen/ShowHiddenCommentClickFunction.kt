/*
 * Binds NewsViewModel.onShowHiddenCommentClick to a String-taking function value; each invoke
 * casts receiver to NewsViewModel and passes the string through unchanged.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowHiddenCommentClickFunction(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    NewsViewModel::class.java,
    "onShowHiddenCommentClick",
    "onShowHiddenCommentClick(Ljava/lang/String;)V",
    0
), (String) -> Unit {

    override fun invoke(commentId: String) {
        (receiver as NewsViewModel).onShowHiddenCommentClick(commentId)
    }
}
