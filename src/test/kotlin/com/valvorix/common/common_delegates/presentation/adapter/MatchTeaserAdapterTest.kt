/*
 * Maps two short match models, one ended three days ago and one starting in three days, through
 * the teaser UI mapper, shows the result in a feed through the container delegate, and checks the
 * card rows and taps. The container's own list holds pages and each page is a list of match rows,
 * so rows are reached through two nested RecyclerViews. Start times are relative to the system
 * clock, so the played and coming states do not depend on the day the test runs.
 */
package com.valvorix.common.common_delegates.presentation.adapter

import android.app.Application
import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_delegates.databinding.CircleIndicatorBinding
import com.valvorix.common.common_delegates.databinding.ConstraintItemBinding
import com.valvorix.common.common_delegates.databinding.LinearRecyclerBinding
import com.valvorix.common.common_delegates.presentation.adapter.delegates.CommonMatchTeaserDelegates
import com.valvorix.common.common_models.domain.match.MatchStage
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel
import com.valvorix.common.common_models.domain.match.TeamInfo
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

// The teaser widget needs no app wiring: a plain Application hosts it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchTeaserAdapterTest {

    /**
     * Every match is in the second half with the same two team names; home and away are the teams'
     * scores, null for a match not yet played.
     */
    private fun match(id: String, state: MatchState, start: Long, home: Int?, away: Int?) = ShortTeaserMatchModel(
        id = id, matchState = state, matchStage = MatchStage.SECOND_HALF, startTime = start, currentMinute = "",
        homeTeamModel = TeamInfo("h$id", "Dynamo Kyiv", "", score = home), awayTeamModel = TeamInfo("a$id", "Shakhtar", "", score = away),
        hadPenalties = false, roundName = "", duelWinnerTeamId = "", isUserSubscribed = false, onlyDate = false,
    )

    @Test
    fun playedMatchShowsScoreComingOneItsDateAndTapOpensTheMatch() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The view context gives a null Context; only the activity's resources back the manager.
        val resources = ResourceManagerImpl(activity.resources, object : ViewContext { override val context: Context? = null })
        val now = System.currentTimeMillis()
        // 86_400_000 ms is one day, so the matches sit three days before and after now;
        // mapTeaserList returns a nullable teaser and !! fails if nothing is built.
        val teaser = MatchShortTeaserUIMapper(resources, DateFormatter).mapTeaserList(
            listOf(match("m1", MatchState.MATCH_ENDED, now - 86_400_000L * 3, 2, 1), match("m2", MatchState.MATCH_NOT_STARTED, now + 86_400_000L * 3, null, null)),
            adTeaser = null,
        )!!
        val opened = mutableListOf<String>()
        var seeAll = 0
        // The feed registers the container delegate; its pages are MatchTeaserAdapter's cards.
        val feed = ListDelegationAdapter<List<Any>>(CommonMatchTeaserDelegates.createContainerDelegate({ opened += it }, { seeAll++ }, {}))
        val list = RecyclerView(activity).apply {
            layoutManager = androidx.recyclerview.widget.LinearLayoutManager(activity)
            adapter = feed
        }
        activity.setContentView(list)
        feed.items = listOf(teaser)
        // ListDelegationAdapter does not diff, so the change must be announced before idling.
        feed.notifyDataSetChanged()
        ShadowLooper.idleMainLooper()

        val container = CircleIndicatorBinding.bind(list.findViewHolderForAdapterPosition(0)!!.itemView)
        // one card of two matches: nothing to page through
        assertEquals(View.GONE, container.indicator.visibility)
        container.titleText.performClick()
        // The title tap counts as one see-all request.
        assertEquals(1, seeAll)
        // Page 0 is the one card; its inner list needs another idle to lay out its two rows.
        val card = LinearRecyclerBinding.bind(container.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView).recyclerView
        ShadowLooper.idleMainLooper()
        val played = ConstraintItemBinding.bind(card.findViewHolderForAdapterPosition(0)!!.itemView)
        val coming = ConstraintItemBinding.bind(card.findViewHolderForAdapterPosition(1)!!.itemView)
        // Row 0 is the played match: scores 2 and 1 show as "2:1", and the English status text is
        // expected, so the test assumes the default locale.
        assertEquals("2:1" to View.VISIBLE, played.sixthText.text.toString() to played.sixthText.visibility)
        assertEquals("Match ended" to View.GONE, played.firstText.text.toString() to played.secondText.visibility)
        // The coming match hides the score and shows secondText; firstText is INVISIBLE rather
        // than GONE, so it keeps its space in the row.
        assertEquals(View.GONE to View.VISIBLE, coming.sixthText.visibility to coming.secondText.visibility)
        assertEquals(View.INVISIBLE, coming.firstText.visibility)

        // Tapping the coming row reports its id "m2" to the open listener.
        coming.root.performClick()
        assertEquals(listOf("m2"), opened)
    }
}
