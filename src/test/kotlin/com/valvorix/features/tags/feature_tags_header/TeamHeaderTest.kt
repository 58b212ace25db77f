/*
 * Checks the team header view model against the local content server. The factory is built by hand
 * for each test instance. Its interactor sits over TagsHeaderRepositoryImpl and the header network
 * source. Its reducer uses a resource manager with no view context, and its navigator records
 * calls by name. open creates a view model from argument extras and blocks until loading ends with
 * either a title or an error. One test opens a known team and clicks its first chip; the other
 * opens an unknown id and expects the error state.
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
import com.valvorix.features.tags.feature_tags_header.data.interactor.TeamHeaderInteractorImpl
import com.valvorix.features.tags.feature_tags_header.data.repository.TagsHeaderRepositoryImpl
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.mapper.TeamTagsMapper
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.state.TeamHeaderStateReducer
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.view_model.TagsTeamHeaderViewModel
import com.valvorix.features.tags.feature_tags_header.presentation.screen.team.view_model.TagsTeamHeaderViewModelFactory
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

/** A team tag's header, built by its view model factory from the header's arguments, loads from the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamHeaderTest {
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val connection = serverClient(server.url(), utils)
    private val navigation = mutableListOf<String>()
    /**
     * One NetworkMapper is shared by the three header mappers.
     */
    private val network = NetworkMapper()
    /**
     * Every dependency is a Provider, so the network source and repository are built when the
     * factory asks for them, not when the field is set.
     */
    private val factory = TagsTeamHeaderViewModelFactory(
        getTagTeamHeaderInteractor = Provider {
            TeamHeaderInteractorImpl(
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
        stateReducer = Provider { TeamHeaderStateReducer(TeamTagsMapper(ResourceManagerImpl(RuntimeEnvironment.getApplication().resources, object : ViewContext { override val context: Context? = null }))) },
        appContentBlockerManager = Provider { utils.contentBlocker },
    )

    @After
    fun stop() {
        connection.second.dispose()
        server.stop()
    }

    private fun open(tagId: String): TagsTeamHeaderViewModel {
        // The category is passed as the enum's ordinal together with the enum's qualified class
        // name.
        val args = bundleOf(
            "arg_tag_id" to tagId,
            "arg_tag_category" to TagCategory.FOOTBALL_TEAM.ordinal,
            "arg_tag_category_type" to TagCategory::class.qualifiedName,
        )
        // The bundle goes in under DEFAULT_ARGS_KEY, the key that androidx creation extras use for
        // default arguments.
        val viewModel = factory.create(TagsTeamHeaderViewModel::class.java, MutableCreationExtras().apply { set(DEFAULT_ARGS_KEY, args) })
        // The wait ends when loading has stopped and either hasError is set or the title is
        // filled. A load that ends with neither keeps it waiting until waitForMain's limit.
        waitForMain { viewModel.container.stateFlow.value.let { !it.isLoading && (it.hasError || it.title.isNotEmpty()) } }
        return viewModel
    }

    @Test
    fun aTeamTagShowsItsNameLogoAndChipsAndAChipOpensItsTag() {
        val viewModel = open("1047809")
        // The state is read once, before the click.
        val state = viewModel.container.stateFlow.value

        assertFalse(state.hasError)
        assertTrue(state.title.isNotEmpty())
        assertTrue(state.firstImage.isNotEmpty())
        assertTrue(state.tags.isNotEmpty())

        viewModel.openTag(state.tags.first().payload!!)
        // Checked with no wait after openTag, so the router call must already be recorded when
        // openTag returns.
        assertEquals("showTagNewsScreen", navigation.single().substringBefore(" "))
    }

    @Test
    fun aTagTheServerDoesNotKnowShowsTheRetryState() {
        // 999999 is an id the content server has no tag for.
        val state = open("999999").container.stateFlow.value

        assertTrue(state.hasError)
        // On error the title stays empty.
        assertEquals("", state.title)
    }
}
