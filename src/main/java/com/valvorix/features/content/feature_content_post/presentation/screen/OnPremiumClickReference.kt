/*
 * Wraps PostViewModel.onPremiumClick as a no-argument function, so a premium click in the recycler
 * reaches the view model without any payload.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class OnPremiumClickReference(receiver: Any) : FunctionReferenceImpl(
    0, receiver, PostViewModel::class.java, "onPremiumClick", "onPremiumClick()V", 0
), Function0<Unit> {
    override operator fun invoke() {
        (this.receiver as PostViewModel).onPremiumClick()
    }
}
