/*
 * Holds the whole main feed screen state as one immutable value. Reducers read the raw data
 * fields, such as the header banner model, key statistics or player information, map them to UI
 * items and return a copy with a rebuilt renderItems list. Anything not yet loaded stays at its
 * empty or null default. Flags for loading, refresh, paging and the last error sit beside the
 * data, so one copy carries a complete screen update.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import android.os.Parcelable
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ViewRenderItems
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.player.PlayerInformationDataModel
import com.valvorix.common.common_models.domain.player.PlayerKeyStatisticModel
import com.valvorix.common.common_models.domain.player.PlayerModel
import com.valvorix.common.common_models.domain.player.PlayerWithKeyStatModel
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.statistics.PersonMatchStatisticsInfoModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.StatisticsList
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.team.TeamInfo
import com.valvorix.common.common_models.domain.team.TeamRank
import com.valvorix.common.common_models.domain.transfers.TransferRecord
import com.valvorix.common.common_models.domain.user.UserRole

/**
 * Only tagCategory has no default, so a fresh state for a tag can be built from it alone. Changes
 * go through copy, which leaves the previous instance intact. currentUserRoles starts with the
 * plain USER role, and the two Parcelable widget state fields stay null until set.
 */
internal data class MainFeedScreenState(
    val tagCategory: TagCategory,
    val loading: Boolean = false,
    val renderItems: List<ListItem> = emptyList(),
    val bottomSheetRenderItems: ViewRenderItems = ViewRenderItems(),
    val refreshEnabled: Boolean = false,
    val error: Throwable? = null,
    val hasMore: Boolean = false,
    val selectedTeamRankTournamentId: String = "",
    val voteProgressSet: Set<String> = emptySet(),
    val transfersRawData: List<TransferRecord> = emptyList(),
    val teaserMatchesRawData: List<TeaserMatchModel> = emptyList(),
    val teammatesRawData: List<PlayerWithKeyStatModel> = emptyList(),
    val transfersWidgetState: Parcelable? = null,
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val playerRecommendationLayoutState: Parcelable? = null,
    val keyStatisticRawData: PlayerKeyStatisticModel? = null,
    val teamSeasonWithTeamIdData: PlayerModel? = null,
    val teamPlayersRankingStatsRawData: StatisticsList? = null,
    val tournamentPlayersRankingStatsRawData: PlayerStatsData? = null,
    val teamInformationRawData: TeamInfo? = null,
    val teamRankInTournamentRawData: TeamRank? = null,
    val playerLastMatchStatsInfoRawData: PersonMatchStatisticsInfoModel? = null,
    val playerInformationRawData: PlayerInformationDataModel? = null,
    val teamRankTournaments: List<SeasonTournament> = emptyList(),
    val currentUserRoles: Set<UserRole> = setOf(UserRole.USER),
    val favoriteMatchesIds: Set<String> = emptySet(),
    val transfersByTournamentWidgetState: TransfersByTournamentWidgetState = TransfersByTournamentWidgetState(),
)
