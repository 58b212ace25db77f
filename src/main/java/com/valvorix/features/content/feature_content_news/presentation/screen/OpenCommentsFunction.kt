/*
 * Adapts NewsViewModel.openComments to a (Boolean) -> Unit value; the flag passes straight
 * through, which matches the Z (boolean) in the signature string.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenCommentsFunction(
    receiver: Any
) : FunctionReferenceImpl(
    1,
    receiver,
    NewsViewModel::class.java,
    "openComments",
    "openComments(Z)V",
    0
), (Boolean) -> Unit {

    override fun invoke(top: Boolean) {
        (receiver as NewsViewModel).openComments(top)
    }
}
