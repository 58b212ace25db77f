/*
 * Drives the search screen under Robolectric. A SearchDependencies object answers every dependency
 * with in-memory code over one two-entry tag list, and it is put in the host application's
 * dependencies map before SearchFragment is added to an activity. The test then reads the
 * fragment's SearchViewModel state flow after each action, waiting for asynchronous work to
 * settle. Navigation and analytics calls go through recordCalls into string lists, so the final
 * checks read what the view model sent out, not what the screen drew.
 */
package com.example.feature_search

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.example.feature_search.di.SearchDependencies
import com.example.feature_search.presentation.screen.SearchFragment
import com.example.feature_search.presentation.screen.state.SearchScreenState
import com.example.feature_search.presentation.screen.state.model.SearchTagItem
import com.example.feature_search.presentation.screen.state.model.TagsSectionHeader
import com.example.feature_search.presentation.screen.view_model.SearchViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.recommendations.RecommendationsTagsType
import com.valvorix.common.common_models.domain.search.SearchModel
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.models.RecommendationsModel
import com.valvorix.core.core_network.source.ConfigSource
import com.valvorix.core.core_network.source.FavoriteSource
import com.valvorix.core.core_settings.buildSettingsComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

/** The search screen as the app hosts it: recommendations first, then a query, then a tag opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = SearchTest.HostApp::class)
class SearchTest {

    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Both dependency sources read this list. It holds one CLUBS entry and one PLAYERS entry, and
     * the player's seventh field holds the club's name, which the screen later shows as the found
     * item's subtitle.
     */
    private val tags = listOf(
        SearchModel("1047809", "1047809", TagCategory.FOOTBALL_TEAM, "", "Dynamo Kyiv", "football", "", RecommendationsTagsType.CLUBS, ""),
        SearchModel("1050008", "1050008", TagCategory.FOOTBALL_PERSON, "", "Andriy Yarmolenko", "football", "Dynamo Kyiv", RecommendationsTagsType.PLAYERS, ""),
    )

    @Test
    fun recommendationsThenAQueryAndATagOpensItsNews() {
        val utils = buildAppComponent()
        val settings = buildSettingsComponent()
        // Each list gets one string per call made on the recorded interface. The assertions only
        // match entries by their leading method or event text.
        val navigation = mutableListOf<String>()
        val analytics = mutableListOf<String>()
        val deps = object : SearchDependencies {
            override fun getDiscussionsInteractor() = object : GetUnreadDiscussionsCountInteractor {
                override suspend fun execute() = Result2.Success(0)
            }
            override fun getUserDomainInteractor() = object : GetCurrentUserInfoInteractor {
                override suspend fun execute() = Result2.Error(IllegalStateException("signed out"))
            }
            override fun getContentSource() = object : FavoriteSource {
                // Case-insensitive substring match on name: "yarmo" keeps only the player entry,
                // while a pattern that both names share would return both.
                override suspend fun addFavorite(pattern: String, locale: String) =
                    tags.filter { it.name.contains(pattern, ignoreCase = true) }
            }
            override fun getMainSettings() = settings.mainSettings
            override fun getSearchSource() = object : ConfigSource {
                // The locale is ignored and both tags come back; the screen turns them into the
                // four rows checked below.
                override suspend fun loadConfig(locale: String) = RecommendationsModel(tags)
            }
            override fun getUserSettings() = settings.userSettings
            override fun getResultHandler() = utils.resultHandler
            override fun getCoreAnalytics() = recordCalls(AnalyticsTracker::class.java, analytics)
            override fun getAdsInteractor() = object : GetFooterBannerAdInteractor {
                override suspend fun execute() = Result2.Error(IllegalStateException("ads off"))
            }
            override fun getResourceManager() = utils.resourceManager
            override fun getNavigation() = recordCalls(NavigationRouter::class.java, navigation)
            override fun getScreensCounter() = utils.screensCounter
            override fun getEventMediator() = utils.eventMediator
        }
        (RuntimeEnvironment.getApplication() as HostApp).dependencies = mapOf(SearchDependencies::class.java to Provider { deps })

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SearchFragment.newInstance(false) as SearchFragment
        // commitNow runs the transaction synchronously, so the fragment is attached before its
        // factory and view model are looked up.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // With the fragment as the store owner, this returns the SearchViewModel already stored
        // for that fragment, if one was created that way, rather than a second instance.
        val viewModel = ViewModelProvider(fragment, fragment.factoryCreator.get())[SearchViewModel::class.java]
        val state: () -> SearchScreenState = { viewModel.container.stateFlow.value }

        waitForMain { state().recommendations.items.isNotEmpty() }
        val recommended = state().recommendations.items
        // Two tags give four rows: a section header at 0 and at 2, each followed by one tag row,
        // with the club at 1.
        assertEquals(4, recommended.size)
        assertTrue(recommended[0] is TagsSectionHeader && recommended[2] is TagsSectionHeader)
        assertEquals("Dynamo Kyiv", (recommended[1] as SearchTagItem).title)

        viewModel.searchTag("yarmo")
        // The check waits on loading as well as the query, so the data check does not run on a
        // list from before the search finished.
        waitForMain { state().searchValue == "yarmo" && !state().loading }
        val found = state().data.items.single() as SearchTagItem
        assertEquals("Andriy Yarmolenko", found.title)
        assertEquals("Dynamo Kyiv", found.subtitle)

        // Opening the found tag must lead to exactly one showTagNewsScreen call carrying the tag's
        // title, plus a tag_click analytics event for the players type.
        viewModel.openTag(found)
        waitForMain { navigation.any { it.startsWith("showTagNewsScreen") } }
        assertTrue(navigation.single { it.startsWith("showTagNewsScreen") }.contains("Andriy Yarmolenko"))
        assertTrue(analytics.any { it.startsWith("event search tag_click players") })
    }
}
