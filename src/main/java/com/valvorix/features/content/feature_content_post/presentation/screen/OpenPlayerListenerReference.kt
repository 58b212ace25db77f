/*
 * Wraps a bound reference to PostViewModel.openPlayerListener as a two-argument function, so a
 * recycler callback that receives a player model and a string forwards both, in that order,
 * straight to the stored view model.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetPlayerModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

private class OpenPlayerListenerReference(receiver: Any) : FunctionReferenceImpl(
    2,
    receiver,
    PostViewModel::class.java,
    "openPlayerListener",
    "openPlayerListener(Lcom/valvorix/features/content/feature_content_core/domain/model/MatchWidgetPlayerModel;Ljava/lang/String;)V",
    0
), Function2<MatchWidgetPlayerModel, String, Unit> {
    override fun invoke(player: MatchWidgetPlayerModel, matchId: String) {
        (this.receiver as PostViewModel).openPlayerListener(player, matchId)
    }
}
