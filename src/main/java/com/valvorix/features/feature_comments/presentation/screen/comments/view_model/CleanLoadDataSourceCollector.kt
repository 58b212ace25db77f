package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsSideEffect
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class CleanLoadDataSourceCollector(
    private val downstream: FlowCollector<CommentsScreenState>,
    private val viewModel: CommentsScreenViewModel,
    private val context: SimpleSyntax<CommentsScreenState, CommentsSideEffect>
) : FlowCollector<CommentsPageModel> {
    override suspend fun emit(value: CommentsPageModel) {
        // Each ad lookup is reduced to null on failure by getOrNull. A page still reaches the
        // reducer, just without that banner.
        val aaBanner = viewModel.getAABannerAdInteractor.execute().getOrNull()
        val nativeBanner = viewModel.nativeBannerAdInteractor.execute().getOrNull()
        val footerBanner = viewModel.getFooterBannerAdInteractor.execute().getOrNull()
        val isPremium = viewModel.contentBlocker.isBlocked()

        // context.state is read once per page. Each page is therefore reduced against the latest
        // screen state, not a snapshot taken when collection began.
        val newState = viewModel.stateReducer.reduceState(
            prevState = context.state,
            newState = value,
            aaBanner = aaBanner,
            chatBanner = nativeBanner,
            isPremium = isPremium,
            footerBanner = footerBanner
        )
        downstream.emit(newState)
    }
}
