/*
 * Checks the posts feed end to end against a local content server: PostsFeedInteractorImpl on top
 * of PostsFeedRepositoryImpl on top of PostsFeedNetworkSourceImpl and the network mappers. Each
 * test instance starts its own server and builds an Apollo client for it, plus app and settings
 * components. interactor() wires the chain from those pieces. The tests call reloadData and read
 * the first emission of the returned flow. stop() must run after each test to release the client,
 * stop the server and undo the ads flag that the ads manager sets.
 */
package com.valvorix.features.feed.feature_feed_post.domain.interactor.posts_feed

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagShortModel
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_ads.di.adsOffManager
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.MatchHelperMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.PaginationMapper
import com.valvorix.core.core_network.mapper.PostMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.mapper.StructuredBodyMapper
import com.valvorix.core.core_network.mapper.TagMapper
import com.valvorix.core.core_network.mapper.UserMapper
import com.valvorix.core.core_network.source.impl.PostsFeedNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.feed.feature_feed_post.data.repository.PostsFeedRepositoryImpl
import contentserver.ContentServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The posts feed's loading (PostsFeedInteractorImpl over PostsFeedRepositoryImpl, as FeedPostModule
 * pairs them) against the posts of the content server.
 */
@RunWith(RobolectricTestRunner::class)
class PostsFeedInteractorTest {
    /**
     * The server is started at construction, so the URL read on the next lines is already live;
     * port 0 means the port is not fixed here.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * A pair: first is the ApolloClient that interactor() uses by default, second is released in
     * stop().
     */
    private val connection = serverClient(server.url(), utils)

    @After
    fun stop() {
        // The client side is released before the server stops, and the ads flag is reset last;
        // runBlocking is needed because @After is not a coroutine.
        connection.second.dispose()
        server.stop()
        runBlocking { settings.networkSettings.setAdsDisabledLocal(false) }
    }

    // Ads off for the user, so the pages hold only posts (set back in stop()).
    private fun adsManager() = adsOffManager(server.url(), "uk", settings, utils)

    /**
     * client is a parameter so the failure test can point the same chain at a stopped server;
     * every other piece is built fresh on each call.
     */
    private fun interactor(client: ApolloClient = connection.first): PostsFeedInteractorImpl {
        // One TagMapper is shared by PostMapper and the network source, so tags in posts and tag
        // headers are mapped the same way.
        val tags = TagMapper(NetworkMapper())
        val source = PostsFeedNetworkSourceImpl(
            client, PostMapper(tags, UserMapper(), NetworkMapper(), BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
            SportsMapper(), LanguageMapper(), tags, MatchHelperMapper(NetworkMapper()), PaginationMapper(),
        )
        // The repository reads the main and user settings; the interactor gets savedSports, and
        // the first test checks that store after a reload.
        val repository = PostsFeedRepositoryImpl(source, settings.mainSettings, settings.userSettings)
        return PostsFeedInteractorImpl(repository, adsManager(), settings.savedSports)
    }

    /**
     * Keeps only UserPost items, in feed order, so tag headers, error items and anything else in
     * the page drop out of the comparison.
     */
    private fun ids(items: List<Any>) = items.filterIsInstance<UserPost>().map { it.id }

    @Test
    fun aSportsPostsFeedComesNewestFirstRemembersTheSportAndTheEditorialTabHoldsTheSectionsFeaturedPosts() = runBlocking {
        val feed = interactor()
        val football = Category("FOOTBALL", "Football")

        // Arguments in order: sport category, tag id, tag category, tag name, logo, one more
        // string, filter; a sports feed leaves the tag ones null.
        val all = feed.reloadData(football, null, null, null, null, null, PostsFeedFilter.NEW).first()
        // Exactly these six ids in this order; hasMore false means the whole set came in one page.
        assertEquals(listOf("8001", "8002", "8003", "8004", "8005", "8006"), ids(all.data))
        assertFalse(all.hasMore)
        // The reload stored the requested category as the posts feed's saved sport.
        assertEquals("FOOTBALL", settings.savedSports.getPostsFeedSavedSport().id)

        // the editorial tab of a sport asks for the posts featured in that sport's section
        val editorial = feed.reloadData(football, null, null, null, null, null, PostsFeedFilter.EDITORIAL).first()
        // Same sport with the EDITORIAL filter returns only the first three of the six ids.
        assertEquals(listOf("8001", "8002", "8003"), ids(editorial.data))
    }

    @Test
    fun aCustomTagsFeedStartsWithItsHeaderAndAFailedLoadIsALoneErrorItem() = runBlocking {
        // A tag feed passes null for the sport and fills in the tag id, category, name and logo
        // instead.
        val tagged = interactor().reloadData(null, "1040001", TagCategory.CUSTOM, "Tag", "logo", "", PostsFeedFilter.NEW).first()
        // The first item is the tag's header model carrying the requested tag id, with the posts
        // after it.
        assertEquals("1040001", (tagged.data.first() as TagShortModel).id)
        assertTrue(ids(tagged.data).isNotEmpty())

        // a server that has stopped: the request fails
        val gone = ContentServer().apply { start(0) }.also { it.stop() }
        val offline = serverClient(gone.url(), utils).first
        // The failure still arrives as an emitted value rather than a thrown exception, so first()
        // returns normally.
        val failed = interactor(offline).reloadData(null, "1040001", TagCategory.CUSTOM, "Tag", "logo", "", PostsFeedFilter.NEW).first()
        // The data holds exactly one item, the ErrorItem, and the error field is set as well.
        assertTrue(failed.data.single() is ErrorItem)
        assertTrue(failed.error != null)
    }
}
