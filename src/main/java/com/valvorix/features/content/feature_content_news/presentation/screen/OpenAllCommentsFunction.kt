/*
 * Wraps NewsViewModel.openAllComments as a no-argument function value that calls it on the view
 * model bound as receiver.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenAllCommentsFunction(
    receiver: Any
) : FunctionReferenceImpl(
    0,
    receiver,
    NewsViewModel::class.java,
    "openAllComments",
    "openAllComments()V",
    0
), () -> Unit {

    override fun invoke() {
        (receiver as NewsViewModel).openAllComments()
    }
}
