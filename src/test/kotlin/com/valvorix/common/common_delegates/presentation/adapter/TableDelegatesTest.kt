/*
 * Renders one item at a time from the shared table-row and playoff delegates inside a real
 * RecyclerView under Robolectric, then drives the Compose content through its semantics tree
 * instead of touch events. Each test maps a domain model to a UI model with the production mapper
 * and hands it to a delegate through show. It then locates nodes with nodes, tapText or clickables
 * and invokes their click actions directly. Callbacks append to local lists, so the assertions
 * check both which callbacks fired and in what order. Each show call sets a new list as the
 * activity's content.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonTableDelegates
import com.valvorix.common.common_delegates.presentation.adapter.delegates.PlayoffDuelsDelegates
import com.valvorix.common.common_models.domain.MatchResultState
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffBracket
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffDuel
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffGame
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffTeam
import com.valvorix.common.common_models.domain.table.MatchCircle
import com.valvorix.common.common_models.domain.table.TableRankChange
import com.valvorix.common.common_models.domain.table.TableTeamItemModel
import com.valvorix.common.common_models.domain.table.TournamentLegend
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableLegendMapper
import com.valvorix.common.common_ui.presentation.mapper.table.TableUiMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableClickableValueModel
import com.valvorix.common.common_utils.date.impl.DateUtilsImpl
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The table and bracket rows need no app wiring: a plain Application hosts them.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TableDelegatesTest {

    /**
     * Created on first use and shared by every show call in a test. setup() moves the activity
     * through its start-up lifecycle, so views attached to it get measured and laid out.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }
    /**
     * Strings come from the activity's resources. The view context supplies a null Context.
     */
    private val resources by lazy { ResourceManagerImpl(activity.resources, object : ViewContext { override val context: Context? = null }) }

    /**
     * Wraps a single delegate in a ListDelegationAdapter holding a one-item list and attaches it
     * as the activity's content. It idles the main looper so layout and binding happen before the
     * first holder is read. The !! fails the test if position 0 was never bound, for example when
     * the delegate does not accept the item. The cast assumes the delegate's item view is a
     * ComposeView.
     */
    private fun show(delegate: AdapterDelegate<List<Any>>, item: Any): ComposeView {
        val feed = ListDelegationAdapter<List<Any>>(delegate)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = feed
        }
        // The list is attached before items arrive, so the notify below lays out a RecyclerView
        // that is already in the window.
        activity.setContentView(list)
        feed.items = listOf(item)
        feed.notifyDataSetChanged()
        // Robolectric's paused looper holds posted main-thread work until it is idled. Without
        // this, the holder at position 0 may not exist yet.
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(0)!!.itemView as ComposeView
    }

    /**
     * Flattens the unmerged semantics tree in pre-order, each parent before its children, so first
     * and last pick the earliest and latest nodes of that walk. The unmerged tree keeps text nodes
     * that merging would fold into a clickable parent. The ComposeView's first child is its
     * Compose root, which exposes the semantics owner through RootForTest.
     */
    private fun ComposeView.nodes(): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        return all((getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode)
    }

    /** Taps the node whose text is [text], or its nearest clickable ancestor. */
    private fun ComposeView.tapText(text: String) {
        // first throws if no node carries that exact text. The comparison is against whole text
        // entries, so "3" does not match "13".
        var node: SemanticsNode? = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        // Climbs through parents until one has an OnClick action, because the text may sit inside
        // a clickable container rather than carry the action itself. If no ancestor is clickable,
        // node!! below fails the test.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Calls the click lambda directly, so no pointer input or hit testing is involved.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Every node with an OnClick action, in the same pre-order as nodes, so tests can choose a
     * clickable by its position.
     */
    private fun ComposeView.clickables() = nodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null }

    // Job 28 (table rows): a standings row opens its team, and a linked value opens the team's
    // matches of that result; the screen hears once of the first row with a linked value.
    @Test
    fun tableRowOpensTheTeamAndALinkedValue() {
        // The single match circle, with id m1, gives the row one last-results icon, which the
        // second half of the test taps.
        val team = TableTeamItemModel(
            teamStatId = "s1", tagId = "dynamo", name = "Dynamo", logo = "", position = 2, games = 10, points = 21,
            goalsAgainst = 8, goalsFor = 19, goalsDiff = 11, win = 6, loss = 0, draw = 3, lastItem = false, selected = false,
            currentOutcome = TournamentLegend.CHAMPIONS_LEAGUE, rankChange = TableRankChange.UP, groupName = "",
            lastGamesResults = listOf(MatchCircle("m1", MatchResultState.WIN, true)),
            seasonName = "2024/25", tournamentId = "upl",
        )
        // The production mapper builds the row, so the links and click configs come from the real
        // mapping rather than a hand-made UI model.
        val row = TableUiMapper(resources, TableLegendMapper)
            .createPositionItem(team, BackgroundMainType.FLAT, BorderDrawItemType.MIDDLE, tournamentId = "upl", seasonName = "2024/25")
        val teams = mutableListOf<String>()
        val values = mutableListOf<TableClickableValueModel>()
        val shown = mutableListOf<View>()
        val view = show(
            CommonTableDelegates.tableRowsDelegate(
                teamClickListener = { teams += it },
                matchClickListener = {},
                onClickableValueClick = { values += it },
                onFirstClickableValueViewShown = { shown += it },
            ),
            row,
        )
        // The team listener must receive the tag id, not the displayed name.
        view.tapText("Dynamo")
        // "3" is the draw count, and no other number set on the model is 3, so this tap can only
        // reach the linked draw value.
        view.tapText("3")
        assertEquals(listOf("dynamo"), teams)
        assertEquals("dynamo" to "DRAW", values.single().tagId to values.single().clickConfig.getString("match_result"))
        // The first-linked-value callback fires once and receives the row's ComposeView itself.
        assertEquals(listOf<View>(view), shown)
        // the last-results icon opens its match
        val matches = mutableListOf<String>()
        // Only matchClickListener is given here; the other callbacks keep the delegate's defaults.
        // The same row is shown again in a new list.
        val plain = show(CommonTableDelegates.tableRowsDelegate(matchClickListener = { matches += it }), row)
        // The last clickable in pre-order is taken to be the last-results icon.
        val icon = plain.clickables().last()
        icon.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("m1"), matches)
    }

    // Job 28 (playoff bracket): an expanded duel lists its games, a game opens its match and the
    // arrow collapses the duel; the round switcher offers only the rounds that exist.
    @Test
    fun playoffDuelOpensItsGameAndCollapsesAndTheSwitcherGoesOnlyForward() {
        val home = PlayoffTeam("t1", "Dynamo", "")
        val away = PlayoffTeam("t2", "Shakhtar", "")
        val game = PlayoffGame("g1", "2025-03-01T18:00:00+00:00", home, away, 2, 1)
        // One round holding one game, with duel id d1 built from the same two teams and that game.
        val round = PlayoffBracket("r1", "Semi-final", "2025-03-01T18:00:00+00:00", listOf(game), listOf(PlayoffDuel(home, away, "t1", listOf(game), "d1")))
        // The final copies the semi-final and changes only its id and name, so the header sees two
        // rounds in the order r1, r2.
        val final = round.copy(id = "r2", name = "Final")
        val mapper = PlayoffDuelMapper(DateFormatter, DateUtilsImpl(), resources)

        val opened = mutableListOf<String>()
        val toggles = mutableListOf<Pair<String, Boolean>>()
        // Because expandedIds contains d1, the duel is mapped expanded and its game row is
        // present. single() fails if the round maps to more than one item.
        val duels = show(
            PlayoffDuelsDelegates.duelsDelegate(matchClickListener = { opened += it }, onDuelExpandToggle = { id, expand -> toggles += id to expand }),
            mapper.mapRoundDuels(round, expandedIds = setOf("d1")).single(),
        )
        // The game row reads home name, score 2:1 and away name. Tapping it must open g1.
        duels.tapText("Dynamo 2:1 Shakhtar")
        // The first clickable is taken to be the arrow. The duel is expanded, so its toggle
        // reports d1 with false, meaning collapse.
        duels.clickables().first().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("g1"), opened)
        assertEquals(listOf("d1" to false), toggles)

        val moves = mutableListOf<String>()
        // r1 is current and r2 follows it, so only the next-round control may be clickable.
        // single() fails if a previous-round control is clickable as well.
        val switcher = show(
            PlayoffDuelsDelegates.roundSwitcherDelegate(onPreviousRoundClick = { moves += "prev" }, onNextRoundClick = { moves += "next" }),
            mapper.mapDuelsHeader(listOf(round, final), "r1", BackgroundMainType.TOP_ROUNDED)!!,
        )
        switcher.clickables().single().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(listOf("next"), moves)
    }
}
