/*
 * Opens a tag's custom tab under Robolectric against a local ContentServer, through the real
 * ContentDetailNetworkSourceImpl and its mappers. JUnit makes a new instance for each test, so
 * each test gets its own started server and a client built from that server's URL. The @After
 * method disposes the client and stops the server. The test places the dependencies in HostApp
 * before committing the fragment, then waits until the adapter shows an error row for a tab the
 * tag does not have.
 */
package com.valvorix.feature_tag_custom_tab

import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_models.domain.ErrorItem
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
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
import com.valvorix.feature_tag_custom_tab.di.TagCustomTabDependencies
import com.valvorix.feature_tag_custom_tab.presentation.screen.CustomTabFragment
import com.valvorix.feature_tag_custom_tab.presentation.screen.adapter.CustomTabAdapter
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

/** A tag page's custom tab, opened as the tag tab factory does, through its own component over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CustomTabScreenTest.HostApp::class)
class CustomTabScreenTest {
    /**
     * The application Robolectric starts for this class; the test fills its dependencies map.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    /**
     * Started as the test instance is built, so the server is running before serverClient reads
     * its URL below.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * A pair: first is the client handed to the network source, second is what stop() disposes.
     */
    private val connection = serverClient(server.url(), utils)

    @After
    fun stop() {
        // The client is disposed before the server it talks to is stopped.
        connection.second.dispose()
        server.stop()
    }

    /**
     * Builds a new source on each call; one TagMapper is shared by the news and post mappers.
     */
    private fun source(): ContentDetailNetworkSourceImpl {
        val tags = TagMapper(NetworkMapper())
        return ContentDetailNetworkSourceImpl(
            connection.first,
            NewsMapper(tags, UserMapper(), StructuredBodyMapper()),
            LanguageMapper(),
            PostMapper(tags, UserMapper(), NetworkMapper(), BlogsMapper(), StructuredBodyMapper(), PaginationMapper()),
            CommentsMapper(),
            MatchWidgetMapper(),
            TagsMapper(StructuredBodyMapper()),
        )
    }

    /** What the app hands the custom tab's component. */
    private fun dependencies() = object : TagCustomTabDependencies {
        override fun getEventMediator() = utils.eventMediator
        override fun getMainSettings() = settings.mainSettings
        override fun getNetworkSource() = source()
        // Navigation calls are recorded into a list the test does not read.
        override fun getNavigationApi() = recordCalls(NavigationRouter::class.java, mutableListOf())
        override fun getResultHandler() = utils.resultHandler
    }

    @Test
    fun aCustomTabTheTagDoesNotHaveShowsTheRetryRow() {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(TagCustomTabDependencies::class.java to Provider { dependencies() })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The tab name passed here is not one the tag has.
        val fragment = CustomTabFragment.newInstance(tagId = "1047809", tabHru = "no-such-tab")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The cast assumes the fragment's root view is the RecyclerView and that it uses
        // CustomTabAdapter; otherwise the test fails here.
        val adapter = (fragment.requireView() as RecyclerView).adapter as CustomTabAdapter
        // orEmpty lets the wait treat a missing item list as empty.
        waitForMain { adapter.items.orEmpty().any { it is ErrorItem } }

        // Only the error row is present, with no content items next to it.
        assertEquals(listOf(ErrorItem::class.java), adapter.items.map { it.javaClass })
        assertTrue(adapter.itemCount == 1)
    }
}
