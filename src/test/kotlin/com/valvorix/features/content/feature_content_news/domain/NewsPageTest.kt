/*
 * Builds NewsInteractorImpl by hand, as the news screen gets it, over a
 * ContentDetailNetworkSourceImpl that sends GraphQL to a ContentServer, and checks the one page it
 * emits for a news item. client() creates the ApolloClient together with its
 * HeaderInterceptorProvider and keeps the provider so that stop() can dispose of it before
 * stopping the server. headers is assigned only when client() runs, which interactor() does. The
 * item checks rest on the server's data for news 7001: its title, comment count, body layout,
 * linked match and parent comments.
 */
package com.valvorix.features.content.feature_content_news.domain

import com.valvorix.core.core_auth.serverClient
import android.app.Application
import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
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
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel
import com.valvorix.features.content.feature_content_core.domain.model.TagsModel
import com.valvorix.features.content.feature_content_news.data.repository.NewsRepositoryImpl
import com.valvorix.features.content.feature_content_news.domain.interactor.news.NewsInteractorImpl
import com.valvorix.features.content.feature_content_news.domain.models.NewsFooterModel
import com.valvorix.features.content.feature_content_news.domain.models.NewsHeaderModel
import com.valvorix.features.content.feature_content_news.domain.models.NewsTitleModel
import contentserver.ContentServer
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A news page as the news screen loads it: the news interactor over the network source, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsPageTest {
    /**
     * JUnit creates a new instance of the test class for each test method, so each test gets its
     * own server and app component.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private lateinit var headers: HeaderInterceptorProvider

    /**
     * serverClient returns a pair: the client built on the server's URL with language "en", and
     * the header provider that must be disposed of after the test.
     */
    private fun client(): ApolloClient = serverClient(server.url(), utils, "en").also { headers = it.second }.first

    /**
     * Wires the interactor from real mappers, the content core component, fresh settings and a
     * fixed current user. Navigation, analytics and ads come from unused().
     */
    private fun interactor(): NewsInteractorImpl {
        val tags = TagMapper(NetworkMapper())
        // The news and post mappers share one TagMapper, and every other mapper is a new instance.
        val source = ContentDetailNetworkSourceImpl(
            client(), NewsMapper(tags, UserMapper(), StructuredBodyMapper()), LanguageMapper(),
            PostMapper(tags, UserMapper(), NetworkMapper(), BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
            CommentsMapper(), MatchWidgetMapper(), TagsMapper(StructuredBodyMapper()),
        )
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
        // Always succeeds with user u1, so fetching the current user never reaches the server.
        val currentUser = object : GetCurrentUserInfoInteractor {
            override suspend fun execute() = Result2.Success(UserInfoModel(id = "u1", image = "~/image/u1.png"))
        }
        return NewsInteractorImpl(
            content.contentInteractor(),
            NewsRepositoryImpl(source, settings.getMainSettings()),
            settings.getUserSettings(),
            unused<AdsManager>(),
            content.matchWidgetInteractor(),
            utils.dispatchers,
            currentUser,
        )
    }

    @After
    fun stop() {
        headers.dispose()
        server.stop()
    }

    @Test
    fun aNewsItemOpensWithItsBodyTheMatchItLinksAndTheCommentsUnderIt() = runBlocking {
        // single() throws unless getNews emits exactly one value and then completes.
        val page = interactor().getNews("7001", "en", "ALL_COMMENT").single()
        // orEmpty turns a null item list into an empty one, so a null list fails at the first
        // index below instead of at a null dereference.
        val items = page.items.orEmpty()

        assertEquals(null, page.error)
        assertEquals("7001" to "https://ua.sportsite.example/football/7001", page.id to page.url)
        assertEquals("Dynamo beat Vorskla", (items[0] as NewsTitleModel).title)
        assertEquals(4, (items[1] as NewsHeaderModel).commentsCount)
        // Only the first nine rows are checked by class, in this exact order: title, header,
        // paragraph, image, paragraph, match widget, tags, footer, comments header. Rows after
        // index 8 are checked only through the comment filter below.
        assertEquals(
            listOf(
                NewsTitleModel::class, NewsHeaderModel::class, StructuredBodyItem.ParagraphBlock::class,
                StructuredBodyItem.ImageBlock::class, StructuredBodyItem.ParagraphBlock::class, MatchWidgetModel::class,
                TagsModel::class, NewsFooterModel::class, CommentsHeaderItem::class,
            ),
            items.take(9).map { it::class },
        )
        // Index 5 is the MatchWidgetModel from the order above; its id must be the match that news
        // 7001 links.
        assertEquals("4001", (items[5] as MatchWidgetModel).id)
        // Sorted before comparing, so only which parent comments appear matters, not where they
        // sit in the list.
        assertEquals(listOf("c1", "c2"), items.filterIsInstance<ParentCommentModel>().map { it.id }.sorted())
    }
}
