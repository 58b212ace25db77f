/*
 * Gathers everything a match table screen shows into one immutable value: scroll position, render
 * items, loading status, playoff data, teaser matches, favorites, player statistics, ad banners,
 * promotion selection and a FIFA ranking table. Every property has a default, so calling the
 * constructor with no arguments yields an initial state, and each change is made by copying with
 * only the altered properties.
 */
package com.valvorix.features.match.feature_match_table.presentation.screen.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.match_new.MatchTableTabData
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.table.FifaRankingTable
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.TeamTournamentPromotionTourUIModel

/**
 * Nullable properties stay null until their content exists, so readers must handle absence.
 * Because favoriteMatchesIds is a Set, adding an id twice keeps one entry.
 */
data class MatchTableScreenState(
    val initialScrollState: ListScrollPosition = ListScrollPosition(),
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val playoffState: MatchTablePlayoffState = MatchTablePlayoffState(),
    val teaserMatches: List<TeaserMatchModel> = emptyList(),
    val favoriteMatchesIds: Set<String> = emptySet(),
    val tournamentPlayersRankingStatsData: PlayerStatsData? = null,
    val data: MatchTableTabData? = null,
    val adsBannerModel: AdsBannerModel? = null,
    val adsHeaderBannerUIModel: HeaderAdsBannerUIModel? = null,
    val adsFooterBannerUIModel: AdsFooterBannerUIModel? = null,
    val promotionsSelectedTeamId: String = "",
    val promotionsTourSelected: TeamTournamentPromotionTourUIModel? = null,
    val showClickableValueTooltip: Boolean = false,
    val fifaRankingTable: FifaRankingTable? = null
)
