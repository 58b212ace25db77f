/*
 * Holds everything the table screen works from: the loading and error flags, fetched stages and
 * seasons, filter selections, teaser matches, favourites, expanded duels, ads and UI toggles.
 * TableScreenItemsMapper reads it to build the displayed items.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.state

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersState
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match.TeaserMatchModel

/**
 * Only tagObjectId and type are required. Every other property defaults to empty, null or false,
 * except refreshEnabled, which starts true. loading is the only var, so it can be reassigned on an
 * existing instance without copy.
 */
internal data class TableScreenState(
    val tagObjectId: String,
    val type: Type,
    var loading: Boolean = false,
    val renderItems: List<Any> = emptyList(),
    val refreshEnabled: Boolean = true,
    val refreshing: Boolean = false,
    val error: Throwable? = null,
    val currentStage: TableModel? = null,
    val tournamentSeasons: List<NamedIdModel>? = null,
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
    val teamSeasonsAndTournaments: Map<String, List<SeasonOfTournamentShortModel>>? = null,
    val teamHomeSeasonOrFirst: String? = null,
    val teamHomeTournamentOrFirst: SeasonOfTournamentShortModel? = null,
    val tournamentPlayersRankingStatsData: PlayerStatsData? = null,
    val table: List<TableModel> = emptyList(),
    val tableFiltersState: TableFiltersState = TableFiltersState(),
    val teaserMatches: List<TeaserMatchModel> = emptyList(),
    val favoriteMatchesIds: Set<String> = emptySet(),
    val expandedPlayoffDuelsIds: Set<String> = emptySet(),
    val widgetsTournamentId: String? = null,
    val widgetsTournamentTagId: String? = null,
    val selectedSeasonIsNotFinished: Boolean = false,
    val showClickableValueTooltip: Boolean = false,
    val tableHintVisible: Boolean = false,
) {
    /**
     * Type selects which season the mapper treats as the default: the team's home-or-first season
     * for TEAM, and the first tournament season for TOURNAMENT.
     */
    enum class Type {
        TEAM,
        TOURNAMENT,
    }
}
