/*
 * Binds PostViewModel.openAllComments as a no-argument function, letting a recycler item trigger
 * that method without supplying any data.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class OpenAllCommentsReference(receiver: Any) : FunctionReferenceImpl(
    0, receiver, PostViewModel::class.java, "openAllComments", "openAllComments()V", 0
), Function0<Unit> {
    override operator fun invoke() {
        (this.receiver as PostViewModel).openAllComments()
    }
}
