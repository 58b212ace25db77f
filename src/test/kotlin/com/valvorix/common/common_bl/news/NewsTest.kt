/*
 * Builds NewsComponentImpl over NewsFeedNetworkSourceImpl, which talks to a local ContentServer.
 * The test reads the football feed in two pages, then news for two tags at once. The source's
 * mappers are built by hand, and one TagMapper is shared by the news mapper and the source. The
 * language comes from the settings store, which the title check relies on.
 */
package com.valvorix.common.common_bl.news

import android.app.Application
import com.valvorix.common.common_bl.news.di.NewsComponentImpl
import com.valvorix.common.common_bl.news.di.NewsDependencies
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.result_api.getOrThrow
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.models.news.NewsIntent
import com.valvorix.core.core_network.source.impl.NewsFeedNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import contentserver.ContentServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The news business layer as the app builds it (NewsComponentImpl over the news feed source and the settings). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsTest {

    @Test
    fun footballNewsComePageByPageInTheAppLanguageAndSeveralTagsNewsTogether() = runBlocking {
        // Started with 0; its address reaches the client through url().
        val server = ContentServer().apply { start(0) }
        val utils = buildAppComponent()
        val (client, headers) = serverClient(server.url(), utils)
        val tags = TagMapper(NetworkMapper())
        val news = NewsComponentImpl.create(object : NewsDependencies {
            override val resultHandler = utils.resultHandler
            override val newsFeedSource = NewsFeedNetworkSourceImpl(
                client, NewsMapper(tags, UserMapper(), StructuredBodyMapper()), SportsMapper(), LanguageMapper(), tags, PaginationMapper(),
            )
            override val settingsLocalSource = buildSettingsComponent().mainSettings
        })
        // The finally block runs even when an assertion fails, so the server and headers are
        // released in every case.
        try {
            // Pages hold 3 items: the first starts at cursor 1 and the second at cursor 4, right
            // after it.
            val first = news.footballNewsInteractor.getNews(pageSize = 3, startCursor = 1).getOrThrow()
            val last = news.footballNewsInteractor.getNews(pageSize = 3, startCursor = 4).getOrThrow()
            // the app language is Ukrainian (the settings' locale code), so the titles are
            assertEquals(
                listOf("Динамо обіграло Ворсклу", "Ванат: «Працюємо на перемогу»", "Динамо вийшло вперед у матчі з Поліссям"),
                first.news.orEmpty().map { (it as NewsItem).title },
            )
            // hasMore is true after the first page and false after the second, which holds only
            // 7010, so the feed has four items here.
            assertTrue(first.hasMore)
            assertEquals(listOf("7010"), last.news.orEmpty().map { (it as NewsItem).id })
            assertFalse(last.hasMore)

            // Two tag ids in one request, page 1 of size 10, return 7008 and 7009 in that order.
            val tagged = news.newsInteractor.execute(NewsIntent(tagIds = listOf("1047815", "1047816"), pageSize = 10, pageNumber = 1))
            assertEquals(listOf("7008", "7009"), tagged.getOrThrow().news.orEmpty().map { (it as NewsItem).id })
        } finally {
            headers.dispose()
            server.stop()
        }
    }
}
