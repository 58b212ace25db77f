/*
 * Composes RankStatsPlayersWidget straight into a ComposeView inside a Robolectric
 * AppCompatActivity and drives it through the semantics tree instead of a host helper. tapNth
 * finds the n-th node showing a given text, climbs to the nearest clickable ancestor and runs its
 * click action. The test checks which callbacks fired, in order, and that the bitmap modifier hook
 * was never called.
 */
package com.valvorix.common.common_ui.presentation.compose.common.rank_stats

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopPlayersRankStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The players' rank stats block: a player row opens the player, a group's link its full ranking. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RankStatsViewsTest {
    /**
     * setup() takes the activity through its lifecycle to resumed, so the content view set later
     * is attached to a live window.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * n counts nodes that show the text exactly, in depth-first order with a parent before its
     * children. If fewer than n+1 nodes match, the index lookup throws. If no ancestor is
     * clickable, the final !! fails.
     */
    private fun ComposeView.tapNth(text: String, n: Int) {
        // Reads the first child of the ComposeView as the compose root. The unmerged tree keeps
        // each text on the node that declares it rather than merging it into a clickable parent.
        val root = (getChildAt(0) as RootForTest).semanticsOwner.unmergedRootSemanticsNode
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        var node: SemanticsNode? = all(root).filter { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }[n]
        // The click action may sit on an ancestor of the text node, such as the whole row or link,
        // so the loop walks parents until it finds one.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun rankBlockOpensThePlayerTheAttributeRankingAndTheBestPlayers() {
        // Each row gets a tag and an object id built from the same suffix. The person callback is
        // expected to receive the tag, e.g. tag2 for Player 2.
        val player = { id: String -> PlayerRankStatItemUIModel("tag$id", "obj$id", "Player $id", "", "", "7", BorderDrawItemType.MIDDLE) }
        val item = RankStatsItem(
            title = "Rankings",
            statsList = listOf(
                TopPlayersRankStatsUIModel("Goals", PlayerStatAttribute.TOTAL_GOALS, listOf(player("1"), player("2")), true, true, BackgroundMainType.FLAT, true),
            ),
            amplitudeEventSingleItemTitle = "rank",
        )
        val taps = mutableListOf<Any>()
        val captured = mutableListOf<String>()
        val view = ComposeView(activity).apply {
            setContent {
                RankStatsPlayersWidget(
                    bitmapCache = null, modifier = Modifier,
                    bitmapModifier = { modifier, key, _ -> captured += key; modifier },
                    item = item,
                    onShowFullStatsClicked = { taps += it }, onPersonClick = { taps += it }, onShowBestPlayersClick = { taps += "best" },
                )
            }
        }
        activity.setContentView(view)
        // Runs the pending main-looper work so that composition and layout finish before the
        // semantics tree is read.
        ShadowLooper.idleMainLooper()
        val link = activity.getString(com.valvorix.common.common_strings.R.string.show_full_stats)
        // The player row reports its tag, tag2, rather than its object id or name.
        view.tapNth("Player 2", 0)
        // The link text appears twice. The second match reports the group's attribute,
        // TOTAL_GOALS, and the first match fires the best-players callback.
        view.tapNth(link, 1)
        view.tapNth(link, 0)
        assertEquals(listOf("tag2", PlayerStatAttribute.TOTAL_GOALS, "best"), taps)
        // Without a bitmap loader nothing is captured.
        assertEquals(emptyList<String>(), captured)
    }
}
