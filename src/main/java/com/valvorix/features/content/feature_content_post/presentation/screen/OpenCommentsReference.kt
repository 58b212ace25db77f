/*
 * Forwards a Boolean flag from the recycler to PostViewModel.openComments; the value arrives as
 * the primitive boolean parameter that the declared signature names.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class OpenCommentsReference(receiver: Any) : FunctionReferenceImpl(
    1, receiver, PostViewModel::class.java, "openComments", "openComments(Z)V", 0
), Function1<Boolean, Unit> {
    override fun invoke(top: Boolean) {
        (this.receiver as PostViewModel).openComments(top)
    }
}
