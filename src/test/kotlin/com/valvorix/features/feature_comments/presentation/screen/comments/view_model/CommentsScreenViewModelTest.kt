/*
 * Builds CommentsScreenViewModel through CommentsScreenViewModelFactory and checks the first state
 * it settles into for news item 7001. Each dependency goes in wrapped by provide. The feed
 * interactor, voting, state reducer and comments filters are real and talk to a local
 * ContentServer over Apollo, the ads fail, and the rest come from unused. Screen arguments reach
 * the view model in creation extras under DEFAULT_ARGS_KEY, and the test then polls the
 * container's state flow while draining the main looper.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments.view_model

import com.valvorix.core.core_auth.serverClient
import android.app.Application
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_bl.ads.domain.GetAABannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetAdsDetailsUseCase
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.comments.data.CommentsRepositoryImpl
import com.valvorix.common.common_bl.comments.domain.GetCommentsFiltersInfoInteractorImpl
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.unused
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.source.impl.CommentsNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.VoteNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.feature_comments.data.repository.CommentsFeedRepositoryImpl
import com.valvorix.features.feature_comments.domain.interactor.comments.CommentsFeedInteractorImpl
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsScreenState
import com.valvorix.features.feature_comments.presentation.screen.comments.state.CommentsStateReducer
import com.valvorix.features.feature_vote_core.data.repository.VoteRepositoryImpl
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractorImpl
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import javax.inject.Provider

/** The comments screen's view model, made by its factory over the network client, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentsScreenViewModelTest {
    /**
     * Started when the test instance is built, so every test has its own server.
     */
    private val server = ContentServer().apply { start(0) }
    private val app = buildAppComponent()
    /**
     * Assigned by client() and disposed in stop(); reading it before client() runs throws.
     */
    private lateinit var headers: HeaderInterceptorProvider

    private fun client(): ApolloClient = serverClient(server.url(), app).also { headers = it.second }.first

    /**
     * Wraps an already built value, so every get from the factory receives that same instance.
     */
    private fun <T> provide(value: T) = Provider { value }

    @After
    fun stop() {
        headers.dispose()
        server.stop()
    }

    @Test
    fun theCommentsOfANewsItemLoadAsThreadsWhenTheScreenOpens() {
        val apollo = client()
        val source = CommentsNetworkSourceImpl(apollo, CommentsMapper(), PaginationMapper())
        val userSettings = buildSettingsComponent().getUserSettings()
        // The same current user u1 is given both to the feed interactor and to the factory
        // directly.
        val currentUser = object : GetCurrentUserInfoInteractor {
            override suspend fun execute() = Result2.Success(UserInfoModel(id = "u1"))
        }
        // Every ad interactor returns this failure.
        val noAd = Result2.Error(IllegalStateException("ads are off"))
        val factory = CommentsScreenViewModelFactory(
            commentsFeedInteractor = provide(
                CommentsFeedInteractorImpl(
                    commentsFeedRepository = CommentsFeedRepositoryImpl(source, userSettings, app.resultHandler),
                    userDataLocalSource = userSettings,
                    dispatcherProvider = app.dispatchers,
                    getCurrentUserInfoInteractor = currentUser,
                ),
            ),
            sendCommentInteractor = provide(unused()),
            voteInteractor = provide(
                VoteInteractorImpl(VoteRepositoryImpl(VoteNetworkSourceImpl(apollo, NetworkMapper())), userSettings, app.dispatchers),
            ),
            complaintsInteractor = provide(unused()),
            authorizedStatusInteractor = provide(app.authNotification),
            commentsCountNotificationInteractor = provide(app.commentCountNotificator),
            getFooterBannerAdInteractor = provide(object : GetFooterBannerAdInteractor { override suspend fun execute() = noAd }),
            analyticsInteractor = provide(unused()),
            deleteCommentInteractor = provide(unused()),
            editCommentInteractor = provide(unused()),
            getAABannerAdInteractor = provide(object : GetAABannerAdInteractor { override suspend fun execute() = noAd }),
            getNativeBannerAdInteractor = provide(object : GetAdsDetailsUseCase { override suspend fun execute() = noAd }),
            stateReducer = provide(CommentsStateReducer(CommentItemsMapper(app.appTypeHolder), CommentTagsMapper(app.appTypeHolder, app.resourceManager))),
            dispatcherProvider = provide(app.dispatchers),
            appNavigator = provide(unused()),
            appContentBlockerManager = provide(app.contentBlocker),
            addReactionsToContentInteractor = provide(unused()),
            permanentlyBanUserInteractor = provide(unused()),
            temporaryBanUserInteractor = provide(unused()),
            getCurrentUserInfoInteractor = provide(currentUser),
            deleteUserCommentInteractor = provide(unused()),
            getCommentsFiltersInfoInteractor = provide(GetCommentsFiltersInfoInteractorImpl(CommentsRepositoryImpl(source, app.resultHandler))),
        )
        // The content type travels as NEWS.ordinal, so the value read back depends on
        // ContentType's declaration order; the id and a type-name entry go alongside it.
        val args = bundleOf("arg_content_id" to "7001", "arg_content_type_type" to "ContentType", "arg_content_type" to ContentType.NEWS.ordinal)
        // The bundle goes into the extras under DEFAULT_ARGS_KEY, the place where a fragment's
        // arguments would reach the view model.
        val viewModel = factory.create(
            CommentsScreenViewModel::class.java,
            MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, args) },
        )

        // Reads the current state straight from the flow instead of collecting it.
        var state: CommentsScreenState = viewModel.container.stateFlow.value
        val deadline = System.currentTimeMillis() + 30_000
        // Keeps polling while the state is still loading or holds no comment; after 30 seconds it
        // stops, and the assertions below fail on whatever state was reached.
        while (System.currentTimeMillis() < deadline && (state.loading || state.data.none { it is CommentModel })) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            state = viewModel.container.stateFlow.value
        }

        // A failed load would leave its exception here.
        assertEquals(null, state.error)
        // The same ids, in the same order, that the container test sees for item 7001.
        assertEquals(listOf("c1", "c3", "c4", "c2"), state.data.filterIsInstance<CommentModel>().map { it.id })
    }
}
