/*
 * Checks the tournament header view model against the local content server. It is wired like the
 * team header test, plus a reducer that also takes DateUtilsImpl, the shared event mediator and an
 * analytics interactor. That interactor's tracker formats each call as the method name, the
 * event's label and its value. open waits until the empty overlay is gone and either a title or
 * the retry overlay shows. The known tournament's first chip must send an open_table event and
 * record one analytics call; an unknown id must show the retry overlay.
 */
package com.valvorix.features.tags.feature_tags_header

import android.app.Application
import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.TagHeaderPersonMapper
import com.valvorix.core.core_network.mapper.TagHeaderTeamMapper
import com.valvorix.core.core_network.mapper.TagHeaderTournamentMapper
import com.valvorix.core.core_network.source.impl.TagHeaderNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.tags.feature_tags_header.data.interactor.TournamentHeaderInteractorImpl
import com.valvorix.features.tags.feature_tags_header.data.repository.TagsHeaderRepositoryImpl
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_utils.date.impl.DateUtilsImpl
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.features.tags.feature_tags_header.domain.interactor.analytics.TagsHeaderAnalyticsInteractorImpl
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.mapper.TournamentTagsMapper
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.state.TournamentHeaderStateReducer
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.view_model.TagsTournamentHeaderViewModel
import com.valvorix.features.tags.feature_tags_header.presentation.screen.tournament.view_model.TagsTournamentHeaderViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import javax.inject.Provider

/** A tournament tag's header, built by its view model factory, loads from the content server; its chips open the table, the calendar or a tag. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TournamentHeaderTest {
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val connection = serverClient(server.url(), utils)
    private val navigation = mutableListOf<String>()
    private val network = NetworkMapper()
    /**
     * Holds one formatted string for each AnalyticsTracker call.
     */
    private val analytics = mutableListOf<String>()
    private val factory = TagsTournamentHeaderViewModelFactory(
        getTagTournamentHeaderInteractor = Provider {
            TournamentHeaderInteractorImpl(
                TagsHeaderRepositoryImpl(
                    TagHeaderNetworkSourceImpl(
                        connection.first, LanguageMapper(),
                        TagHeaderPersonMapper(network), TagHeaderTeamMapper(network), TagHeaderTournamentMapper(network),
                    ),
                    buildSettingsComponent().mainSettings,
                    utils.resultHandler,
                )
            )
        },
        appNavigator = Provider { recordCalls(NavigationRouter::class.java, navigation) },
        stateReducer = Provider {
            TournamentHeaderStateReducer(
                TournamentTagsMapper(
                    ResourceManagerImpl(RuntimeEnvironment.getApplication().resources, object : ViewContext { override val context: Context? = null }),
                    DateUtilsImpl(),
                )
            )
        },
        eventMediator = Provider { utils.eventMediator },
        tagsHeaderAnalyticsInteractor = Provider {
            // An AnalyticsEvent argument is logged as its label and value, and anything else as
            // its toString. With the method name in front, a table click reads "trackEvent table
            // 1040001".
            TagsHeaderAnalyticsInteractorImpl(recordCalls(AnalyticsTracker::class.java, analytics) { (it as? com.valvorix.core.analytics.core_analytics_api.domain.model.AnalyticsEvent)?.let { e -> "${e.label} ${e.value}" } ?: "$it" })
        },
        appContentBlockerManager = Provider { utils.contentBlocker },
    )

    @After
    fun stop() {
        connection.second.dispose()
        server.stop()
    }

    private fun open(tagId: String): TagsTournamentHeaderViewModel {
        val args = bundleOf(
            "arg_tag_id" to tagId,
            "arg_tag_category" to TagCategory.FOOTBALL_TOURNAMENT.ordinal,
            "arg_tag_category_type" to TagCategory::class.qualifiedName,
        )
        val viewModel = factory.create(TagsTournamentHeaderViewModel::class.java, MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, args) })
        // The wait ends only when the empty overlay has been removed and either the retry overlay
        // or a title shows.
        waitForMain { viewModel.container.stateFlow.value.let { !it.showEmptyOverlay && (it.showRetryOverlay || it.title.isNotEmpty()) } }
        return viewModel
    }

    @Test
    fun aTournamentTagShowsItsNameAndTheTableChipOpensTheTableTab() {
        val viewModel = open("1040001")
        val state = viewModel.container.stateFlow.value
        val events = mutableListOf<DomainEvent>()
        // Subscribed after loading but before the click; the 10-step pump below lets the collector
        // attach first.
        CoroutineScope(Dispatchers.Main).launch { utils.eventMediator.observe("open_table").collect { events += it } }
        waitForMain(10) { false }

        assertFalse(state.showRetryOverlay)
        assertTrue(state.title.isNotEmpty())
        // The first two chips carry actions with ids open_table and open_calendar; action is
        // nullable on chips in general.
        assertEquals(listOf("open_table", "open_calendar"), state.tags.take(2).map { it.action?.id })
        // Here openTag takes the chip's action, not a payload as in the team and person headers.
        viewModel.openTag(state.tags.first().action!!)
        waitForMain { events.isNotEmpty() }

        // Only open_table is observed, so this shows that one event of that type was sent.
        assertEquals(listOf("open_table"), events.map { it.type })
        // Exactly one analytics call: label table, and the tournament's id as its value.
        assertEquals(listOf("trackEvent table 1040001"), analytics)
    }

    @Test
    fun aTagTheServerDoesNotKnowShowsTheRetryOverlay() {
        val state = open("999999").container.stateFlow.value

        // With no such tag on the server, the retry overlay shows and the title stays empty.
        assertTrue(state.showRetryOverlay)
        assertEquals("", state.title)
    }
}
