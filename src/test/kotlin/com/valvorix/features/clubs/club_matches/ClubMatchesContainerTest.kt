/*
 * Opens the club matches container fragment in a Robolectric FragmentActivity, with HostApp as the
 * application and the holder of the dependency map that the fragment reads. The dependencies
 * return fixed filters (one default season with one tournament), empty match data while logging
 * each MatchesRequest, and recorded navigation; the rest are unused<...>() values or fixed
 * answers. openTab publishes the map, adds the fragment and then waits until the child
 * ClubMatchesFragment's adapter holds a selector row and at least one request has been sent. The
 * tests then inspect the request and the rows, select a result filter and press search. close
 * destroys the activity after each test.
 */
package com.valvorix.features.clubs.club_matches

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamFiltersInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamIconInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamSeasonsAndTournamentsInteractor
import com.valvorix.common.common_models.domain.ButtonsSwitcherModel
import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.MatchFilters
import com.valvorix.common.common_models.domain.match.MatchItem
import com.valvorix.common.common_models.domain.match.TeamSeasonContainerModel
import com.valvorix.common.common_models.domain.season.TeamSeasonsAndTournamentsModel
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.tags.ButtonModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterItem
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesFilterType
import com.valvorix.common.common_ui.presentation.ui_model.matches.MatchesSelectorUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.unused
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.core.core_network.models.MatchesRequest
import com.valvorix.features.clubs.club_matches.di.ClubMatchesDependencies
import com.valvorix.features.clubs.club_matches.presentation.models.EmptyItem
import com.valvorix.features.clubs.club_matches.presentation.screen.ClubMatchesFragment
import com.valvorix.features.clubs.club_matches.presentation.screen.container.ClubMatchesContainerFragment
import com.valvorix.features.clubs.club_matches.presentation.screen.view_model.ClubMatchesViewModel
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The club matches tab as the app's tab factory opens it: ClubMatchesContainerFragment looks up
 * ClubMatchesDependencies in the application's map, builds its component and shows the club
 * matches list, which loads the team's filters and then its matches for the selected season.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ClubMatchesContainerTest.HostApp::class)
class ClubMatchesContainerTest {
    class HostApp : Application(), DaggerComponentProvider {
        /**
         * Empty until openTab sets it.
         */
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    private val utils = buildAppComponent()
    /**
     * Every request the tab sends, in order; tests read the last one.
     */
    private val requests = mutableListOf<MatchesRequest>()
    /**
     * Navigation calls recorded as text; the search test expects exactly one.
     */
    private val navigation = mutableListOf<String>()

    // The team's filters: one season (finished) with one tournament.
    private val filters = MatchFilters(
        teamSeasons = listOf(
            TeamSeasonContainerModel(
                name = "2024/2025",
                isDefault = true,
                seasons = listOf(
                    MatchItem(id = "season-1", tournamentId = "t-1", startDate = "2024-08-01T00:00:00Z", endDate = "2025-05-30T00:00:00Z"),
                ),
            ),
        ),
        tournaments = listOf(MatchItem(id = "t-1", matchName = "Premier League", startDate = "", endDate = "")),
    )

    /**
     * Returns a fresh object on each call, but all of them write into this test's requests and
     * navigation lists.
     */
    private fun dependencies() = object : ClubMatchesDependencies {
        override val adsManager = unused<AdsManager>()
        // Ad delegates come from NoAdsDelegateFactory, while adsManager itself is
        // unused<AdsManager>().
        override val adsDelegateFactory = NoAdsDelegateFactory()
        override val analyticsTracker = recordCalls(com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker::class.java, mutableListOf())
        // The table hint and the subscription button both report false.
        override val checkShouldShowTableHintInteractor = object : CheckShouldShowTableHintInteractor {
            override suspend fun execute(): Result2<Boolean> = Result2.Success(false)
        }
        override val checkShouldShowTopBarSubscriptionButtonInteractor = object : CheckShouldShowTopBarSubscriptionButtonInteractor {
            override suspend fun execute(): Result2<Boolean> = Result2.Success(false)
        }
        override val dateUtils = utils.dateUtils
        override val eventMediator = utils.eventMediator
        override val getCurrentUserIdInteractor = unused<com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor>()
        override val getFavoriteMatchesInfoInteractor = unused<com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor>()
        override val getFooterBannerAdInteractor = unused<com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor>()
        override val getHeaderBannerAdInteractor = unused<com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor>()
        // Logs the request, then answers with no seasons, which is why the list shows EmptyItem.
        override val getMatchesInteractor = object : GetMatchesInteractor {
            override suspend fun execute(request: MatchesRequest): Result2<MatchesData> {
                requests += request
                // An empty seasons list is what the first test expects to become EmptyItem.
                return Result2.Success(MatchesData(seasons = emptyList()))
            }
        }
        override val getTeamFiltersInteractor = object : GetTeamFiltersInteractor {
            // The objectId is ignored; every team gets the same filters.
            override suspend fun execute(objectId: String): Result2<MatchFilters> = Result2.Success(filters)
        }
        override val getTeamIconInteractor = object : GetTeamIconInteractor {
            // No team icon.
            override suspend fun execute(teamId: String): Result2<String?> = Result2.Success(null)
        }
        override val getTeamSeasonsAndTournamentsInteractor = object : GetTeamSeasonsAndTournamentsInteractor {
            // No seasons or tournaments model.
            override suspend fun execute(objectId: String): Result2<TeamSeasonsAndTournamentsModel?> = Result2.Success(null)
        }
        override val getTeamTableInteractor = unused<com.valvorix.common.common_bl.table.domen.team.GetTeamTableInteractor>()
        override val getTournamentTableInteractor = unused<com.valvorix.common.common_bl.table.domen.tournament.GetTournamentTableInteractor>()
        override val getUnreadDiscussionsCountInteractor = object : GetUnreadDiscussionsCountInteractor {
            // No unread discussions.
            override suspend fun execute(): Result2<Int> = Result2.Success(0)
        }
        // The router only records calls into navigation.
        override val navigationRouter = recordCalls(com.valvorix.core.core_navigation_api.NavigationRouter::class.java, navigation)
        override val pageShareLinkInteractor = unused<com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor>()
        override val removeFavoriteMatchesInfoInteractor = unused<com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor>()
        override val resourceManager = utils.resourceManager
        override val saveFavoriteMatchesInfoInteractor = unused<com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor>()
        override val saveTableHintIsShownInteractor = unused<com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor>()
        override val screensCounter = utils.screensCounter
        override val setNeverShowTableHintInteractor = unused<com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor>()
    }

    /**
     * The adapter items seen on the last poll inside openTab's wait.
     */
    private var rows: List<Any> = emptyList()
    /**
     * Kept so close can destroy the activity; it is null if openTab never ran.
     */
    private var screen: ActivityController<FragmentActivity>? = null

    // The fragments drop the tab's component when destroyed, so the next case builds its own.
    @After
    fun close() {
        screen?.destroy()
    }

    /** Opens the tab as the app does and waits for the list to show the loaded filters. */
    private fun openTab(): ClubMatchesFragment {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(ClubMatchesDependencies::class.java to Provider { dependencies() })
        // setup() takes the activity through create, start and resume, so a fragment added next
        // can attach and show its view.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).also { screen = it }.setup().get()
        // tagObjectId "team-7" is what later shows up as teamId in each MatchesRequest.
        val tab = ClubMatchesContainerFragment.newInstance(tagId = "1047809", tagObjectId = "team-7")
        // commitNow attaches the container synchronously, so the child fragment is created while
        // the wait runs.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        var matches: ClubMatchesFragment? = null
        // Everything is looked up again on each poll, because the child fragment, its view and the
        // adapter items appear only later.
        waitForMain {
            matches = tab.childFragmentManager.fragments.filterIsInstance<ClubMatchesFragment>().firstOrNull()
            val list = matches?.view?.findViewById<RecyclerView>(ClubMatchesIds.recyclerMatches)
            @Suppress("UNCHECKED_CAST")
            rows = (list?.adapter as? AsyncListDifferDelegationAdapter<Any>)?.items.orEmpty()
            // Both a sent request and a selector row are needed, so the filters have loaded and
            // the first matches request has gone out.
            requests.isNotEmpty() && rows.any { it is MatchesSelectorUIModel }
        }
        // The wait ends only after a selector row has been read from matches' view, so matches is
        // set by then.
        return matches!!
    }

    @Test
    fun theClubMatchesTabOpensThroughItsComponentAndAsksForTheFinishedSeasonsResults() {
        // Ends once the list shows the filters and a first request has been sent.
        openTab()
        // The tab asks for the club's matches of the default season...
        assertEquals(MatchesRequest(seasonsId = listOf("season-1"), teamId = "team-7", matchResultState = null), requests.last())
        // ...and, as the season is over, lands on results (asked for: calendar) with the table beside it.
        val modes = rows.filterIsInstance<ButtonsSwitcherModel>().single().buttons.filterIsInstance<ButtonModel>()
        // The mode switcher offers RESULTS then TABLE.
        assertEquals(listOf(ButtonCategory.RESULTS, ButtonCategory.TABLE), modes.map { it.category })
        // RESULTS is the checked mode.
        assertTrue(modes.first().checked)
        // The empty match data shows up as EmptyItem.
        assertTrue(EmptyItem.INSTANCE in rows)
    }

    @Test
    fun aResultFilterAsksForTheClubsWonMatchesOfTheSameSeason() {
        val list = openTab()
        // Gets ClubMatchesViewModel from the list fragment's own store, so the filter goes to the
        // view model behind the shown tab.
        ViewModelProvider(list)[ClubMatchesViewModel::class.java]
            .onFilterSelected(MatchesFilterItem(id = "WIN", text = "Won", type = MatchesFilterType.BY_RESULT))
        // Waits for a request after the first one.
        waitForMain { requests.size > 1 }
        // Same season and team as before, now with WIN as the result state.
        assertEquals(MatchesRequest(seasonsId = listOf("season-1"), teamId = "team-7", matchResultState = MatchResultState.WIN), requests.last())
    }

    @Test
    fun theSearchButtonOpensSearchAndLeavesTheTabOpen() {
        val list = openTab()
        // Search is triggered on the tab's view model, not through a view.
        ViewModelProvider(list)[ClubMatchesViewModel::class.java].onSearchClick()
        waitForMain { navigation.isNotEmpty() }
        // Exactly one navigation call and only showSearchScreen, so nothing closed the tab or
        // navigated back.
        assertEquals(listOf("showSearchScreen"), navigation)
    }
}
