/*
 * Holds the immutable state of the tournaments page. It covers the search text, the loading and
 * error flags, the fetched tournament groups and countries, the optional ad banners, and two
 * ready-to-draw item lists: one for the page and one for the bottom sheet.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.page.state

import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_models.domain.tournaments.TournamentModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel

data class TournamentsPageState(
    val inputText: String = "",
    val error: Boolean = false,
    val loading: Boolean = false,
    val renderItems: List<Any> = emptyList(),
    val tournamentCountries: List<Country> = emptyList(),
    val topTournaments: List<TournamentModel> = emptyList(),
    val internationalClubTournaments: List<TournamentModel> = emptyList(),
    val internationalTeamsTournaments: List<TournamentModel> = emptyList(),
    val bottomSheetDialogRenderItems: List<Any> = emptyList(),
    val adsHeaderBannerModel: AdsHeaderBannerModel? = null,
    val adsFooterBannerModel: AdsFooterBannerModel? = null,
)
