/*
 * Drives the notifications screen's view model end to end. Each factory provider builds a real
 * interactor over one DiscussionsRepositoryImpl, whose network source talks to the ContentServer
 * through the client that serverClient makes. Authentication goes through the same client and
 * settings, so signing in or logging out before viewModel() decides what the first load returns.
 * The tests read the state flow through discussions(), which keeps only the discussion rows as id
 * and unread-count pairs. Navigation calls land in the shared navigation list. JUnit builds a new
 * instance for each test, so every field, the server included, is fresh for each test and is torn
 * down in stop().
 */
package com.valvorix.feature.feature_profile.presentation.screen.notifications

import android.app.Application
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_auth.authInteractor
import com.valvorix.core.core_auth.runWithMainLooper
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.DiscussionsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.source.impl.DiscussionsNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.feature.feature_profile.data.repository.DiscussionsRepositoryImpl
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.discussions.impl.DiscussionsPagedImpl
import com.valvorix.feature.feature_profile.domain.interactor.discussions.impl.DiscussionsRepliesImpl
import com.valvorix.feature.feature_profile.domain.interactor.discussions.impl.UserDiscussionsImpl
import com.valvorix.feature.feature_profile.presentation.screen.notifications.state.model.DiscussionItem
import com.valvorix.feature.feature_profile.presentation.screen.notifications.state.reducer.NotificationsReducer
import com.valvorix.feature.feature_profile.presentation.screen.notifications.view_model.NotificationsViewModelFactory
import com.valvorix.feature.feature_profile.presentation.screen.notifications.view_model.ProfileNotificationsViewModel
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile notifications (the user's discussions) as their view model factory builds them, against the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileNotificationsTest {
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * Fields initialize from top to bottom, so the server is started before serverClient reads its
     * url on the next line.
     */
    private val server = ContentServer().apply { start(0) }
    /**
     * client is a pair: first is handed to every network user in this file, and second is disposed
     * after each test.
     */
    private val client = serverClient(server.url(), utils)
    private val auth = authInteractor(client.first, utils, settings)
    /**
     * The repository and the auth interactor share one client and one settings component, so the
     * state a sign-in leaves behind is what the discussion requests run with.
     */
    private val repository = DiscussionsRepositoryImpl(
        DiscussionsNetworkSourceImpl(client.first, DiscussionsMapper(NetworkMapper(), CommentsMapper()), CommentsMapper(), LanguageMapper()),
        utils.resultHandler,
        settings.mainSettings,
        settings.userSettings,
    )
    /**
     * Collects the recorded NavigationRouter calls; the first test expects entries such as
     * "showDiscussionScreen c1".
     */
    private val navigation = mutableListOf<String>()

    @After
    fun stop() {
        client.second.dispose()
        server.stop()
    }

    /**
     * Each dependency is a lambda that the factory calls. A new UserDiscussionsImpl,
     * DiscussionsRepliesImpl and reducer wrap the shared repository, and analytics calls go to a
     * list that no test reads.
     */
    private fun viewModel() = NotificationsViewModelFactory(
        getCurrentUserDiscussionsInteractor = { UserDiscussionsImpl(repository) },
        getDiscussionUnreadCountInteractor = { DiscussionsRepliesImpl(repository) },
        notificationsStateReducer = { NotificationsReducer(NotificationsState(utils.resourceManager)) },
        analyticsInteractor = { recordCalls(ProfileAnalyticsTracker::class.java, mutableListOf()) },
        eventMediator = { utils.eventMediator },
        appNavigator = { recordCalls(NavigationRouter::class.java, navigation) },
    ).create(ProfileNotificationsViewModel::class.java, MutableCreationExtras())

    /**
     * Rows that are not discussions, such as ErrorItem, are filtered out, so a screen showing only
     * an error gives an empty list; the pairs keep the screen's row order.
     */
    private fun ProfileNotificationsViewModel.discussions() =
        container.stateFlow.value.items.filterIsInstance<DiscussionItem>().map { it.id to it.unreadCount }

    @Test
    fun theSignedInUserSeesTheirDiscussionsAndAReadOneLosesItsUnreadCountOnReturn() {
        // Signing in before the view model exists means its first load already runs as this user.
        runWithMainLooper { auth.signInByLoginPass("fan@example.com", "dynamo1927") }
        val viewModel = viewModel()

        // The load is asynchronous, so the test lets the main looper run until rows appear before
        // it checks them.
        waitForMain { viewModel.discussions().isNotEmpty() }
        // The rows come back in this order, and only c1 has unread replies: two of them.
        assertEquals(listOf("c7" to 0, "c1" to 2, "c5" to 0), viewModel.discussions())

        // Opening a discussion only navigates; c1's count stays at 2 until the thread is marked
        // read below.
        viewModel.openDiscussion("c1")
        assertEquals(listOf("showDiscussionScreen c1"), navigation)
        // The discussion screen marks the thread read up to now.
        runWithMainLooper { DiscussionsPagedImpl(repository).execute("c1", System.currentTimeMillis() / 1000) }
        // Resuming makes the view model load again, which picks up c1's new count; the wait is
        // needed because that reload is also asynchronous.
        viewModel.onScreenResumed()
        waitForMain { viewModel.discussions().contains("c1" to 0) }
        // c1 drops from 2 to 0, while the order and the other counts stay the same.
        assertEquals(listOf("c7" to 0, "c1" to 0, "c5" to 0), viewModel.discussions())
    }

    @Test
    fun aGuestGetsTheErrorRowAndNoDiscussions() {
        // Logging out first makes the initial load fail, and the screen shows that failure as an
        // ErrorItem row.
        runWithMainLooper { auth.logout() }
        val viewModel = viewModel()

        waitForMain { viewModel.container.stateFlow.value.items.any { it is ErrorItem } }
        // Comparing the classes of all rows checks that the error row is the only row, not just
        // that it is present.
        assertEquals(listOf(ErrorItem::class.java), viewModel.container.stateFlow.value.items.map { it.javaClass })
        assertTrue(viewModel.discussions().isEmpty())
    }
}
