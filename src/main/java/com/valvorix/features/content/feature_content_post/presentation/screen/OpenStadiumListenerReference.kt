/*
 * Exposes PostViewModel.openStadiumListener as a one-argument function, letting the recycler pass
 * a tapped match widget model to the view model without holding the method reference itself.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class OpenStadiumListenerReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    PostViewModel::class.java,
    "openStadiumListener",
    "openStadiumListener(Lcom/valvorix/features/content/feature_content_core/domain/model/MatchWidgetModel;)V",
    0
), Function1<MatchWidgetModel, Unit> {
    override fun invoke(matchWidgetModel: MatchWidgetModel) {
        (this.receiver as PostViewModel).openStadiumListener(matchWidgetModel)
    }
}
