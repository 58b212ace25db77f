/*
 * Robolectric tests that build match squads by hand, run them through the squad lineup mapper and
 * the player match-stats mapper, and check the ordered UI item lists that come back. One resource
 * manager over the test application's resources, one common mapper and one name mapper feed the
 * field and lineup sub-mappers, the squad mapper and the stats mapper. The player, substitution
 * and teams helpers give every model predictable ids, tags and names. Assertions can then find
 * rows by id, tag or name substring after filtering the item list by type.
 */
package com.valvorix.common.common_ui.presentation.mapper.match.squad

import android.app.Application
import android.content.Context
import com.valvorix.common.common_models.domain.line_up.PlayerName
import com.valvorix.common.common_models.domain.match.MatchCoordinates
import com.valvorix.common.common_models.domain.match.TeamSide
import com.valvorix.common.common_models.domain.match.match_events.GoalMatchEvent
import com.valvorix.common.common_models.domain.match.match_events.MatchEventPlayer
import com.valvorix.common.common_models.domain.match_new.MatchEventsData
import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayer
import com.valvorix.common.common_models.domain.match_new.MatchSquadPlayerModel
import com.valvorix.common.common_models.domain.match_new.MatchSquadTeamModel
import com.valvorix.common.common_models.domain.match_new.MatchTeams
import com.valvorix.common.common_models.domain.player.PlayerGroup
import com.valvorix.common.common_models.domain.player.PlayerStat
import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsListUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.match.EmptyPlayerStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineUpPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineupGroupUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchLineupPlayerUiModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadEventUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadFormationUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadGroupUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadProviderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadTeamUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadViewType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSquadWidgetHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatsTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.PlayerMatchStatHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.SquadTeamSide
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The match squad widget (list lineup and pitch) and the player's match stats sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchSquadMappersTest {

    /**
     * The Robolectric application supplies real resources, so string lookups inside the mappers
     * resolve during the tests.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Only resources back this manager; the view context it is given reports no context at all.
     */
    private val resourceManager = ResourceManagerImpl(context.resources, object : ViewContext {
        override val context: Context? = null
    })
    /**
     * The same common mapper instance goes into both sub-mappers, the squad mapper and, in the
     * last test, the stats mapper.
     */
    private val common = MatchSquadCommonUIMapper(resourceManager)
    private val names = PersonNameUIMapper()

    // Built as the match home module builds it.
    private val squadMapper = MatchSquadLineUpMapper(
        matchSquadFieldUIMapper = MatchSquadFieldUIMapper(resourceManager, common, names),
        matchSquadLineUpUIMapper = MatchSquadLineUpUIMapper(resourceManager, common, names),
        matchSquadCommonUIMapper = common,
        resourceManager = resourceManager,
    )

    /**
     * Every derived field encodes the id: for "h1" the tag is "tag_h1", the short name "Tagh1",
     * the last name "Lh1" and the flag "h1.png". Each id in subs becomes a substitution model
     * whose last name is "S" plus that id, which is why h3's row must contain "Sh1". The number is
     * always 7, and coordinates default to null, meaning no pitch position.
     */
    private fun player(
        id: String,
        starter: Boolean,
        at: MatchCoordinates? = null,
        subs: List<String> = emptyList(),
        stats: List<PlayerGroup> = emptyList(),
    ) = MatchSquadPlayer(
        id = id,
        idTag = "tag_$id",
        countryImage = "$id.png",
        player = PlayerName(lastName = "Tag$id"),
        playerName = PlayerName(firstName = "F", lastName = "L$id"),
        substitutions = subs.map { MatchSquadPlayerModel(it, PlayerName(lastName = "S$it"), PlayerName(), "9") },
        coordinates = at,
        statistics = stats,
        number = 7,
        starter = starter,
    )

    /**
     * Builds an event with id "e" plus the minute on the home side; playerId carries the player
     * coming on and relatedPlayer the one going off, as the assertions read them.
     */
    private fun substitution(minute: Int, on: String, off: String) =
        GoalMatchEvent(id = "e$minute", teamSide = TeamSide.HOME, minute = minute, playerId = on, relatedPlayer = MatchEventPlayer(id = off))

    /**
     * Fixed team ids "h" and "a", logos "h.png" and "a.png", and formations "4-4-2" and "4-3-3".
     * Only the home team takes the injured list, and only the away team sets its side explicitly.
     * Lineups may hold nulls; events and injuries default to null.
     */
    private fun teams(
        home: List<MatchSquadPlayer?>,
        away: List<MatchSquadPlayer?>,
        previous: Boolean = false,
        events: MatchEventsData? = null,
        injured: List<MatchSquadPlayer?>? = null,
    ) = MatchTeams(
        isPreviousMatch = previous,
        homeTeam = MatchSquadTeamModel("h", "th", "h.png", "Home", lineUp = home, injured = injured, formationName = "4-4-2"),
        awayTeam = MatchSquadTeamModel("a", "ta", "a.png", "Away", lineUp = away, formationName = "4-3-3", teamSide = TeamSide.AWAY),
        matchEvent = events,
    )

    /**
     * No player has coordinates, so FIELD still yields the list lineup. Events arrive out of
     * minute order (70, then 60) to show that rows follow the minute, and the trailing null checks
     * that empty lineup slots are skipped.
     */
    @Test
    fun withoutPitchPositionsTheListLineupShowsSubstitutionsInMatchOrder() {
        // h3 came on for h1 at 70, h4 for h2 at 60 (each names the other); h5 stayed on the bench.
        val squad = teams(
            home = listOf(
                player("h1", true, subs = listOf("h3")), player("h2", true, subs = listOf("h4")),
                player("h3", false, subs = listOf("h1")), player("h4", false, subs = listOf("h2")), player("h5", false), null,
            ),
            away = listOf(player("a1", true)),
            events = MatchEventsData(listOf(substitution(70, "h3", "h1"), substitution(60, "h4", "h2"))),
        )

        // "h" matches the home team's id, and NONE leaves every group collapsed.
        val items = squadMapper.createSquadItems(
            squad = squad,
            selectedViewType = MatchSquadViewType.FIELD,
            selectedSquadTeamId = "h",
            expandedGroupType = MatchSquadGroupType.NONE,
        )

        // The widget header comes first and the team selector second.
        val header = items.first() as MatchSquadWidgetHeaderUIModel
        // The switcher stays hidden because nobody can be placed on the pitch.
        assertFalse(header.showViewTypeSwitcher)
        assertEquals("h", (items[1] as MatchSquadTeamUIModel).selectedTeamId)
        // MatchLineUpPlayerUiModel, with a capital U, is the list row type; the lowercase-u
        // MatchLineupPlayerUiModel checked later is a different type.
        val rows = items.filterIsInstance<MatchLineUpPlayerUiModel>()
        // Each id is "match_squad_line_up_" plus the group and the player id. Starters come in
        // lineup order, then substitutes by minute: h4 (60) before h3 (70), even though h3 comes
        // first in both the lineup and the events list. h5 has no substitutions and lands in the
        // reserves, and the null slot adds no row.
        assertEquals(
            listOf("STARTING h1", "STARTING h2", "SUBSTITUTION h4", "SUBSTITUTION h3", "RESERVE h5"),
            rows.map { it.id.removePrefix("match_squad_line_up_") },
        )
        // The starter replaced at 70 shows the change going off; the substitute's row shows it coming on
        // and names the player he replaced.
        assertEquals(listOf(MatchSquadEventUIModel.Type.SUBSTITUTION_OUT), rows[0].playerEvents.map { it.type })
        // rows[0] is h1, replaced at 70; rows[3] is h3, who replaced him.
        assertEquals(listOf(MatchSquadEventUIModel.Type.SUBSTITUTION_IN), rows[3].playerEvents.map { it.type })
        // "Sh1" is the substitution name the player helper built from h3's subs entry "h1".
        assertTrue(rows[3].substitution.contains("Sh1"))
        // A starter's substitution text stays empty even when he was taken off.
        assertEquals("", rows[0].substitution)
        // The provider item closes the list.
        assertTrue(items.last() is MatchSquadProviderUIModel)

        // The away id picks the away lineup.
        val awayRows = squadMapper.createSquadItems(squad, MatchSquadViewType.LINEUP, "a", MatchSquadGroupType.NONE)
            .filterIsInstance<MatchLineUpPlayerUiModel>()
        // Only a1 appears, matched by tag, so no home row leaks into the away list.
        assertEquals(listOf("tag_a1"), awayRows.map { it.tagId })
    }

    /**
     * Both pitch players have coordinates; h2 is a home reserve, a2 an away starter without a
     * position, and h9 is injured.
     */
    @Test
    fun thePitchPlacesBothStartingElevensAndCollapsesTheGroupsBelow() {
        val squad = teams(
            home = listOf(player("h1", true, MatchCoordinates(0.1, 0.5)), player("h2", false)),
            away = listOf(player("a1", true, MatchCoordinates(0.9, 0.5)), player("a2", true)),
            injured = listOf(player("h9", false)),
        )

        // The top-space variant puts one item ahead of the header, so the header sits at index 1;
        // the injuries group is the one asked to expand.
        val items = squadMapper.createSquadItemsWithTopSpace(squad, MatchSquadViewType.FIELD, "h", MatchSquadGroupType.INJURIES_AND_SUSPENSIONS)

        // With positioned players the switcher between pitch and list appears.
        assertTrue((items[1] as MatchSquadWidgetHeaderUIModel).showViewTypeSwitcher)
        // Exactly one formation item holds both sides' positioned starters.
        val formation = items.filterIsInstance<MatchSquadFormationUIModel>().single()
        // a2 has no position and stays off the pitch.
        assertEquals(listOf("h1" to true, "a1" to false), formation.players.map { it.id to it.isHomeTeam })
        // The away formation string comes straight from the away team model.
        assertEquals("4-3-3", formation.awayFormation)
        // Exactly one lowercase-u lineup player item is present; with a previous match below, none
        // is.
        assertEquals(1, items.filterIsInstance<MatchLineupPlayerUiModel>().size)
        val groups = items.filterIsInstance<MatchSquadGroupUIModel>()
        // The reserve group is collapsed to its header; the expanded injuries group lists the home side.
        assertEquals(MatchSquadGroupType.RESERVE, groups.first { !it.isExpanded }.expandedGroupType)
        // The expanded group lists the selected side, home here, because "h" was selected.
        assertEquals(SquadTeamSide.HOME, groups.last().squadTeamSide)
        // The injured player h9 appears as a list row, found by tag.
        assertTrue(items.filterIsInstance<MatchLineUpPlayerUiModel>().any { it.tagId == "tag_h9" })

        // A previous match's lineup gets the notice and no previous-match legend.
        val previous = squadMapper.createSquadItems(squad.copy(isPreviousMatch = true), MatchSquadViewType.FIELD, "h", MatchSquadGroupType.NONE)
        // Copying with isPreviousMatch = true is the only change, and it yields exactly one lineup
        // group item.
        assertEquals(1, previous.filterIsInstance<MatchLineupGroupUiModel>().size)
        // The lowercase-u player item seen above disappears for a previous match.
        assertTrue(previous.filterIsInstance<MatchLineupPlayerUiModel>().isEmpty())
        // startingInPrevMatch stays null on pitch players when the lineup itself belongs to a
        // previous match.
        assertNull(previous.filterIsInstance<MatchSquadFormationUIModel>().single().players.first().startingInPrevMatch)
    }

    /**
     * Only a1 has statistics: one "Attack" group holding two stats.
     */
    @Test
    fun playerStatsSheetFindsThePlayerOnEitherSideAndShowsItsGroupsOrAPlaceholder() {
        // The stats mapper reuses the shared name and common mappers with a fresh list mapper.
        val mapper = MatchPlayerStatsUIMapper(resourceManager, names, common, MatchPlayerStatsListUIMapper())
        val squad = teams(
            home = listOf(player("h1", true)),
            away = listOf(player("a1", true, stats = listOf(PlayerGroup("Attack", listOf(PlayerStat("Shots", "3"), PlayerStat("Goals", "1")))))),
        )

        // Players are looked up by tag ("tag_a1"), not by raw id, and the away side is searched
        // too.
        val away = mapper.mapPlayerStats(teams = squad, playerId = "tag_a1").items
        // The header takes the logo and side of the team the player was found in, here the away
        // team.
        val header = away.first() as PlayerMatchStatHeaderUIModel
        assertEquals("a.png", header.teamIcon)
        assertEquals("tag_a1", header.playerId)
        assertEquals(SquadTeamSide.AWAY, header.side)
        // Stat titles keep the order they have inside the group.
        assertEquals(listOf("Shots", "Goals"), away.filterIsInstance<MatchStatsTitleUIModel>().map { it.paramName })

        val home = mapper.mapPlayerStats(teams = squad, playerId = "tag_h1").items
        // h1 has no groups, so the sheet ends in the empty-stats placeholder.
        assertTrue(home.last() is EmptyPlayerStatsUIModel)
        // An unknown tag yields no items at all, not even a header.
        assertTrue(mapper.mapPlayerStats(teams = squad, playerId = "nobody").items.isEmpty())
    }
}
