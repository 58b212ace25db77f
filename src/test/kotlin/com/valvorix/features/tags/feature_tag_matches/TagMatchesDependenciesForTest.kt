/*
 * Assembles what the tag matches tabs receive, with real matches and page components over the
 * network, database and settings it is given. A matches component is built through a private
 * constructor and a page component over the same handlers. The anonymous TagMatchesDependencies
 * then draws every matches and favourites member from that one matches component, and the share
 * link from the page component. The matches component is returned next to the dependencies, so a
 * test can read favourites through the very instance the tab writes through. Banner interactors
 * always return an error result, and analytics, image sharing and the ads manager are built by
 * recordCalls over lists that nothing here reads.
 */
package com.valvorix.features.tags.feature_tag_matches

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.matches.di.MatchesComponent
import com.valvorix.common.common_bl.matches.di.MatchesComponentImpl
import com.valvorix.common.common_bl.matches.di.MatchesDependencies
import com.valvorix.common.common_bl.page.di.PageApi
import com.valvorix.common.common_bl.page.di.PageComponent
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.presentation.NoAdsDelegateFactory
import com.valvorix.core.core_database.di.DatabaseExposedApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.tags.feature_tag_matches.di.TagMatchesDependencies

/** What the app hands the tag matches tabs (common_main TagsModule.TagMatchesDependencies): the matches component over [network], ads switched off. */
fun tagMatchesDependencies(
    network: NetworkComponent,
    utils: AppComponent,
    settings: SettingsComponent,
    database: DatabaseExposedApi,
    navigation: NavigationRouter,
): Pair<TagMatchesDependencies, MatchesComponent> {
    // MatchesComponentImpl.create keeps the first component of the process (an earlier test's), so the tab gets its own.
    val matches: MatchesComponent = MatchesComponentImpl::class.java.getDeclaredConstructor(MatchesDependencies::class.java)
        .apply { isAccessible = true }.newInstance(object : MatchesDependencies {
        // Each source comes from the components passed in, so the matches component talks to the
        // same server as the rest of the test.
        override val postSource = network.providePostSource()
        override val resultHandler = utils.resultHandler
        override val pollSource = network.providePollSource()
        override val settingsLocalSource = settings.mainSettings
        override val matchPollSource = network.provideMatchPollSource()
        // Both repositories come from the test's database component, so favourites the tab saves
        // land in the database the caller built.
        override val matchCalendarRepository = database.calendarRepository
        override val favoriteRepository = database.favoriteRepository
    })
    // Built over the same result handler and settings as the matches component; only its
    // pageShareLinkInteractor is used below.
    val page = PageComponent.builder().dependencies(object : PageApi {
        override fun resultHandler() = utils.resultHandler
        override fun mainSettings() = settings.mainSettings
        override fun networkService() = network.provideItemDetailsSource()
    }).build()
    // Members are expression-bodied functions, so each call builds a fresh object where the right
    // side constructs one (the banner interactors, NoAdsDelegateFactory, the recordCalls proxies),
    // while the matches members return what the shared component holds.
    return object : TagMatchesDependencies {
        // Saving, removing and reading favourites all go through the same `matches`, which is also
        // returned as the second half of the pair.
        override fun saveFavoriteMatchesInfoInteractor() = matches.saveFavoriteMatchesInfoInteractor
        override fun removeFavoriteMatchesInfoInteractor() = matches.removeFavoriteMatchesInfoInteractor
        override fun getFavoriteMatchesInfoInteractor() = matches.getFavoriteMatchesInfoInteractor
        override fun pageShareLinkInteractor() = page.pageShareLinkInteractor
        override fun eventMediator() = utils.eventMediator
        // Built from a new, unkept list on every call, so nothing here can read its recorded
        // calls.
        override fun analyticsTracker() = recordCalls(AnalyticsTracker::class.java, mutableListOf())
        override fun resourceManager() = utils.resourceManager
        override fun navigationRouter() = navigation
        override fun getTournamentMatchesUseCase() = matches.getTournamentMatchesUseCase
        override fun getFooterBannerAdInteractor() = object : GetFooterBannerAdInteractor {
            // Each request fails with an IllegalStateException wrapped in Result2.Error, so no
            // footer banner model is ever produced; the header interactor below does the same.
            override suspend fun execute(): Result2<AdsFooterBannerModel> = Result2.Error(IllegalStateException("ads off"))
        }
        override fun getHeaderBannerAdInteractor() = object : GetHeaderBannerAdInteractor {
            override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("ads off"))
        }
        override fun dateUtils() = utils.dateUtils
        override fun tournamentMatchesInteractor() = matches.tournamentMatchesInteractor
        // A new NoAdsDelegateFactory on each call, matching the failing banner interactors.
        override fun adsDelegateFactory() = NoAdsDelegateFactory()
        override fun imageShareHandler() = recordCalls(ScreenWidgetsImageShareHandler::class.java, mutableListOf())
        override fun getTeamFiltersInteractor() = matches.getTeamFiltersInteractor
        override fun getMatchesInteractor() = matches.getMatchesInteractor
        // Built like the analytics tracker, from a fresh list on each call.
        override fun adsRepository() = recordCalls(AdsManager::class.java, mutableListOf())
    } to matches
}
