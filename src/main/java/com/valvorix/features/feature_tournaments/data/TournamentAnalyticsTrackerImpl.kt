/*
 * Turns tournament screen activity into analytics calls. Screen openings go through trackScreen
 * with screen-specific models, clicks go through trackEvent with event models, and the premium
 * click uses the raw event call with fixed strings. The TournamentGroupType value picks which
 * screen model is sent on opening and which group label is sent on selection.
 */
package com.valvorix.features.feature_tournaments.data

import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.CountryTournamentsAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.CountryTournamentsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.GoToSelectedTournamentsAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.GoToTournamentAnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.InternationalTournamentsAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.InternationalTournamentsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.NationalTeamTournamentsAnalyticsParam
import com.valvorix.core.analytics.core_analytics_api.domain.model.NationalTeamTournamentsScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TournamentsScreenAnalytics
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupType

class TournamentAnalyticsTrackerImpl(
    private val analytics: AnalyticsTracker
) : TournamentsAnalyticsTracker {

    override fun trackGroupTournamentsOpened(
        sportId: String,
        groupType: TournamentGroupType,
        groupId: String
    ) {
        // One branch per group type, and each one sends a different screen model class.
        when (groupType) {
            TournamentGroupType.BY_COUNTRY -> {
                // The country screen model carries both identifiers, with groupId as country_id
                // and sportId as sport_id.
                analytics.trackScreen(
                    CountryTournamentsScreenAnalytics(
                        tournaments = CountryTournamentsAnalyticsParam(
                            country_id = groupId,
                            sport_id = sportId
                        )
                    )
                )
            }

            TournamentGroupType.BY_CLUB_INTERNATIONAL -> {
                // The international screen model's clubs field is filled with sportId.
                analytics.trackScreen(
                    InternationalTournamentsScreenAnalytics(
                        tournaments = InternationalTournamentsAnalyticsParam(clubs = sportId)
                    )
                )
            }

            TournamentGroupType.BY_NATIONAL_TEAM -> {
                // The national team screen model's national field is filled with sportId.
                analytics.trackScreen(
                    NationalTeamTournamentsScreenAnalytics(
                        tournaments = NationalTeamTournamentsAnalyticsParam(national = sportId)
                    )
                )
            }
        }
    }

    override fun trackTournamentsScreenOpened(sportId: String) {
        // The sport id is sent directly as the tournaments value, with no wrapper parameter
        // object.
        analytics.trackScreen(
            TournamentsScreenAnalytics(tournaments = sportId)
        )
    }

    override fun trackPremiumClick() {
        // Sends the fixed category "promo_header" and action "click_premium", and passes null for
        // the remaining two arguments.
        analytics.event("promo_header", "click_premium", null, null)
    }

    override fun trackTournamentClicked(tournamentId: String) {
        analytics.trackEvent(
            GoToTournamentAnalyticsEvent(
                tournamentId = tournamentId
            )
        )
    }

    override fun trackSelectedTournamentsGroup(groupType: TournamentGroupType) {
        // Maps the group type to a fixed label, for example BY_CLUB_INTERNATIONAL becomes "clubs".
        // Because this when is an expression, it must cover every enum value to compile.
        val groupId = when (groupType) {
            TournamentGroupType.BY_COUNTRY -> "countries"
            TournamentGroupType.BY_CLUB_INTERNATIONAL -> "clubs"
            TournamentGroupType.BY_NATIONAL_TEAM -> "national"
        }
        analytics.trackEvent(
            GoToSelectedTournamentsAnalyticsEvent(
                selectedGroup = groupId
            )
        )
    }
}
