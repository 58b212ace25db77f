/*
 * Renders two statistics blocks, a players ranking built by RankStatsMapper and a key-statistics
 * season card, through their delegates and checks text, visibility and taps. show puts one
 * delegate into a plain delegation adapter, attaches the list, announces the single item and
 * returns row 0's view. The activity is shared by show and the resource manager within one test
 * instance.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.valvorix.common.common_delegates.databinding.LinearListBinding
import com.valvorix.common.common_delegates.databinding.RecyclerWithTitlesBinding
import com.valvorix.common.common_delegates.databinding.TeamCardBinding
import com.valvorix.common.common_delegates.presentation.adapter.delegates.StatisticsDelegates
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.PlayersRankingStatsModel
import com.valvorix.common.common_ui.presentation.mapper.rank_stats.RankStatsMapper
import com.valvorix.common.common_ui.presentation.ui_model.stat.StatUIModel
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The statistics blocks need no app wiring: a plain Application hosts them.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatisticsDelegatesTest {

    /**
     * Lazy, so the activity is built on first use, inside the test method, and reused by every
     * show call in that test.
     */
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    /**
     * ListDelegationAdapter does not diff, so notifyDataSetChanged and one looper idle are enough
     * for row 0 to exist.
     */
    private fun show(delegate: com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<Any?>>, item: Any): View {
        val feed = ListDelegationAdapter<List<Any?>>(delegate)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = feed
        }
        activity.setContentView(list)
        feed.items = listOf(item)
        feed.notifyDataSetChanged()
        ShadowLooper.idleMainLooper()
        return list.findViewHolderForAdapterPosition(0)!!.itemView
    }

    /**
     * Each stat carries tagId as its id; rank is left null and the attribute fixed to total goals.
     */
    private fun stat(id: String, name: String, value: String) = PlayerStatModel(
        tagId = id, tagObjectId = "o$id", playerLogo = "", playerName = name, teamId = "t", teamLogo = "",
        statValue = value, statAttribute = PlayerStatAttribute.TOTAL_GOALS, rank = null,
    )

    @Test
    fun rankingBlockShowsTopPlayersAndATapReportsThePlayer() {
        val resources = ResourceManagerImpl(activity.resources, object : ViewContext { override val context: Context? = null })
        // Two players for total goals, 12 and 9; buildTournamentBlock returns a nullable block and
        // !! fails if it builds nothing.
        val block = RankStatsMapper(resources).buildTournamentBlock(
            PlayerStatsData(shortName = "UPL", stats = listOf(PlayersRankingStatsModel(PlayerStatAttribute.TOTAL_GOALS, listOf(stat("p1", "Yarmolenko", "12"), stat("p2", "Vanat", "9"))))),
        )!!
        var shown = 0
        var fullStats = 0
        val clicked = mutableListOf<String>()
        // Three listeners in order: block shown, full statistics, and player click with a player
        // id.
        val view = show(StatisticsDelegates.createRankingPlayersStatsDelegate({ shown++ }, { fullStats++ }, { clicked += it }), block)
        val blockBinding = RecyclerWithTitlesBinding.bind(view)
        // The title is compared to what the mapper produced rather than to a literal.
        assertEquals(block.title, blockBinding.titleText.text.toString())
        // The subtitle tap counts as a request for full statistics.
        blockBinding.subtitleText.performClick()
        // the rows are diffed off the main thread (AsyncListDiffer) before they show
        var holder: RecyclerView.ViewHolder? = null
        // Polls the inner list up to 100 times; if its row never shows, holder stays null and the
        // !! below fails.
        for (i in 0 until 100) {
            ShadowLooper.idleMainLooper()
            holder = blockBinding.itemsList.findViewHolderForAdapterPosition(0) ?: continue.also { Thread.sleep(20) }
            break
        }
        val row = TeamCardBinding.bind(holder!!.itemView)
        // Player 1's name and value fill captionText and textB; player 2's fill textC and textD.
        assertEquals("Yarmolenko" to "12", row.captionText.text.toString() to row.textB.text.toString())
        assertEquals("Vanat" to "9", row.textC.text.toString() to row.textD.text.toString())
        // only two players: the third slot and its divider are hidden
        assertEquals(View.GONE to View.GONE, row.layoutC.visibility to row.secondGroup.visibility)
        // layoutB is the second slot, so the click reports "p2"; shown is 1 from binding alone,
        // with no tap.
        row.layoutB.performClick()
        assertEquals(Triple(1, 1, listOf("p2")), Triple(shown, fullStats, clicked))
    }

    @Test
    fun seasonCardHidesEmptyValuesAndDisablesATappedTitleForHalfASecond() {
        var seasonClicks = 0
        var keyClicks = 0
        // first and primaryLabel are empty while total and last hold values.
        val card = StatUIModel(
            title = "Season 2024/25", total = "30", first = "", last = "4",
            initLabel = "Matches", primaryLabel = "", secondaryLabel = "Assists", showDivider = false,
        )
        val binding = LinearListBinding.bind(show(StatisticsDelegates.createKeyStatisticsDelegate({ seasonClicks++ }, { keyClicks++ }, null), card))
        assertEquals("Season 2024/25", binding.titleText.text.toString())
        assertEquals("30" to "Matches", binding.extraText.text.toString() to binding.valueText.text.toString())
        // Only bottomLayout is GONE, matching the one empty value; the left and right blocks show.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), listOf(binding.leftLayout, binding.bottomLayout, binding.rightLayout).map { it.visibility })
        // The title tap counts as a season click, the right layout tap as a key-statistics click.
        binding.titleText.performClick()
        binding.rightLayout.performClick()
        assertEquals(1 to 1, seasonClicks to keyClicks)
        // a tapped title is disabled against a quick second tap, and enabled again after 500 ms
        assertFalse(binding.titleText.isEnabled)
        // The clock moves 499 ms, then 1 more; the title is enabled again exactly when the total
        // reaches 500 ms.
        ShadowLooper.idleMainLooper(499, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertFalse(binding.titleText.isEnabled)
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(binding.titleText.isEnabled)
    }
}
