/*
 * Forwards the string from a match widget shown callback to
 * PostViewModel.matchWidgetShownListener, using whatever view model was passed as the receiver at
 * construction.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class MatchWidgetShownListenerReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    PostViewModel::class.java,
    "matchWidgetShownListener",
    "matchWidgetShownListener(Ljava/lang/String;)V",
    0
), Function1<String, Unit> {
    override fun invoke(matchId: String) {
        (this.receiver as PostViewModel).matchWidgetShownListener(matchId)
    }
}
