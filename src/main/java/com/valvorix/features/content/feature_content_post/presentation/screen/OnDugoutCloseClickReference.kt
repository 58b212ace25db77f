/*
 * Wraps PostViewModel.onDugoutCloseClick as a no-argument function, so the callback forwards to
 * the bound view model with no arguments.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnDugoutCloseClickReference(receiver: Any) : FunctionReferenceImpl(
    0, receiver, PostViewModel::class.java, "onDugoutCloseClick", "onDugoutCloseClick()V", 0
), Function0<Unit> {
    override operator fun invoke() {
        (this.receiver as PostViewModel).onDugoutCloseClick()
    }
}
