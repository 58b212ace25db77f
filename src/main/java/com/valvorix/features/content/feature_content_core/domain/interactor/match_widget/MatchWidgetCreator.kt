package com.valvorix.features.content.feature_content_core.domain.interactor.match_widget

import com.valvorix.core.core_network.models.MatchResponse
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel

/** Turns the matches a post or news item links to into the match widgets shown in its body. */
interface MatchWidgetCreator {
    fun mapMatches(matches: List<MatchResponse>): List<MatchWidgetModel>
}
