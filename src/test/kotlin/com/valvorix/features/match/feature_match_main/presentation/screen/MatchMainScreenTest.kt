/*
 * Opens the match page in a Robolectric FragmentActivity and checks that the match's tabs become
 * pager pages and that the requested start tab is the one shown. openMatch wires everything up
 * before the fragment exists. It builds a network component aimed at the local ContentServer, a
 * MatchMainComponentDependencies object over real network sources, and one reflective proxy for
 * each tab's dependency interface. It then publishes all of these as Providers in HostApp's map.
 * Interfaces with no real object behind them are answered by offline(). stop() runs after each
 * test to destroy the activity, reset the endpoint override kept in settings and stop the server.
 */
package com.valvorix.features.match.feature_match_main.presentation.screen

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.data.MatchesRepositoryImpl
import com.valvorix.common.common_bl.matches.domain.impl.MatchDetailsLoader
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_ui.presentation.ui_model.LoadUIStateType
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.di.buildNetworkComponent
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.feature_chat.di.FeatureChatDependencies
import com.valvorix.features.match.feature_match_header.di.MatchHeaderDependencies
import com.valvorix.features.match.feature_match_home.di.MatchHomeDependencies
import com.valvorix.features.match.feature_match_main.di.MatchMainComponentDependencies
import com.valvorix.features.match.feature_match_main.presentation.screen.view_model.MatchMainViewModel
import com.valvorix.features.match.feature_match_squad.di.MatchSquadDependencies
import com.valvorix.features.match.feature_match_statistics.di.FeatureMatchStatisticsDependencies
import com.valvorix.features.match.feature_match_table.di.MatchTableDependencies
import contentserver.ContentServer
import java.io.IOException
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.runBlocking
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
 * The match page as the app opens it (MatchMainFragment.newFragment, its component and view model): the match's tabs
 * from the content server become the pager's pages, each one the tab fragment the app registers dependencies for.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MatchMainScreenTest.HostApp::class)
class MatchMainScreenTest {

    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * JUnit builds a new instance for each test method, so every test gets its own started server.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private var host: ActivityController<FragmentActivity>? = null
    private val navigationCalls = mutableListOf<String>()

    @After
    fun stop() {
        host?.destroy()
        // Settings outlive this instance, so the endpoint override left by pointing the network at
        // this server is overwritten before the server stops; this keeps later tests in the JVM
        // from reaching a stopped server.
        runBlocking { settings.networkSettings.setOverwrittenEndpointUrl("") }
        server.stop()
    }

    /** The network component as the app builds it, its endpoint setting pointed at the content server. */
    private fun network() = buildNetworkComponent(server.url(), settings, utils)

    /**
     * A tab's dependencies: the network sources and utilities are the real ones, every interactor (ads, user,
     * favourites, settings...) answers as if offline, so each tab loads its content from the server on its own.
     */
    private fun <T> tab(type: Class<T>, network: NetworkComponent): T {
        // Order matters here: the first object whose class fits a method's return type answers
        // that method. A return type matched by none goes to offline(), which gives a fresh
        // offline proxy for an interface and null for a class.
        val real = listOf(
            network.provideArticleSource(), network.provideProfileUpdateSource(), utils.resourceManager, utils.eventMediator,
            utils.resultHandler, utils.authNotification, DateUtils.getInstance(), settings.mainSettings,
        )
        // Calls are answered by return type alone, ignoring the method name and arguments, so two
        // methods with the same return type get the same object.
        @Suppress("UNCHECKED_CAST")
        return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            real.firstOrNull { method.returnType.isInstance(it) } ?: offline(method.returnType)
        } as T
    }

    private fun offline(type: Class<*>): Any? = if (!type.isInterface) null else
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
            when {
                // Object methods reach the handler too. The Proxy API passes null args for
                // no-argument calls, so these branches give identity-based hashCode and equals and
                // a readable name.
                method.name == "hashCode" && args == null -> System.identityHashCode(proxy)
                method.name == "equals" && args?.size == 1 -> proxy === args[0]
                method.name == "toString" && args == null -> "offline ${type.simpleName}"
                // A Kotlin suspend function compiles to a method with a trailing Continuation
                // parameter, so each suspend call returns Result2.Error at once without
                // suspending; every other method returns null.
                method.parameterTypes.lastOrNull() == Continuation::class.java -> Result2.Error(IOException("offline"))
                else -> null
            }
        }

    private fun openMatch(matchId: String, startTab: MatchTab): Pair<MatchMainFragment, MatchMainViewModel> {
        // One network component serves the main dependencies and all six tab proxies, so every tab
        // talks to the same server.
        val network = network()
        val main = object : MatchMainComponentDependencies {
            // Each call builds a new loader over the real post, poll and match poll sources, while
            // the favourites and match calendar repositories answer from offline().
            override fun getMatchesRepository() = MatchDetailsLoader(
                MatchesRepositoryImpl(
                    settings.mainSettings, network.providePostSource(), network.providePollSource(), utils.resultHandler,
                    offline(com.valvorix.core.core_database.domain.FavoriteRepository::class.java) as com.valvorix.core.core_database.domain.FavoriteRepository,
                    offline(com.valvorix.core.core_database.domain.MatchCalendarRepository::class.java) as com.valvorix.core.core_database.domain.MatchCalendarRepository,
                    network.provideMatchPollSource(),
                )
            )
            override fun getShareTool(): ScreenWidgetsImageShareHandler = recordCalls(ScreenWidgetsImageShareHandler::class.java, mutableListOf())
            override fun getEventMediator() = utils.eventMediator
            override fun getResourceManager() = utils.resourceManager
            override fun getNavigator(): NavigationRouter = recordCalls(NavigationRouter::class.java, navigationCalls)
            override fun getUserSessionRepository() = offline(GetCurrentUserInfoInteractor::class.java) as GetCurrentUserInfoInteractor
            override fun getScreensCounter(): ScreensCounter = recordCalls(ScreensCounter::class.java, mutableListOf())
            override fun getDiscussionsRepository() = offline(GetUnreadDiscussionsCountInteractor::class.java) as GetUnreadDiscussionsCountInteractor
            override fun getUserRepository() = offline(GetCurrentUserIdInteractor::class.java) as GetCurrentUserIdInteractor
        }
        (RuntimeEnvironment.getApplication() as HostApp).dependencies = mapOf(
            MatchMainComponentDependencies::class.java to Provider { main },
        ) + listOf(
            MatchHeaderDependencies::class.java, MatchHomeDependencies::class.java, FeatureMatchStatisticsDependencies::class.java,
            MatchSquadDependencies::class.java, MatchTableDependencies::class.java, FeatureChatDependencies::class.java,
        ).associateWith { type -> Provider { tab(type, network) } }
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        host = controller
        val fragment = MatchMainFragment.newFragment(matchId, startTab)
        // commitNow runs the transaction synchronously, so the fragment's view exists when this
        // function returns.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Over the fragment's own store, the provider returns an instance already stored under the
        // class's default key and only otherwise creates one with the fragment's factory.
        return fragment to ViewModelProvider(fragment, fragment.viewModelFactory)[MatchMainViewModel::class.java]
    }

    @Test
    fun anEndedMatchOpensOnTheAskedTabWithAPageForEachOfItsTabs() {
        val (fragment, viewModel) = openMatch("4001", MatchTab.TABLE)
        // Tabs appearing means the match details have loaded. The never-true wait that follows
        // runs all 30 tries, giving the pager and tab fragments time to settle before the state is
        // read.
        waitForMain { viewModel.container.stateFlow.value.tabs.isNotEmpty() }
        waitForMain(tries = 30) { false }
        val state = viewModel.container.stateFlow.value
        assertEquals(LoadUIStateType.NONE, state.loadingState)
        // Chat is filtered out so that the check holds whether or not the match offers that tab;
        // the remaining tabs must come in exactly this order.
        assertEquals(listOf(MatchTab.MAIN, MatchTab.STATISTICS, MatchTab.SQUAD, MatchTab.TABLE), state.tabs.filter { it != MatchTab.CHAT })
        val pager = fragment.requireView().findViewById<androidx.viewpager2.widget.ViewPager2>(com.valvorix.features.match.feature_match_main.MatchMainIds.viewPagerId)!!
        // There is one page per tab, chat included. With these four tabs and no chat, currentItem
        // must be 3 for TABLE.
        assertEquals(state.tabs.size, pager.adapter!!.itemCount)
        // the start tab asked for is the one shown
        assertEquals(state.tabs.indexOf(MatchTab.TABLE), pager.currentItem)
        // the header sits above the pages
        assertTrue(fragment.childFragmentManager.findFragmentByTag("match_header_tag") != null)
    }
}
