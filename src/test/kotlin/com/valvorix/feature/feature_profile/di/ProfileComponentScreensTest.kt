/*
 * Builds DaggerProfileComponent from a reflective ProfileDependencies proxy and injects profile
 * fragments with it. It then creates their view models from the injected factories, with the
 * fragment arguments passed in creation extras. A ContentServer is started for each test, and the
 * client and auth interactor are built on its URL, so posts, profiles and discussions load over
 * the network source implementations. Most collaborators that only need to exist are call
 * recorders; the current-user, vote and countries interactors return fixed successes. Each test
 * reads the container state after waiting on the Main thread for a loaded condition.
 */
package com.valvorix.feature.feature_profile.di

import android.app.Application
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.example.feature_comments_api.domain.interactor.action.SendCommentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserCommentInteractor
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.DiscussionsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.source.impl.DiscussionsNetworkSourceImpl
import com.valvorix.feature.feature_profile.presentation.screen.discussion.DiscussionFragment
import com.valvorix.feature.feature_profile.presentation.screen.discussion.model.ContentHeader
import com.valvorix.feature.feature_profile.presentation.screen.discussion.model.SortSection
import com.valvorix.feature.feature_profile.presentation.screen.discussion.view_model.DiscussionViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.admin.domain.AddReactionsToContentInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.features.feature_vote_core.domain.ContentVoteResult
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.country.Country
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_auth.authInteractor
import com.valvorix.core.core_auth.runWithMainLooper
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.CountryMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.mapper.UserProfileMapper
import com.valvorix.core.core_network.source.impl.ProfileNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.feature.feature_profile.presentation.screen.edit.ProfileEditFragment
import com.valvorix.feature.feature_profile.presentation.screen.edit.view_model.ProfileEditViewModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.ProfileInfoHeaderFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.view_model.ProfileInfoHeaderViewModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.ProfilePostsFragment
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.model.StatusTitleUIModel
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.view_model.ProfilePostsViewModel
import contentserver.ContentServer
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The profile screens' view models as DaggerProfileComponent injects their factories into the
 * fragments, loading from and saving to the content server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileComponentScreensTest {
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * The server has to be running before the client is built, because the client is made from
     * server.url(); field initialization order keeps this.
     */
    private val server = ContentServer().apply { start(0) }
    /**
     * client is a pair: first is the network client passed to sources and auth, and second is
     * disposed after each test.
     */
    private val client = serverClient(server.url(), utils)
    /**
     * Sign-in goes through this interactor against the same server, sharing the settings stores
     * that the component also uses.
     */
    private val auth = authInteractor(client.first, utils, settings)
    /**
     * Navigation calls are recorded here; no test asserts on them.
     */
    private val navigation = mutableListOf<String>()

    @After
    fun stop() {
        client.second.dispose()
        server.stop()
    }

    /**
     * Each call builds a new component from the same values. A test that needs two screens on one
     * graph calls this once and injects both fragments from the result.
     */
    private fun component(): ProfileComponent {
        val tags = TagMapper(NetworkMapper())
        // Keys must equal the ProfileDependencies method names, because the proxy looks values up
        // by the called method's name.
        val values = mapOf<String, Any>(
            "userPostSource" to ProfileNetworkSourceImpl(
                client.first, UserProfileMapper(CountryMapper()),
                PostMapper(tags, UserMapper(), NetworkMapper(), BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
            ),
            "userDataLocalSource" to settings.userSettings,
            "settingsLocalSource" to settings.mainSettings,
            "resultHandler" to utils.resultHandler,
            "resourceManager" to utils.resourceManager,
            "coroutineDispatchers" to utils.dispatchers,
            "analyticsTracker" to recordCalls(AnalyticsTracker::class.java, mutableListOf()),
            "navigationRouter" to recordCalls(NavigationRouter::class.java, navigation),
            "profileUpdateNotificator" to utils.profileUpdateNotificator,
            "commentCountNotificator" to utils.commentCountNotificator,
            "appUtils" to utils.resourceHelper,
            "eventMediator" to utils.eventMediator,
            "authNotificationController" to utils.authNotification,
            "getCurrentUserInfoInteractor" to object : GetCurrentUserInfoInteractor {
                override suspend fun execute() = Result2.Success(UserInfoModel())
            },
            "voteInteractor" to object : VoteInteractor {
                override suspend fun makeVote(contentId: String, contentType: ContentType, voteResult: VoteResult, voteRatingModel: VoteRatingModel, extra: String) =
                    Result2.Success(voteRatingModel)
                override fun subscribeToVoteChanges(contentId: String, contentType: ContentType, extra: String) = emptyFlow<ContentVoteResult>()
            },
            "complaintsInteractor" to recordCalls(ComplaintsInteractor::class.java, mutableListOf()),
            "adsRepository" to recordCalls(AdsManager::class.java, mutableListOf()),
            "addReactionsToContentInteractor" to recordCalls(AddReactionsToContentInteractor::class.java, mutableListOf()),
            "permanentlyBanUserInteractor" to recordCalls(PermanentlyBanUserInteractor::class.java, mutableListOf()),
            "temporaryBanUserInteractor" to recordCalls(TemporaryBanUserInteractor::class.java, mutableListOf()),
            "deleteUserPostInteractor" to recordCalls(DeleteUserPostInteractor::class.java, mutableListOf()),
            "liveSource" to DiscussionsNetworkSourceImpl(
                client.first, DiscussionsMapper(NetworkMapper(), CommentsMapper()), CommentsMapper(), LanguageMapper(),
            ),
            "sendCommentInteractor" to recordCalls(SendCommentInteractor::class.java, mutableListOf()),
            "deleteCommentInteractor" to recordCalls(DeleteCommentInteractor::class.java, mutableListOf()),
            "editCommentInteractor" to recordCalls(EditCommentInteractor::class.java, mutableListOf()),
            "deleteUserCommentInteractor" to recordCalls(DeleteUserCommentInteractor::class.java, mutableListOf()),
            "getCountriesInteractor" to object : GetCountriesInteractor {
                // Two countries are enough for the edit screen to have a list to choose from.
                override suspend fun execute() = Result2.Success(listOf(Country("ua", "Ukraine", ""), Country("pl", "Poland", "")))
            },
            "screensCounter" to utils.screensCounter,
        )
        // Object methods are answered directly, so toString, hashCode or equals calls on the
        // dependencies never reach the map lookup. Any other method without a map entry throws
        // UnsupportedOperationException carrying its name, so a dependency the graph needs but
        // this map lacks shows up as a failure naming it.
        val dependencies = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileDependencies::class.java)) { proxy, method, args ->
            when (method.name) {
                "toString" -> "ProfileDependencies"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> values[method.name] ?: throw UnsupportedOperationException(method.name)
            }
        } as ProfileDependencies
        return DaggerProfileComponent.builder().profileDependencies(dependencies).build()
    }

    /**
     * DEFAULT_ARGS_KEY is the extra androidx uses for a screen's default arguments, so key must be
     * the argument name the view model reads. For example, the posts screen gets
     * arg_profile_user_id = u1. factory.get() resolves the lazily injected factory at that point.
     */
    private fun <T : ViewModel> create(factory: dagger.Lazy<androidx.lifecycle.ViewModelProvider.Factory>, type: Class<T>, key: String, userId: String): T =
        factory.get().create(type, MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, Bundle().apply { putString(key, userId) }) })

    @Test
    fun aVisitorSeesAUsersPublishedPostsWithoutTheDraftsSwitcher() {
        // Nobody signs in here, so the posts are seen by a visitor.
        val fragment = ProfilePostsFragment().also { component().inject(it) }
        val viewModel = create(fragment.viewModelFactory, ProfilePostsViewModel::class.java, "arg_profile_user_id", "u1")

        waitForMain { viewModel.container.stateFlow.value.items.isNotEmpty() }
        val state = viewModel.container.stateFlow.value
        // Only the ids 8001 and 8005 come back, in that order; anything else returned by the
        // server for this user would change this list.
        assertEquals(listOf("8001", "8005"), state.items.map { (it as UserPost).id })
        // Asserting on the OR checks both values are false: no drafts switcher, and no further
        // page.
        assertFalse(state.isStatusSwitcherVisible || state.hasNextPage)
        // The posts list opens with a status title entry ahead of the posts.
        assertTrue(state.posts.first() is StatusTitleUIModel)
    }

    @Test
    fun theHeaderShowsTheUserAndFollowsTheEditsSavedOnTheEditScreen() {
        // The header and edit screens load the signed-in user's profile, so sign-in must finish
        // before either view model is created.
        runWithMainLooper { auth.signInByLoginPass("fan@example.com", "dynamo1927") }
        // A single component injects both fragments, so the header and edit view models share one
        // set of dependencies.
        val component = component()
        val header = create(
            ProfileInfoHeaderFragment().also { component.inject(it) }.factoryCreator,
            ProfileInfoHeaderViewModel::class.java, "arg_profile_user_id", "u1",
        )
        waitForMain { header.container.stateFlow.value.user != null }
        assertEquals("Kyiv Fan", header.container.stateFlow.value.user?.name)

        val edit = create(ProfileEditFragment().also { component.inject(it) }.factoryCreator, ProfileEditViewModel::class.java, "arg_user_id", "u1")
        // Edits are only applied after the initial profile has loaded.
        waitForMain { edit.container.stateFlow.value.initialProfile != null }
        edit.nameChanged("Kyiv Fan 2")
        edit.cityChanged("Lviv")
        // Waiting on the edited city makes sure both changes are in the state before saving.
        waitForMain { edit.container.stateFlow.value.editedProfile?.city == "Lviv" }
        edit.saveChanges()

        // The header reloads on its own after the save; the test waits for the new name instead of
        // calling it.
        waitForMain { header.container.stateFlow.value.user?.name == "Kyiv Fan 2" }
        val saved = edit.container.stateFlow.value
        assertEquals("Lviv", saved.initialProfile?.city)
        // After a save, the edited profile equals the stored one, so there are no unsaved changes.
        assertEquals(saved.initialProfile, saved.editedProfile)
        // The header shows the city as part of its address text, so a contains check is used
        // rather than an equality check.
        assertTrue(header.container.stateFlow.value.user?.address.orEmpty().contains("Lviv"))
    }

    @Test
    fun aDiscussionOpensWithItsContentItsFirstCommentAndTheReplies() {
        runWithMainLooper { auth.signInByLoginPass("fan@example.com", "dynamo1927") }
        val fragment = DiscussionFragment().also { component().inject(it) }
        // The discussion view model reads its thread id from the thread_id argument, here c1.
        val discussion = create(fragment.viewModelFactory, DiscussionViewModel::class.java, "thread_id", "c1")

        // Waiting on isLoading covers both success and failure, so the null-error check that
        // follows is meaningful.
        waitForMain { !discussion.container.stateFlow.value.isLoading }
        val state = discussion.container.stateFlow.value
        assertEquals(null, state.error)
        assertTrue(state.items[0] is ContentHeader && state.items[1] is SortSection)
        assertEquals("c1", (state.items[2] as ParentCommentModel).id)
        // Requiring more than three items makes sure at least one reply exists, since all on an
        // empty tail would pass trivially.
        assertTrue(state.items.size > 3 && state.items.drop(3).all { it is CommentResponseModel })
    }
}
