/*
 * Checks the main feed's first and next pages against a content server started on the test
 * machine. Each page comes through an interactor built over a repository that uses the real
 * network sources and mappers. Each test takes only the first emission of each flow the interactor
 * returns. Ads are switched off by a reflection proxy: its addNative… methods hand back their
 * second argument paired with null, and its other methods return null, so a page reaches the
 * assertions as the repository built it. The saved-sports store outlives any one interactor, and
 * the second test relies on that.
 */
package com.valvorix.features.feed.feature_feed_main.domain

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.FeedFooterItem
import com.valvorix.common.common_models.domain.TitledItem
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.NewsMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.source.impl.MainFeedNetworkSourceImpl
import com.valvorix.core.core_network.source.impl.PostsFeedNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.feed.feature_feed_main.data.repository.MainFeedSportsRepositoryImpl
import com.valvorix.features.feed.feature_feed_main.domain.interactor.sport_main_feed.MainFeedSportsInteractorImpl
import contentserver.ContentServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main feed's pages (MainFeedSportsInteractorImpl over MainFeedSportsRepositoryImpl, as FeatureFeedMainModule pairs them) against the content server. */
@RunWith(RobolectricTestRunner::class)
class MainFeedPagesTest {
    /**
     * Fields initialize in declaration order, so the server is already listening when serverClient
     * reads its url() three lines below.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * A pair: the first half is the client every network source below is given, and the second
     * half is disposed in stop().
     */
    private val connection = serverClient(server.url(), utils)

    @After
    fun stop() {
        // The connection goes before the server it talks to.
        connection.second.dispose()
        server.stop()
    }

    /** Ads off: a page comes back as it went in. */
    private val noAds = java.lang.reflect.Proxy.newProxyInstance(AdsManager::class.java.classLoader, arrayOf(AdsManager::class.java)) { _, method, args ->
        if (method.name.startsWith("addNativeTo")) Pair(args[1], null) else null
    } as AdsManager

    /**
     * Builds a fresh interactor on every call, but over the same settings component, so anything
     * one interactor saves is seen by the next.
     */
    private fun interactor(): MainFeedSportsInteractorImpl {
        val tags = TagMapper(NetworkMapper())
        // One post mapper serves both network sources.
        val posts = PostMapper(tags, UserMapper(), NetworkMapper(), BlogsMapper(), StructuredBodyMapper(), PaginationMapper())
        val repository = MainFeedSportsRepositoryImpl(
            mainFeedNetworkSource = MainFeedNetworkSourceImpl(
                connection.first, NewsMapper(tags, UserMapper(), StructuredBodyMapper()), posts,
                SportsMapper(), LanguageMapper(), PaginationMapper(), tags,
            ),
            postsFeedNetworkSource = PostsFeedNetworkSourceImpl(
                connection.first, posts, SportsMapper(), LanguageMapper(), tags, MatchHelperMapper(NetworkMapper()), PaginationMapper(),
            ),
            settingsLocalSource = settings.mainSettings,
            userDataLocalSource = settings.userSettings,
        )
        return MainFeedSportsInteractorImpl(repository, settings.savedSports, noAds)
    }

    @Test
    fun theFirstPageHasTheNewsBlockThenPostsAndTheNextPageIsPosts() = runBlocking {
        val feed = interactor()

        // first() stops after the first emitted page, which must already carry its data and no
        // error.
        val first = feed.reloadData(Category.createDefault()).first()
        assertNull(first.error)
        val items = first.data
        assertTrue(items.none { it is ErrorItem })
        // The news sit between their title and footer; the posts follow.
        val title = items.indexOfFirst { it is TitledItem }
        val footer = items.indexOfFirst { it is FeedFooterItem }
        // indexOfFirst gives -1 when nothing matches, so this also fails if a marker is missing;
        // for example, with no footer the range 0 until -1 is empty.
        assertTrue(title in 0 until footer)
        // Every row strictly between the title and the footer is news, and there is at least one.
        assertTrue(items.subList(title + 1, footer).isNotEmpty() && items.subList(title + 1, footer).all { it is NewsItem })
        assertTrue(items.drop(footer + 1).isNotEmpty() && items.drop(footer + 1).all { it is UserPost })
        // Five sports are offered, and the default one is selected because the reload asked for
        // it.
        assertEquals(5, first.sports.size)
        assertEquals(Category.DEFAULT_ID, first.selectedSport?.id)

        // Called on the same interactor after reloadData; the next page holds posts only, with no
        // second news block.
        val next = feed.loadMoreItems().first()
        assertNull(next.error)
        assertTrue(next.data.all { it is UserPost })
    }

    @Test
    fun aChosenSportIsRememberedForTheNextReload() = runBlocking {
        // A first interactor selects football and, by the assertions below, stores it in saved
        // sports.
        interactor().reloadData(Category("FOOTBALL", "Football")).first()

        // A second interactor reloads with no category and has to fall back on the stored choice.
        val again = interactor().reloadData(null).first()
        assertEquals("FOOTBALL", again.selectedSport?.id)
        assertEquals("FOOTBALL", settings.savedSports.getMainFeedSavedSport().id)
    }
}
