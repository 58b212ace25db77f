/*
 * Defines one-shot events for the posts feed screen, kept apart from its persistent state, so that
 * a consumer reacts to each event once rather than rendering it.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.state

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ComplaintStatus

sealed interface PostsFeedSideEffect {
    object ScrollToTop : PostsFeedSideEffect
    object ErrorEffect : PostsFeedSideEffect

    object OpenFilter : PostsFeedSideEffect
    object Dismiss : PostsFeedSideEffect
    data class ShowReportSuccessful(val status: ComplaintStatus) : PostsFeedSideEffect
    /**
     * A plain class, unlike its data siblings, so two instances with equal selected sport and list
     * still compare unequal.
     */
    class ShowSportsPicker(val selectedSport: Category, val sports: List<Category>) : PostsFeedSideEffect
    data class ShowUserIcon(val icon: String) : PostsFeedSideEffect
}
