/*
 * Checks that two view models built by separate factories talk through the app's single event
 * mediator. The comments tab for u9 loads through the real comments stack against the
 * ContentServer, and the profile screen for the same user reacts with a RemoveTab side effect. A
 * coroutine on the main dispatcher collects the main view model's side effects into a list. stop()
 * cancels that scope before it closes the client and the server. Both view models read the profile
 * user id from the same arg_profile_user_id default argument.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.main.view_model

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.valvorix.common.common_bl.comments.data.CommentsRepositoryImpl
import com.valvorix.common.common_bl.comments.domain.GetCommentsInteractorImpl
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.source.impl.CommentsNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.mapper.ProfileCommentsUIMapper
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.state.ProfileCommentsStateReducer
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.view_model.ProfileCommentsViewModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.view_model.ProfileCommentsViewModelFactory
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.state.ProfileMainSideEffect
import contentserver.ContentServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile screen's view model and its comments tab as their factories build them, sharing the app's event mediator. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileMainScreenTest {
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val server = ContentServer().apply { start(0) }
    private val client = serverClient(server.url(), utils)
    /**
     * The collector runs in this scope on the main thread. It is cancelled in stop(), since
     * otherwise it would outlive the test.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        scope.cancel()
        client.second.dispose()
        server.stop()
    }

    /**
     * Builds the default arguments from which both factories read the profile user id.
     */
    private fun extras(userId: String) =
        MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, Bundle().apply { putString("arg_profile_user_id", userId) }) }

    @Test
    fun theCommentsTabLeavesTheProfileOfAUserWhoHasNoComments() {
        // The main view model is created first, so its effects are already being collected before
        // the comments tab can publish anything.
        val main = ProfileMainViewModelFactory(
            appNavigatorProvider = { recordCalls(NavigationRouter::class.java, mutableListOf()) },
            analyticsInteractorProvider = { recordCalls(ProfileAnalyticsTracker::class.java, mutableListOf()) },
            userDataLocalSourceProvider = { settings.userSettings },
            screensCounterProvider = { utils.screensCounter },
            eventMediatorProvider = { utils.eventMediator },
        ).create(ProfileMainViewModel::class.java, extras("u9"))
        val effects = mutableListOf<ProfileMainSideEffect>()
        // The assertion reads RemoveTab from this list, so collection has to start before the
        // comments tab loads.
        scope.launch { main.container.sideEffectFlow.collect { effects += it } }
        // The condition never holds, so this call only lets the main looper run for a short time,
        // which gives the launched collector time to subscribe.
        waitForMain(20) { false }

        val source = CommentsNetworkSourceImpl(client.first, CommentsMapper(), PaginationMapper())
        // This tab shares utils.eventMediator with the main view model, which is the only path its
        // event has to the RemoveTab effect. Its current user u1 differs from the profile user u9.
        val comments = ProfileCommentsViewModelFactory(
            getUserCommentsInteractor = { GetCommentsInteractorImpl(CommentsRepositoryImpl(source, utils.resultHandler)) },
            stateReducer = { ProfileCommentsStateReducer(ProfileCommentsUIMapper(utils.resourceManager)) },
            getCurrentUserIdInteractor = { object : GetCurrentUserIdInteractor { override suspend fun execute() = Result2.Success("u1") } },
            appNavigator = { recordCalls(NavigationRouter::class.java, mutableListOf()) },
            screensCounter = { utils.screensCounter },
            eventMediator = { utils.eventMediator },
            analyticsInteractor = { recordCalls(ProfileAnalyticsTracker::class.java, mutableListOf()) },
        ).create(ProfileCommentsViewModel::class.java, extras("u9"))
        // Only the container is read here; the check is on what the tab's load causes in the main
        // view model.
        comments.container.stateFlow.value
        waitForMain(1000) { effects.isNotEmpty() }

        // single() also fails if more than one effect arrived; the removed tab is the one at
        // position 1.
        assertEquals(1, (effects.single() as ProfileMainSideEffect.RemoveTab).position)
    }
}
