/*
 * Reloads a discussion's comments in a chosen order from inside an Orbit intent. It then folds the
 * loaded page, or the error, into DiscussionState.
 */
package com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model

import com.valvorix.common.common_models.domain.comments.SortType
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature.feature_profile.presentation.screen.discussion.model.DiscussionCommentsSortUIType
import com.valvorix.feature.feature_profile.presentation.screen.discussion.state.DiscussionState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SortCommentsAction(
    private val sortType: DiscussionCommentsSortUIType,
    private val model: DiscussionViewModel,
) {
    suspend operator fun invoke(context: SimpleSyntax<DiscussionState, *>) {
        // NEWEST maps to SortType.NEW, and every other UI value falls back to SortType.AT_FIRST.
        val domainSortType = when (sortType) {
            DiscussionCommentsSortUIType.NEWEST -> SortType.NEW
            else -> SortType.AT_FIRST
        }
        // With no pagination key in state, the action returns before any reset or request, and
        // state stays unchanged.
        val startPaginationKey = context.state.paginationKey ?: return
        // Runs before the request, so it takes effect even when loading fails.
        model.resetSortState(null)
        model.getDiscussionCommentsInteractor.execute(
            threadId = model.threadId,
            paginationKey = startPaginationKey,
            lastReadId = null,
            sortType = domainSortType,
        ).onSuccessSuspend {
            // Passes the current state to reduceSort together with the loaded page and the chosen
            // sort type.
            context.reduce { reduceSort(model, it, domainSortType, this) }
        }.onErrorSuspend {
            context.reduce { reduceError(model, it, this) }
        }
    }
}
