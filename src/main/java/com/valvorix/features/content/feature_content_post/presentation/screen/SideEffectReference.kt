/*
 * Lets PostFragment.sideEffect collect PostScreenSideEffect values: each one is handled
 * synchronously on arrival, and the continuation is ignored.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

private class SideEffectReference(receiver: Any) : AdaptedFunctionReference(
    2,
    receiver,
    PostFragment::class.java,
    "sideEffect",
    "sideEffect(Lcom/valvorix/features/content/feature_content_post/presentation/screen/PostScreenSideEffect;)V",
    4
), Function2<PostScreenSideEffect, Continuation<Unit>, Any?> {
    // Adapts the plain sideEffect call to the suspend collector's signature.
    override fun invoke(sideEffect: PostScreenSideEffect, continuation: Continuation<Unit>): Any? {
        (this.receiver as PostFragment).sideEffect(sideEffect)
        // Unit signals immediate completion, so the next side effect can be delivered as soon as
        // this one has been handled.
        return Unit
    }
}
