/*
 * Produces new screen states from old ones; callers pass the current state and receive a copy with
 * one change applied. Most methods then run the mapper over the updated copy, so renderItems
 * always matches the fields it was built from. Header and footer ads and the initial scroll
 * position are only stored, without re-mapping. The reducer keeps no state of its own, so the
 * order of calls is decided entirely by the caller.
 */
package com.valvorix.features.match.feature_match_statistics.presentation.state

import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsTabData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsButtonType
import com.valvorix.features.match.feature_match_statistics.presentation.mapper.MatchStatisticsMapper

/**
 * Holds only the mapper. Every method returns a fresh state and never changes the state passed in.
 */
class MatchStatisticsScreenStateReducer(
    private val matchStatisticsUIMapper: MatchStatisticsMapper
) {

    /**
     * Marks loading finished and stores the new data. It also resets the last-five selection to
     * the home team, discarding any earlier user choice. goalsPerQuarterSelectedTeamId is left
     * unchanged.
     */
    fun updateData(
        state: MatchStatisticsScreenState,
        data: MatchStatisticsTabData
    ): MatchStatisticsScreenState {
        // If teamsLastMatches, its homeTeam or that team's id is null, the selection becomes an
        // empty string. The mapper runs on the second copy so it can see the new data and
        // selection.
        return state.copy(
            loadingState = LoadUIStateType.NONE,
            data = data,
            lastFiveSelectedTeamId = data.teamsLastMatches?.homeTeam?.id ?: "",
        ).let { newState ->
            newState.copy(renderItems = matchStatisticsUIMapper.map(newState))
        }
    }

    /**
     * A null model clears any existing banner, unlike the header and footer updates, and
     * renderItems is rebuilt either way.
     */
    fun updateAdsBannerModel(
        state: MatchStatisticsScreenState,
        bannerAdsModel: AdsBannerModel?
    ): MatchStatisticsScreenState {
        return state.copy(adsBannerModel = bannerAdsModel).let {
            it.copy(renderItems = matchStatisticsUIMapper.map(it))
        }
    }

    /**
     * A null header ad keeps the previous header model rather than clearing it. No re-mapping
     * happens, so renderItems is not affected.
     */
    fun updateHeaderBannerAd(
        state: MatchStatisticsScreenState,
        headerBannerAd: AdsHeaderBannerModel?
    ): MatchStatisticsScreenState {
        // Only the ad unit id comes from the input. The item id and the 16 dp bottom offset are
        // fixed.
        return headerBannerAd?.let {
            state.copy(
                adsHeaderBannerUIModel = HeaderAdsBannerUIModel(
                    id = "match_statistics_header_banner_item_id",
                    adUnitId = headerBannerAd.adUnitId,
                    bottomOffsetDp = 16
                )
            )
        } ?: state
    }

    /**
     * Same pattern as the header: a null input leaves the state unchanged, and the UI model uses a
     * fixed id with a 16 dp bottom margin.
     */
    fun updateFooterBannerAd(
        state: MatchStatisticsScreenState,
        footerBannerAdModel: AdsFooterBannerModel?
    ): MatchStatisticsScreenState {
        return footerBannerAdModel?.let {
            state.copy(
                adsFooterBannerUIModel = AdsFooterBannerUIModel(
                    id = "match_statistics_footer_banner_item_id",
                    adUnitId = footerBannerAdModel.adUnitId,
                    bottomMarginDp = 16
                )
            )
        } ?: state
    }

    /**
     * Only stores the position. Because renderItems is not rebuilt, this can be called without
     * triggering a list re-render.
     */
    fun updateInitialScrollState(
        state: MatchStatisticsScreenState,
        scrollState: ListScrollPosition
    ): MatchStatisticsScreenState {
        return state.copy(initialScrollState = scrollState)
    }

    /**
     * Keeps any previously loaded data, so the mapper receives both LOADING and the old data and
     * decides what to show.
     */
    fun showLoadingState(state: MatchStatisticsScreenState): MatchStatisticsScreenState {
        return state.copy(loadingState = LoadUIStateType.LOADING).let { newState ->
            newState.copy(renderItems = matchStatisticsUIMapper.map(newState))
        }
    }

    /**
     * As with loading, existing data and selections survive, and only the status switches to ERROR
     * before re-mapping.
     */
    fun showErrorState(state: MatchStatisticsScreenState): MatchStatisticsScreenState {
        return state.copy(loadingState = LoadUIStateType.ERROR).let { newState ->
            newState.copy(renderItems = matchStatisticsUIMapper.map(newState))
        }
    }

    /**
     * Stores the team id as given, without checking it against the loaded data, then re-maps.
     */
    fun updateGoalsPerQuarterSelectedTeamId(
        state: MatchStatisticsScreenState,
        teamId: String
    ): MatchStatisticsScreenState {
        return state.copy(
            goalsPerQuarterSelectedTeamId = teamId
        ).let {
            it.copy(renderItems = matchStatisticsUIMapper.map(it))
        }
    }

    /**
     * Overrides the home-team default chosen in updateData until the next updateData call resets
     * it.
     */
    fun updateLastFiveSelectedTeamId(
        state: MatchStatisticsScreenState,
        teamId: String
    ): MatchStatisticsScreenState {
        return state.copy(
            lastFiveSelectedTeamId = teamId
        ).let {
            it.copy(renderItems = matchStatisticsUIMapper.map(it))
        }
    }

    /**
     * The parameter is non-null, so once a button is chosen, none of these button methods can
     * return the field to null.
     */
    fun updateSummaryStatsButton(
        state: MatchStatisticsScreenState,
        buttonType: MatchSummaryStatsButtonType
    ): MatchStatisticsScreenState {
        return state.copy(
            summaryStatsButtonSelected = buttonType
        ).let {
            it.copy(renderItems = matchStatisticsUIMapper.map(it))
        }
    }

    /**
     * Re-maps so the average game stats section reflects the chosen button.
     */
    fun updateAvgGameStatsButton(
        state: MatchStatisticsScreenState,
        buttonType: MatchAvgGameStatsButtonType
    ): MatchStatisticsScreenState {
        return state.copy(
            avgGameStatsButtonSelected = buttonType
        ).let {
            it.copy(renderItems = matchStatisticsUIMapper.map(it))
        }
    }

    /**
     * Follows the same store-then-remap pattern as the other button updates.
     */
    fun updateBestPlayersStatsButton(
        state: MatchStatisticsScreenState,
        buttonType: MatchBestPlayersStatsButtonType
    ): MatchStatisticsScreenState {
        return state.copy(
            bestPlayersStatsButtonSelected = buttonType
        ).let {
            it.copy(renderItems = matchStatisticsUIMapper.map(it))
        }
    }
}
