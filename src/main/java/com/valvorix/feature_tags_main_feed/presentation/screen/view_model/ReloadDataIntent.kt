package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ReloadDataIntent(
    private val forceReload: Boolean,
    private val model: MainFeedViewModel,
) {
    suspend operator fun invoke(context: SimpleSyntax<MainFeedScreenState, *>) {
        // A reload already in progress is left alone; only forceReload starts a second one over
        // it.
        if (context.state.loading && !forceReload) return
        val tagCategory = context.state.tagCategory
        model.loadByCategory(
            tagCategory = tagCategory,
            needUpdateAds = updateAds(context, model),
        )
        // Tags change only on success; a failure keeps the previous ones.
        model.matchesRepository.execute().onSuccessSuspend { tags ->
            context.reduce { model.stateReducer.reduceTags(state, tags) }
        }
        model.loadFeedPage(context).collect {
            context.reduce { it }
        }
    }
}
