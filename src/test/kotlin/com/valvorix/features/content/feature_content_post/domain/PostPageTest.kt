/*
 * Builds the post interactor by hand on top of a network source pointed at a local content server,
 * then loads post 8001 and checks the page it emits. interactor() passes a set of mappers into
 * ContentDetailNetworkSourceImpl and wraps that source in PostRepositoryImpl with settings from
 * buildSettingsComponent. It then adds the content core component's interactors, the app
 * dispatchers and a fixed current user. client() must run before stop(), because that is where the
 * header provider disposed in stop() is assigned, so every test calls interactor() first.
 */
package com.valvorix.features.content.feature_content_post.domain

import com.valvorix.core.core_auth.serverClient
import android.app.Application
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.CommentsHeaderItem
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyItem
import com.valvorix.common.common_models.domain.user.UserInfoModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.unused
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.CommentsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchWidgetMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.TagsMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.source.impl.ContentDetailNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.content.feature_content_core.di.FeatureContentCoreComponent
import com.valvorix.features.content.feature_content_core.di.ContentFeatureDependencies
import com.valvorix.features.content.feature_content_core.domain.interactor.facebook.FacebookDataProvider
import com.valvorix.features.content.feature_content_core.domain.model.TagsModel
import com.valvorix.features.content.feature_content_post.data.repository.PostRepositoryImpl
import com.valvorix.features.content.feature_content_post.domain.interactor.post.PostInteractorImpl
import com.valvorix.features.content.feature_content_post.domain.models.PostAuthorsModel
import com.valvorix.features.content.feature_content_post.domain.models.PostFooterModel
import com.valvorix.features.content.feature_content_post.domain.models.PostHeaderModel
import com.valvorix.features.content.feature_content_post.domain.models.PostTitleModel
import contentserver.ContentServer
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A post page as the post screen loads it: the post interactor over the network source, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostPageTest {
    /**
     * JUnit creates a new instance of the class for each test method, so each test gets its own
     * server, started here at construction and stopped in stop().
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    /**
     * Assigned only as a side effect of client(), so stop() depends on the test having built a
     * client before it ends.
     */
    private lateinit var headers: HeaderInterceptorProvider

    /**
     * serverClient returns a pair: the first element is the Apollo client for the server's URL and
     * language "en", and the second is the header provider kept so stop() can dispose it.
     */
    private fun client(): ApolloClient = serverClient(server.url(), utils, "en").also { headers = it.second }.first

    private fun interactor(): PostInteractorImpl {
        // One TagMapper instance is shared by the news and post mappers; every other mapper is
        // constructed fresh for its consumer.
        val tags = TagMapper(NetworkMapper())
        // The source reaches the server through the client built here and turns responses into
        // domain models through the mappers passed in, in the order its constructor declares.
        val source = ContentDetailNetworkSourceImpl(
            client(), NewsMapper(tags, UserMapper(), StructuredBodyMapper()), LanguageMapper(),
            PostMapper(tags, UserMapper(), NetworkMapper(), BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
            CommentsMapper(), MatchWidgetMapper(), TagsMapper(StructuredBodyMapper()),
        )
        // A single settings component is used, so the repository and the interactor read the same
        // user settings instance.
        val settings = buildSettingsComponent()
        val content = FeatureContentCoreComponent.create(object : ContentFeatureDependencies {
            override fun getNavigator() = unused<com.valvorix.core.core_navigation_api.NavigationRouter>()
            override fun getAnalytics() = unused<com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker>()
            override fun getCoroutineDispatchers() = utils.dispatchers
            override fun getScreensCounter() = utils.screensCounter
            override fun getFacebookInteractor() = object : FacebookDataProvider {
                override fun getAppId() = ""
                override fun getClientToken() = ""
            }
        })
        // Fixed user u1 returned as a success, so the interactor never needs an account lookup to
        // know who is reading.
        val currentUser = object : GetCurrentUserInfoInteractor {
            override suspend fun execute() = Result2.Success(UserInfoModel(id = "u1", image = "~/image/u1.png"))
        }
        // Arguments follow the PostInteractorImpl constructor order: content interactor,
        // repository, user settings, ads manager, match widget interactor, dispatchers and current
        // user.
        return PostInteractorImpl(
            content.contentInteractor(),
            PostRepositoryImpl(source, settings.getMainSettings(), settings.getUserSettings()),
            settings.getUserSettings(),
            unused<AdsManager>(),
            content.matchWidgetInteractor(),
            utils.dispatchers,
            currentUser,
        )
    }

    /**
     * Runs after each test, also when the test fails, so the header provider is disposed and the
     * server stopped before the next instance starts its own.
     */
    @After
    fun stop() {
        headers.dispose()
        server.stop()
    }

    @Test
    fun aPostOpensWithItsBodyAuthorsAndTheCommentsUnderIt() = runBlocking {
        // getPostContent returns a Flow, and single() fails unless it emits exactly one page; null
        // and "ALL_COMMENT" are the remaining arguments.
        val page = interactor().getPostContent("8001", null, "ALL_COMMENT").single()
        // orEmpty turns a missing item list into an empty one, so a bad page fails on an assertion
        // instead of a null dereference.
        val items = page.items.orEmpty()

        assertEquals(null, page.error)
        assertEquals("8001", page.id)
        // The first nine rows are checked by class and in order: title, header, the body as
        // paragraph, image, paragraph, then authors, tags, footer and the comments header.
        assertEquals(
            listOf(
                PostTitleModel::class, PostHeaderModel::class, StructuredBodyItem.ParagraphBlock::class,
                StructuredBodyItem.ImageBlock::class, StructuredBodyItem.ParagraphBlock::class, PostAuthorsModel::class,
                TagsModel::class, PostFooterModel::class, CommentsHeaderItem::class,
            ),
            items.take(9).map { it::class },
        )
        // The header row at index 1 must report a comment count of 2, the same number of comment
        // rows checked below.
        assertEquals(2, (items[1] as PostHeaderModel).commentsCount)
        // Rows 9 and 10 follow the comments header: c5 as a parent comment, then c6 as a response
        // model, so a reply sits right under its parent.
        assertEquals(
            listOf("c5" to ParentCommentModel::class, "c6" to CommentResponseModel::class),
            items.drop(9).take(2).map { it.id to it::class },
        )
    }
}
