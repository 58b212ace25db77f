/*
 * Checks TagTableAnalyticsInteractor against an AnalyticsTracker that records screens and events
 * into two lists in call order. All other tracker calls are ignored. Each test calls the
 * interactor and then asserts on what reached those lists.
 */
package com.valvorix.features.tags.feature_tag_table

import com.valvorix.common.common_models.domain.table.TableCategory
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsProperties
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent
import com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsScreen
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTeamTableScreenAnalytics
import com.valvorix.core.analytics.core_analytics_api.domain.model.TagTournamentTableScreenAnalytics
import com.valvorix.features.tags.feature_tag_table.domain.interactor.analytics.TagTableAnalyticsInteractor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The table tab's analytics rules: which tags get a screen view, how the side and season are reported. */
class TagTableAnalyticsTest {

    private val screens = mutableListOf<AnalyticsScreen>()
    private val events = mutableListOf<AnalyticsEvent>()
    /**
     * Only trackScreen and trackEvent record anything, so anything the interactor sent through
     * setUserProperties, trackLink or the raw event(...) call would not appear in either list.
     */
    private val interactor = TagTableAnalyticsInteractor(object : AnalyticsTracker {
        override fun setUserProperties(analyticsProperties: AnalyticsProperties?) = Unit
        override fun trackLink(link: String?, utmParams: String?) = Unit
        override fun trackEvent(analyticsEvent: AnalyticsEvent) { events += analyticsEvent }
        override fun event(category: String?, action: String?, label: String?, value: String?) = Unit
        override fun trackScreen(analyticsScreen: AnalyticsScreen) { screens += analyticsScreen }
    })

    @Test
    fun onlyTeamAndTournamentTagsSendTheScreenView() {
        interactor.trackTagScreen("team_1", TagCategory.FOOTBALL_TEAM)
        interactor.trackTagScreen("cup_1", TagCategory.FOOTBALL_TOURNAMENT)
        interactor.trackTagScreen("player_1", TagCategory.FOOTBALL_PERSON)
        // Three tags go in but only two screens come out: the person tag records nothing, and the
        // screens keep the order of the calls.
        assertEquals(2, screens.size)
        // The id passed to trackTagScreen is expected back as tag.team.table on the team screen
        // model, and as tag.tournament.table on the tournament one.
        assertEquals("team_1", (screens[0] as TagTeamTableScreenAnalytics).tag.team.table)
        assertEquals("cup_1", (screens[1] as TagTournamentTableScreenAnalytics).tag.tournament.table)
    }

    @Test
    fun sideAndSeasonSelectionsAreReported() {
        // Every TableCategory value is sent in declaration order, so the first three events must
        // read "total", "home", "away".
        TableCategory.values().forEach { interactor.trackSideSelected(it) }
        interactor.trackSeasonSelected("season_2024")
        assertEquals(listOf("total", "home", "away"), events.take(3).map { it.value })
        assertTrue(events.take(3).all { it.category == "display" && it.action == "select" && it.label == "tournament_table" })
        // The season event is read at index 3, which holds only while TableCategory has exactly
        // three values; the season id is carried in the label.
        assertEquals(listOf("seasons", "select", "season_2024"), events[3].let { listOf(it.category, it.action, it.label) })
    }
}
