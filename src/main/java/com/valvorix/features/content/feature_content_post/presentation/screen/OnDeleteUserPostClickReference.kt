/*
 * Turns PostViewModel.onDeleteUserPostClick into a no-argument function, so a delete click in the
 * recycler reaches the view model without passing any item data.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnDeleteUserPostClickReference(receiver: Any) : FunctionReferenceImpl(
    0, receiver, PostViewModel::class.java, "onDeleteUserPostClick", "onDeleteUserPostClick()V", 0
), Function0<Unit> {
    override operator fun invoke() {
        (this.receiver as PostViewModel).onDeleteUserPostClick()
    }
}
