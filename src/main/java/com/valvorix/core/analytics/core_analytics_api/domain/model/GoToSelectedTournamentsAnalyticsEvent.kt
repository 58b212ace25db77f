/*
 * A tap on a tournaments group (countries, clubs, national): the group is the label.
 */
package com.valvorix.core.analytics.core_analytics_api.domain.model

class GoToSelectedTournamentsAnalyticsEvent(selectedGroup: String) :
    AnalyticsEvent(
        category = "tournaments",
        action = "go_to_selected_tournaments",
        label = selectedGroup
    )
