/*
 * Holds the whole match squad screen as one immutable value: the loaded match data, both teams'
 * top players and popular lineups, the team selected in each section, the expanded group, the view
 * mode, the ad banners and the list items built from all of these. The defaults describe an empty
 * screen that is not loading, with nothing selected.
 */
package com.valvorix.features.match.feature_match_squad.presentation.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.match_new.MatchSquadInfoModel
import com.valvorix.common.common_models.domain.statistics.StatisticsList
import com.valvorix.common.common_models.domain.team.TeamPopularLineup
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType

/**
 * An empty team id means no team is selected yet. renderItems and bottomSheetRenderItems are
 * derived from the other fields, so they must be rebuilt whenever those fields change rather than
 * set on their own.
 */
data class MatchSquadScreenState(
    val initialScrollState: ListScrollPosition = ListScrollPosition(),
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val data: MatchSquadInfoModel? = null,
    val homeTeamTopPlayers: StatisticsList? = null,
    val awayTeamTopPlayers: StatisticsList? = null,
    val homeTeamPopularLineup: TeamPopularLineup? = null,
    val awayTeamPopularLineup: TeamPopularLineup? = null,
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val bottomSheetRenderItems: ViewRenderItems = ViewRenderItems(),
    val expandedGroupType: MatchSquadGroupType = MatchSquadGroupType.NONE,
    val selectedViewType: MatchSquadViewType = MatchSquadViewType.FIELD,
    val selectedSquadTeamId: String = "",
    val selectedTopPlayersTeamId: String = "",
    val selectedPopularLineupTeamId: String = "",
    val adsHeaderBannerUIModel: HeaderAdsBannerUIModel? = null,
    val adsFooterBannerUIModel: AdsFooterBannerUIModel? = null,
    val showSuspendedPlayerTooltip: Boolean = false,
)
