/*
 * A tap on a tournament in the tournaments lists: the tournament id is the label.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class GoToTournamentAnalyticsEvent(tournamentId: String) :
    AnalyticsEvent(
        category = "tournaments",
        action = "go_to_tournament",
        label = tournamentId
    )
