/*
 * Checks how the person header turns PersonHeaderData into state, and how it handles a click on
 * the injuries chip. The reducer comes from TagsHeaderModule's own providers and is fed hand-built
 * data, so the icon test needs no server. The injuries test also builds the view model through its
 * factory, with a network source over the local content server. It subscribes to two event types
 * on the main dispatcher, clicks the first chip and waits for both events. Each test instance
 * starts its own server, and stop disposes the client before stopping that server.
 */
package com.valvorix.features.tags.feature_tags_header

import android.app.Application
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_models.domain.tags.PersonHeaderData
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagPersonRoleType
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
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
import com.valvorix.features.tags.feature_tags_header.di.TagsHeaderModule
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.state.TagsPersonHeaderState
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.view_model.TagsPersonHeaderViewModel
import com.valvorix.features.tags.feature_tags_header.presentation.screen.person.view_model.TagsPersonHeaderViewModelFactory
import contentserver.ContentServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import javax.inject.Provider

/** A person tag's header: which icon stands beside the person, and the injuries chip that jumps to the career tab. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonHeaderTest {
    /**
     * start(0) takes any free port, and server.url() on the next lines is read only after the
     * server has started.
     */
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    /**
     * connection.first is the client handed to the network source; connection.second is what stop
     * disposes.
     */
    private val connection = serverClient(server.url(), utils)
    /**
     * recordCalls adds an entry here for each NavigationRouter call; the injuries test expects it
     * to stay empty.
     */
    private val navigation = mutableListOf<String>()
    private val module = TagsHeaderModule()
    /**
     * Built from the module's providers over the shared resource manager, so the test runs the
     * same wiring the module hands out. The direct reducer calls use this one instance, and so
     * does the view model's reducer Provider.
     */
    private val reducer = module.providePersonState(module.providePersonMapper(utils.resourceManager))

    @After
    fun stop() {
        // The client is disposed before the server it talks to is stopped.
        connection.second.dispose()
        server.stop()
    }

    /**
     * Only role, team type and the injuries flag vary. logo, fallbackIcon and the team's icon hold
     * three different strings, so each assertion can tell which image the reducer picked.
     */
    private fun person(role: TagPersonRoleType, teamType: TeamType, hasInjuries: Boolean = false) = PersonHeaderData(
        id = "1050008", name = "Andriy Yarmolenko", logo = "photo", fallbackIcon = "flag", roleType = role, hasInjuries = hasInjuries,
        relatedTeam = PersonHeaderData.Team(id = "1047809", name = "Dynamo Kyiv", icon = "crest", teamType = teamType),
    )

    @Test
    fun aNationalTeamsCoachShowsTheFallbackIconAndAClubPlayerHisClubsCrest() {
        val coach = reducer.withData(TagsPersonHeaderState(), person(TagPersonRoleType.COACH, TeamType.NATIONAL_TEAM), false)
        val player = reducer.withData(TagsPersonHeaderState(), person(TagPersonRoleType.ATHLETE, TeamType.NATIONAL_TEAM), false)
        val clubCoach = reducer.withData(TagsPersonHeaderState(), person(TagPersonRoleType.COACH, TeamType.CLUB), false)

        // Only a coach of a national team gets the fallback icon; an athlete of the same national
        // team and a coach of a club both get the team's icon.
        assertEquals("flag", coach.relatedIcon)
        assertEquals("crest", player.relatedIcon)
        assertEquals("crest", clubCoach.relatedIcon)
        // The first chip carries the related team's name, and the state's payload holds that
        // team's id.
        assertEquals("Dynamo Kyiv", coach.tags.first().text)
        assertEquals("1047809", coach.payload?.id)
    }

    @Test
    fun theInjuriesChipOpensTheCareerTabAtTheInjuriesWidgetInsteadOfATag() {
        // With hasInjuries = true, the first chip is the injuries chip, whose payload is passed to
        // openTag below.
        val state = reducer.withData(TagsPersonHeaderState(), person(TagPersonRoleType.ATHLETE, TeamType.CLUB, hasInjuries = true), false)
        val network = NetworkMapper()
        // The factory takes its Providers in this order: interactor, navigator, reducer, content
        // blocker, event mediator. Each Provider body runs only when the factory asks for it.
        val viewModel = TagsPersonHeaderViewModelFactory(
            Provider {
                // provideRepository takes settings first, then the network source, then the result
                // handler.
                module.providePersonHeaderInteractor(
                    module.provideRepository(
                        buildSettingsComponent().mainSettings,
                        TagHeaderNetworkSourceImpl(
                            connection.first, LanguageMapper(),
                            TagHeaderPersonMapper(network), TagHeaderTeamMapper(network), TagHeaderTournamentMapper(network),
                        ),
                        utils.resultHandler,
                    ),
                )
            },
            Provider { recordCalls(NavigationRouter::class.java, navigation) },
            Provider { reducer },
            Provider { utils.contentBlocker },
            Provider { utils.eventMediator },
        ).create(
            TagsPersonHeaderViewModel::class.java,
            MutableCreationExtras().apply {
                set(DEFAULT_ARGS_KEY, bundleOf("arg_tag_id" to "1050008", "arg_tag_category" to TagCategory.FOOTBALL_PERSON.ordinal, "arg_tag_category_type" to TagCategory::class.qualifiedName))
            },
        )
        // Both collectors append to this one list, so its order shows the order in which the
        // events arrived.
        val events = mutableListOf<DomainEvent>()
        // Subscribed before the click, so the events that openTag sends are collected.
        CoroutineScope(Dispatchers.Main).launch { utils.eventMediator.observe("open_career").collect { events += it } }
        CoroutineScope(Dispatchers.Main).launch { utils.eventMediator.observe("scroll_to_widget_on_career_tab").collect { events += it } }
        // The condition never holds, so this only pumps the main thread until its limit of 10,
        // which gives both collectors time to attach.
        waitForMain(10) { false }

        // openTag is handed the chip's payload; the !! fails the test if the injuries chip has
        // none.
        viewModel.openTag(state.tags.first().payload!!)
        waitForMain { events.size == 2 }

        // open_career must arrive before the scroll event, and the scroll event's value names the
        // widget to scroll to.
        assertEquals(listOf("open_career", "scroll_to_widget_on_career_tab"), events.map { it.type })
        assertEquals("player_injuries_item_id", events.last().value)
        // The jump to the career tab goes through events alone, with no router call.
        assertTrue(navigation.isEmpty())
    }
}
