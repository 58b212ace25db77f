/*
 * Holds the whole UI state of the person statistics screen as one immutable value. It covers the
 * list and bottom-sheet content, loading and error status, ad banners, the chosen tournament and
 * season, and the loaded statistics. Every property has a default, so an instance can be built
 * with no arguments and then filled in through the data class copy function.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.season.PlayerStatTournamentsAndSeasonsModel
import com.valvorix.common.common_models.domain.season.Season
import com.valvorix.common.common_models.domain.statistics.PersonMatchStatisticsInfoModel
import com.valvorix.common.common_models.domain.statistics.PersonStatisticsDataModel
import com.valvorix.common.common_models.domain.statistics.SummaryMatchesStatsData
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition

/**
 * All properties are val, so each change produces a new instance through copy, and two states with
 * equal properties compare equal. The selection ids, season group and loaded data models all start
 * as null, while allTournamentsItemId starts with a fixed id.
 */
internal data class PersonStatisticsScreenState(

    val initialScrollState: ListScrollPosition = ListScrollPosition(),
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val bottomSheetRenderItems: ViewRenderItems = ViewRenderItems(),

    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val refreshEnabled: Boolean = false,

    val error: Throwable? = null,

    val adModel: ListItem? = null,

    val selectedTournamentId: String? = null,
    val selectedSeasonId: String? = null,
    val selectedSeasonGroup: List<Season>? = null,

    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,

    val seasonsData: PlayerStatTournamentsAndSeasonsModel? = null,

    val seasonMatchesStatsData : PersonStatisticsDataModel? = null,

    val bottomSheetMatchStatsInfo: PersonMatchStatisticsInfoModel? = null,
    val allTournamentsItemId: String = "person_stats_all_tournaments_item_id",
    val showPlayerStatsHint: Boolean = false,

    val summaryMatchesStatsData: SummaryMatchesStatsData? = null,
)
