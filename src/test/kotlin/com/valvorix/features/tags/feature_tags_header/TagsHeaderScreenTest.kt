/*
 * Runs the tag header fragments end to end under Robolectric. open puts a TagsHeaderDependencies
 * provider into HostApp's map, asks TagsFragmentFactory for the header fragment of a category, and
 * adds it to a FragmentActivity. The test then binds the fragment's view with that layout's
 * generated binding. Data comes from the local content server, and navigation calls are recorded
 * by method name, so a chip click can be checked by name alone.
 */
package com.valvorix.features.tags.feature_tags_header

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.common_tool.di.CommonToolModule
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.TagHeaderPersonMapper
import com.valvorix.core.core_network.mapper.TagHeaderTeamMapper
import com.valvorix.core.core_network.mapper.TagHeaderTournamentMapper
import com.valvorix.core.core_network.source.impl.TagHeaderNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tags_header.databinding.TagsHeaderAlternateBinding
import com.valvorix.features.tags.feature_tags_header.databinding.FragmentTagsTournamentHeaderBinding
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderDependencies
import com.valvorix.features.tags.feature_tags_main.presentation.screen.TagsFragmentFactory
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

/** A tag page's header, made by the tag page's header factory and injected through TagsHeaderComponent, over the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TagsHeaderScreenTest.HostApp::class)
class TagsHeaderScreenTest {
    /**
     * Test application that implements DaggerComponentProvider with a replaceable map; the Config
     * annotation makes Robolectric use it for every test in this class.
     */
    class HostApp : Application(), DaggerComponentProvider {
        /**
         * A var, so open can install the map each test needs.
         */
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val connection = serverClient(server.url(), utils)
    private val navigation = mutableListOf<String>()
    /**
     * Only a controller at this point; open creates and resumes the activity, and stop destroys
     * it.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java)

    /** Destroying the page releases the header component the fragments share, so the next test builds its own. */
    @After
    fun stop() {
        activity.destroy()
        connection.second.dispose()
        server.stop()
    }

    /** What the app hands the header component. */
    private fun dependencies() = object : TagsHeaderDependencies {
        // One NetworkMapper is shared by the three header mappers.
        private val network = NetworkMapper()
        override fun settings() = settings.mainSettings
        // Each call builds a new network source over the same client.
        override fun networkSource() = TagHeaderNetworkSourceImpl(
            connection.first, LanguageMapper(),
            TagHeaderPersonMapper(network), TagHeaderTeamMapper(network), TagHeaderTournamentMapper(network),
        )
        override fun resultHandler() = utils.resultHandler
        // Router calls land in the shared navigation list that the team chip test reads.
        override fun navigationApi() = recordCalls(NavigationRouter::class.java, navigation)
        override fun resourceManager() = utils.resourceManager
        override fun contentBlocker() = utils.contentBlocker
        override fun eventMediator() = utils.eventMediator
        override fun dateUtils() = utils.dateUtils
        // Analytics calls go into a throwaway list, since no test here checks them.
        override fun analyticsApi() = recordCalls(AnalyticsTracker::class.java, mutableListOf())
        // The share handler is built from CommonToolModule over the Robolectric application, the
        // shared dispatchers and the image loader.
        override fun shareUtils() = CommonToolModule().provideImageShareHandler(
            CommonToolModule().provideScreenWidgetsImageShareHandler(RuntimeEnvironment.getApplication(), utils.dispatchers, utils.imageLoader),
        )
    }

    private fun open(category: TagCategory, tagId: String): View {
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(TagsHeaderDependencies::class.java to Provider { dependencies() })
        // The three empty strings fill the factory's other text arguments; the !! fails the test
        // if the factory gives no header for the category.
        val fragment = TagsFragmentFactory().createHeaderFragment(category, "", "", "", tagId)!!
        // setup() creates, starts and resumes the activity, and commitNow adds the fragment at
        // once, so requireView has a view to return.
        activity.setup().get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment.requireView()
    }

    @Test
    fun aTeamTagPageShowsItsHeaderAndAChipOpensItsTag() {
        val binding = TagsHeaderAlternateBinding.bind(open(TagCategory.FOOTBALL_TEAM, "1047809"))
        // Title and chips fill in only after the server answers, so the test waits for both before
        // asserting.
        waitForMain { binding.titleText.text.isNotEmpty() && binding.flexboxTags.childCount > 0 }

        assertEquals("Динамо Київ", binding.titleText.text.toString())
        // A team header keeps its frame container hidden.
        assertEquals(View.GONE, binding.frameContainer.visibility)
        // The click goes to the arrow view inside the first chip, found by TagsHeaderIds.arrowId.
        binding.flexboxTags.getChildAt(0).findViewById<View>(TagsHeaderIds.arrowId)!!.performClick()
        waitForMain { navigation.isNotEmpty() }
        // Each recorded entry starts with the method name, followed by a space and more text; only
        // the name is compared.
        assertEquals("showTagNewsScreen", navigation.single().substringBefore(" "))
    }

    @Test
    fun aTournamentTagPageShowsItsNameAndItsTableAndCalendarChips() {
        val binding = FragmentTagsTournamentHeaderBinding.bind(open(TagCategory.FOOTBALL_TOURNAMENT, "1040001"))
        waitForMain { binding.titleText.text.isNotEmpty() }

        assertEquals("Прем'єр-ліга", binding.titleText.text.toString())
        // At least two chips; the tournament view model test expects the first two to be the table
        // and calendar chips.
        assertTrue(binding.tagsFlexbox.childCount >= 2)
        // A tournament header keeps its icon container hidden.
        assertEquals(View.GONE, binding.iconContainer.visibility)
    }
}
