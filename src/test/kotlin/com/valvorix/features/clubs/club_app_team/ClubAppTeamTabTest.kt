/*
 * Opens ClubAppTeamFragment in a Robolectric FragmentActivity whose application maps three
 * dependency interfaces to Providers. They are a hand-built ClubAppTeamComponent for the frame,
 * the squad dependencies, and a TagTransfersComponent for the transfers page. Both pages reach a
 * local ContentServer through the client from serverClient, while ads, news, the user id, the
 * subscription check and the unread count come from fixed stubs. The single test installs the map
 * before committing the fragment and reads state through the fragment's ClubAppTeamViewModel. It
 * then waits for the two child pages, switches tabs and taps the avatar. stop destroys the
 * activity, resets the squad holder and disposes the client before stopping the server.
 */
package com.valvorix.features.clubs.club_app_team

import com.valvorix.common.common_bl.tournaments.domain.GetTournamentParticipantsInteractor
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.news.domain.NewsInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.transfers.di.DaggerTransfersComponent
import com.valvorix.common.common_bl.transfers.di.TransfersDependencies
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.TagTeamTransfersMapper
import com.valvorix.core.core_network.mapper.TransferWindowsMapper
import com.valvorix.core.core_network.mapper.TransfersMapper
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.models.news.NewsIntent
import com.valvorix.core.core_network.source.impl.TransfersNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.clubs.club_app_team.databinding.ClubAppTeamFragmentBinding
import com.valvorix.features.clubs.club_app_team.di.ClubAppTeamComponent
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamFragment
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamTabType
import com.valvorix.features.clubs.club_app_team.presentation.screen.view_model.ClubAppTeamViewModel
import com.valvorix.features.tags.feature_tag_squad.di.SquadComponentHolder
import com.valvorix.features.tags.feature_tag_squad.di.SquadDependencies
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadFragment
import com.valvorix.features.tags.feature_tag_squad.squadTabDependencies
import com.valvorix.features.tags.feature_tag_transfers.di.TagTransfersComponent
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.TagTeamTransfersFragment
import contentserver.ContentServer
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The club app's team tab as MainActivity's tab factory opens it (ClubAppTeamFragment.newInstance(clubId, statObjectId)):
 * its frame through the ClubAppTeamComponent the app registers, its two pages through the squad and transfers
 * dependencies the app registers, over the content server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ClubAppTeamTabTest.HostApp::class)
class ClubAppTeamTabTest {
    /**
     * The test stores its three dependency Providers here, keyed by interface class, before adding
     * the fragment; the map starts empty.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Port 0 picks any free port; the client below is built from server.url().
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * A pair: first is the client handed to the squad and transfers sources, second is disposed in
     * stop().
     */
    private val connection = serverClient(server.url(), utils, "en")
    private val navigation = mutableListOf<String>()
    /**
     * Lazy, so setup() builds the activity on first use, which comes after the test has installed
     * the dependencies.
     */
    private val activity = lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup() }

    @After
    fun stop() {
        // The activity goes first, so its fragments are torn down before the squad holder is
        // reset, the client is disposed and the server stops.
        activity.value.destroy()
        SquadComponentHolder.reset()
        connection.second.dispose()
        server.stop()
    }

    /** The frame's seven dependencies: a signed-out user with two unread discussions. */
    private val club = object : ClubAppTeamComponent {
        // Always answers false for the top bar subscription button.
        override fun getSubscriptionsInteractor() = object : CheckShouldShowTopBarSubscriptionButtonInteractor {
            override suspend fun execute(): Result2<Boolean> = Result2.Success(false)
        }
        override fun getEventMediator() = utils.eventMediator
        override fun getAnalyticsInteractor() = recordCalls(AnalyticsTracker::class.java, mutableListOf())
        // The frame's router calls land in the list the final assertion checks.
        override fun getNavigator() = recordCalls(NavigationRouter::class.java, navigation)
        override fun getScreensCounter() = utils.screensCounter
        override fun getUserInteractor() = object : GetCurrentUserIdInteractor {
            override suspend fun execute(): Result2<String> = Result2.Success("")
        }
        // Two unread discussions, which the test expects to switch state().unreadDiscussions on.
        override fun getDiscussionsInteractor() = object : GetUnreadDiscussionsCountInteractor {
            override suspend fun execute(): Result2<Int> = Result2.Success(2)
        }
    }

    /**
     * Both ad interactors return Result2.Error on every call.
     */
    private val noFooterAd = object : GetFooterBannerAdInteractor {
        override suspend fun execute(): Result2<AdsFooterBannerModel> = Result2.Error(IllegalStateException("ads off"))
    }
    private val noHeaderAd = object : GetHeaderBannerAdInteractor {
        override suspend fun execute(): Result2<AdsHeaderBannerModel> = Result2.Error(IllegalStateException("ads off"))
    }

    /**
     * Builds the squad page's dependencies over the same client, utils and settings each time the
     * Provider is asked.
     */
    private fun squad() = squadTabDependencies(connection.first, utils, settings)

    private fun transfers(): TagTransfersComponent {
        // One NetworkMapper shared by the transfers and team transfers mappers.
        val common = NetworkMapper()
        // Built per test: TransfersComponent.create keeps the first caller's graph (this test's server) for the whole JVM.
        val api = DaggerTransfersComponent.builder().transfersDependencies(object : TransfersDependencies {
            // A transfers source built directly on this test's client, so its requests go to this
            // test's server.
            override fun getTransfersNetworkSource() = TransfersNetworkSourceImpl(
                connection.first, TransfersMapper(LanguageMapper(), common), TagTeamTransfersMapper(LanguageMapper(), common), TransferWindowsMapper(),
            )
            override fun getSettingsLocalSource() = settings.mainSettings
            override fun getResultHandler() = utils.resultHandler
            override fun getTransfersUtil() = utils.appUtils
        }).build()
        return object : TagTransfersComponent {
            // The interactor getters read from api on each access, while the members without get()
            // are set once when this object is created.
            override val getTeamTransferWindowsInteractor get() = api.getTeamTransferWindowsInteractor
            override val getTournamentTransfersInteractor get() = api.getTournamentTransfersInteractor
            // A list separate from navigation, so the final assertion sees only the frame's calls.
            override val navigationRouter = recordCalls(NavigationRouter::class.java, mutableListOf())
            override val getTournamentTransferWindowsInteractor get() = api.getTournamentTransferWindowsInteractor
            override val getTeamTransfersInteractor get() = api.getTeamTransfersInteractor
            override val transfersUtil = utils.appUtils
            override val eventMediator = utils.eventMediator
            override val analyticsTracker = recordCalls(AnalyticsTracker::class.java, mutableListOf())
            override val resourceManager = utils.resourceManager
            override val getFooterBannerAdInteractor = noFooterAd
            override val getHeaderBannerAdInteractor = noHeaderAd
            override val dateUtils = utils.dateUtils
            override val imageShareHandler = recordCalls(ImageShareHandler::class.java, mutableListOf())
            override val getTournamentParticipantsInteractor = recordCalls(GetTournamentParticipantsInteractor::class.java, mutableListOf())
            // News always succeeds with no items and no next page.
            override val newsInteractor = object : NewsInteractor {
                override suspend fun execute(intent: NewsIntent): Result2<FeedResponse> =
                    Result2.Success(FeedResponse(news = emptyList(), hasNextPage = false))
            }
        }
    }

    @Test
    fun theTeamTabOpensLineUpAndTransfersPagesAndASignedOutBellOpensSignIn() {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies = mapOf(
            ClubAppTeamComponent::class.java to Provider { club },
            SquadDependencies::class.java to Provider { squad() },
            TagTransfersComponent::class.java to Provider { transfers() },
        )
        // The dependency map must already be in place when this fragment is added.
        val fragment = ClubAppTeamFragment.newInstance("1047809", "2001")
        // commitNow runs the add at once, so the view exists for the binding below.
        activity.value.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Uses the fragment's own store and factory, so if the fragment has already made its
        // ClubAppTeamViewModel under the default key, this returns that same instance.
        val viewModel = ViewModelProvider(fragment.viewModelStore, fragment.viewModelFactory, fragment.defaultViewModelCreationExtras)[ClubAppTeamViewModel::class.java]
        // Lambdas, so each call reads the current state and child fragments rather than a
        // snapshot.
        val state = { viewModel.container.stateFlow.value }
        val pages = { fragment.childFragmentManager.fragments.map { it.javaClass } }
        // Both conditions are needed: the unread flag comes from the frame's interactor, and the
        // two pages appear as child fragments.
        waitForMain { state().unreadDiscussions && pages().size == 2 }

        // Line-up first, then transfers; the resumed screen asked for the unread count and lit the bell.
        assertTrue(state().unreadDiscussions)
        // Compared as a set, so this line checks only which pages exist; order is covered by the
        // selected tab and tab titles below.
        assertEquals(setOf(SquadFragment::class.java, TagTeamTransfersFragment::class.java), pages().toSet())
        assertEquals(ClubAppTeamTabType.LINE_UP, state().selectedTab)
        val binding = ClubAppTeamFragmentBinding.bind(fragment.requireView())
        // Titles are read through the tab layout, in tab order.
        assertEquals(listOf("Line up", "Transfers"), (0 until binding.tabLayout.tabCount).map { "${binding.tabLayout.getTabAt(it)?.text}" })

        // Selecting tab 1 must move both the state and the view pager.
        binding.tabLayout.getTabAt(1)!!.select()
        waitForMain { state().selectedTab == ClubAppTeamTabType.TRANSFERS }
        assertEquals(ClubAppTeamTabType.TRANSFERS, state().selectedTab)
        assertEquals(1, binding.viewPager.currentItem)

        // No user id: the bell opens sign-in rather than the notifications.
        binding.avatarImage.performClick()
        waitForMain { navigation.isNotEmpty() }
        // Only the method name before the first space is compared, so any arguments of the call
        // are ignored.
        assertEquals(listOf("showProfileSignInScreen"), navigation.map { it.substringBefore(' ') })
    }
}
