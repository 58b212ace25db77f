package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.common.common_models.domain.DataResult
import com.valvorix.common.common_models.domain.ListState

/**
 * All fields are star-projected, so readers must check or cast the element type before use.
 */
data class DataModel(
    val content: ListState<*>,
    val personDataWithKeyStatistic: DataResult<*>,
    val teamPlayersRankingStats: DataResult<*>,
    val tournamentPlayersRankingStats: DataResult<*>,
    val transfers: DataResult<*>,
    val teaserMatches: DataResult<*>,
    val teamInformation: DataResult<*>,
    val playerLastMatchStats: DataResult<*>,
    val playerInformation: DataResult<*>,
)
