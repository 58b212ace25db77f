/*
 * Opens a user's comments tab through ProfileCommentsViewModelFactory, with a real comments
 * interactor, repository and network source against the ContentServer, and checks what it renders,
 * publishes and navigates to. Each openTab() call builds a new client and keeps its header
 * provider in headers, so the previous provider is disposed first and the last one is disposed in
 * stop(). The current user comes from a GetCurrentUserIdInteractor that answers currentUserId, so
 * passing the same id as the profile user opens the user's own tab. Event mediator and navigator
 * calls are recorded into events and navigation, and the tests compare them as strings.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.comments.view_model

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.valvorix.common.common_bl.comments.data.CommentsRepositoryImpl
import com.valvorix.common.common_bl.comments.domain.GetCommentsInteractorImpl
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.UserCommentParentObjectContentType
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.source.impl.CommentsNetworkSourceImpl
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.mapper.ProfileCommentsUIMapper
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.CommentsHeaderUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.ParentObjectUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.model.ProfileCommentUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.comments.state.ProfileCommentsStateReducer
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A user's comments tab as its view model factory builds it, over the comments component and the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileCommentsTabTest {
    private val utils = buildAppComponent()
    private val server = ContentServer().apply { start(0) }
    /**
     * This is lateinit because a client is made only inside openTab. The isInitialized checks
     * cover a test that never opens a tab and the first openTab call.
     */
    private lateinit var headers: HeaderInterceptorProvider
    /**
     * Each entry records one event mediator call, with the event reduced to its DomainEvent type;
     * after trimming, the tests expect "publish hide_profile_comments_tab".
     */
    private val events = mutableListOf<String>()
    private val navigation = mutableListOf<String>()

    @After
    fun stop() {
        if (::headers.isInitialized) headers.dispose()
        server.stop()
    }

    /**
     * currentUserId defaults to u1, so any other userId opens someone else's tab; the second test
     * passes u9 for both to get an own tab.
     */
    private fun openTab(userId: String, currentUserId: String = "u1"): ProfileCommentsViewModel {
        // One test opens two tabs, so the earlier header provider is disposed before it is
        // replaced.
        if (::headers.isInitialized) headers.dispose()
        val (client, headerProvider) = serverClient(server.url(), utils)
        headers = headerProvider
        val source = CommentsNetworkSourceImpl(client, CommentsMapper(), PaginationMapper())
        val factory = ProfileCommentsViewModelFactory(
            getUserCommentsInteractor = { GetCommentsInteractorImpl(CommentsRepositoryImpl(source, utils.resultHandler)) },
            stateReducer = { ProfileCommentsStateReducer(ProfileCommentsUIMapper(utils.resourceManager)) },
            getCurrentUserIdInteractor = {
                object : GetCurrentUserIdInteractor {
                    override suspend fun execute() = Result2.Success(currentUserId)
                }
            },
            appNavigator = { recordCalls(NavigationRouter::class.java, navigation) },
            screensCounter = { utils.screensCounter },
            eventMediator = { recordCalls(EventMediator::class.java, events) { (it as? DomainEvent)?.type ?: "" } },
            analyticsInteractor = { recordCalls(ProfileAnalyticsTracker::class.java, mutableListOf()) },
        )
        // The factory reads the profile user id from the default-arguments bundle under
        // arg_profile_user_id.
        val extras = MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, Bundle().apply { putString("arg_profile_user_id", userId) }) }
        return factory.create(ProfileCommentsViewModel::class.java, extras)
    }

    private fun ProfileCommentsViewModel.state() = container.stateFlow.value

    @Test
    fun anotherUsersCommentsLoadNewestFirstUnderTheOtherUserHeader() {
        val viewModel = openTab("u3")
        // The wait ends on either outcome, so a failed load stops it too. Comparing the error's
        // text with null then prints that error in the failure message.
        waitForMain(1000) { viewModel.state().comments.isNotEmpty() || viewModel.state().error != null }
        assertEquals(null, viewModel.state().error?.toString())

        val items = viewModel.state().renderItems.items
        val header = items.first() as CommentsHeaderUIModel
        // The first render item is the header, and its title is the other-user string because u3
        // differs from the current user u1.
        assertEquals(utils.resourceManager.getString(StringResourceIds.commentsTitleOtherUser), header.title)
        val comments = items.drop(1).map { it as ProfileCommentUIModel }
        // The comments follow the header in the newest-first order the test name gives: c4, then
        // c2, then c5.
        assertEquals(listOf("c4", "c2", "c5"), comments.map { it.id })
        // c4 answers c1 and quotes it; the post comment names its post
        assertTrue(comments[0].showParentComment && comments[0].parentComment != null)
        assertEquals(UserCommentParentObjectContentType.POST, comments[2].parentObject.type)
        // Loading another user's comments publishes nothing, and in particular no hide event.
        assertEquals(emptyList<String>(), events)
    }

    @Test
    fun ownTabWithoutCommentsIsHiddenAndAFailedLoadHidesItToo() {
        val own = openTab("u9", currentUserId = "u9")
        // The wait needs both a page counter past 1 and a published event, so it ends only once
        // the load has finished and the hide event has gone out.
        waitForMain(1000) { own.state().page > 1 && events.isNotEmpty() }
        assertEquals(listOf("publish hide_profile_comments_tab"), events.map { it.trim() })
        assertTrue(own.state().renderItems.items.isEmpty())

        // The list is cleared so the second half sees only the failed tab's events.
        events.clear()
        // With the server stopped, the new tab's request fails. A failed load of another user's
        // tab publishes the same hide event as an empty own tab does.
        server.stop()
        val failed = openTab("u3")
        waitForMain(1000) { failed.state().error != null && events.isNotEmpty() }
        assertEquals(listOf("publish hide_profile_comments_tab"), events.map { it.trim() })
        assertTrue(failed.state().error != null)
    }

    @Test
    fun parentTitlesOpenTheNewsOrThePostAndCommentsOpenTheirThread() {
        val viewModel = openTab("u3")
        waitForMain(1000) { viewModel.state().comments.isNotEmpty() }
        // Cleared after the load so that only the three clicks below are compared.
        navigation.clear()

        // Parent titles route by content type: NEWS goes to the news screen and POST to the post
        // screen, each with the id and a null second argument.
        viewModel.onParentContentTitleClick(ParentObjectUIModel("7001", "News", UserCommentParentObjectContentType.NEWS))
        viewModel.onParentContentTitleClick(ParentObjectUIModel("8001", "Post", UserCommentParentObjectContentType.POST))
        // A comment click opens the comments screen for the parent object's id.
        viewModel.onCommentClick(ParentObjectUIModel("8001", "Post", UserCommentParentObjectContentType.POST))
        // The test waits for all three entries before comparing, in case any of them is recorded
        // after its click returns.
        waitForMain { navigation.size == 3 }

        assertEquals(listOf("showNewsContentScreen 7001 null", "showPostContentScreen 8001 null", "showCommentsScreen 8001"), navigation)
    }
}
