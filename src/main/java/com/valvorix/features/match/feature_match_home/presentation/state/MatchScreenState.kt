/*
 * Holds everything the match home screen draws in one immutable value: list and bottom-sheet
 * render items, tabs, load state, the loaded match, squad and widget selections, ad models and the
 * user's roles. Every property has a default, so a no-argument constructor gives a complete
 * starting state. New states come from copy() with only the changed fields, and equals() compares
 * all properties.
 */
package com.valvorix.features.match.feature_match_home.presentation.state

import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdBettingOddsModel
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.match_new.MatchData
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType

/**
 * By default loadingState is NONE, data and every ad field are null, selected ids are empty
 * strings, the squad view is FIELD with group NONE, and roles hold only USER.
 */
data class MatchScreenState(
    val initialScrollState: ListScrollPosition = ListScrollPosition(),
    val renderItems: ViewRenderItems = ViewRenderItems(),
    val tabs: List<Any> = emptyList(),
    val loadingState: LoadUIStateType = LoadUIStateType.NONE,
    val matchEventSelectedId: String = "",
    val infoWidgetSelectedTeamId: String = "",
    val data: MatchData? = null,
    val squadExpandedGroupType: MatchSquadGroupType = MatchSquadGroupType.NONE,
    val squadSelectedViewType: MatchSquadViewType = MatchSquadViewType.FIELD,
    val squadSelectedTeamId: String = "",
    val bottomSheetRenderItems: ViewRenderItems = ViewRenderItems(),
    val adsBannerModel: AdsBannerModel? = null,
    val adsBettingOdds: List<AdBettingOddsModel>? = null,
    val adsHeaderBannerUIModel: HeaderAdsBannerUIModel? = null,
    val adsFooterBannerUIModel: AdsFooterBannerUIModel? = null,
    val currentUserRoles: Set<UserRole> = setOf(UserRole.USER),
    val bestPlayersStatsButtonSelected: MatchBestPlayersStatsButtonType? = null,
    val showSuspendedPlayerTooltip: Boolean = false,
)
