/*
 * Runs the player main feed reducers and mapper directly on MainFeedScreenState values, with a
 * ResourceManagerImpl over the Robolectric application's resources. KeyStatisticReducer decides
 * whether a StatUIModel card goes first in the feed. PlayersRecommendationsReducer places one
 * PlayerRecommendationsContainerUIModel either before an EmptyItem or after the last row. The last
 * test maps one card, binds it through PlayersRecommendationAdapter and clicks it. stats builds
 * the statistics all three tests share, varying only position, clean sheets and goals.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.player.PlayerKeyStatisticModel
import com.valvorix.common.common_models.domain.player.PlayerWithKeyStatModel
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.ui_model.HorizontalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.stat.StatUIModel
import com.valvorix.common.common_utils.resource_manager.impl.ResourceManagerImpl
import com.valvorix.common.common_utils.ui.view_context.ViewContext
import com.valvorix.feature_tags_main_feed.databinding.TagItemBinding
import com.valvorix.feature_tags_main_feed.presentation.adapter.PlayersRecommendationAdapter
import com.valvorix.feature_tags_main_feed.presentation.mapper.PlayerRecommendationsMapper
import com.valvorix.feature_tags_main_feed.presentation.mapper.PlayerStatsMapper
import com.valvorix.feature_tags_main_feed.presentation.state.model.PlayerRecommendationUIModel
import com.valvorix.feature_tags_main_feed.presentation.state.model.PlayerRecommendationsContainerUIModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A player's main feed widgets: the season key-statistic card and the teammates row, where each goes in the feed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainFeedWidgetsTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Strings come from the application's resources; the ViewContext offers no context.
     */
    private val resourceManager = ResourceManagerImpl(context.resources, object : ViewContext {
        override val context: Context? = null
    })
    /**
     * Two plain rows that each test checks are kept, with their order, around the added widget.
     */
    private val feed = listOf(SimpleItem("news_1"), SimpleItem("news_2"))

    /**
     * The card reads three of these numbers: for a forward with goals 9 it shows total "20", first
     * "9" and last "4". Those are the third argument, the goals and the fifth argument.
     */
    private fun stats(position: PlayersPosition, cleanSheet: Int?, goals: Int?) =
        PlayerKeyStatisticModel("2025/26", position, 20, goals, 4, cleanSheet, 30, 12)

    @Test
    fun keyStatisticCardLeadsTheFeedExceptForAGoalkeeperWithoutCleanSheets() {
        val reducer = KeyStatisticReducer(PlayerStatsMapper(resourceManager))

        val forward = reducer.addKeyStatistic(
            MainFeedScreenState(TagCategory.FOOTBALL_PERSON, renderItems = feed, keyStatisticRawData = stats(PlayersPosition.FORWARD, null, 9))
        )
        // The card is prepended, so the feed's own rows follow it unchanged.
        val card = forward.renderItems.first() as StatUIModel
        assertEquals(listOf("20", "9", "4"), listOf(card.total, card.first, card.last))
        assertEquals(feed, forward.renderItems.drop(1))

        val goalkeeper = MainFeedScreenState(TagCategory.FOOTBALL_PERSON, renderItems = feed, keyStatisticRawData = stats(PlayersPosition.GOALKEEPER, 0, null))
        // A goalkeeper with clean sheets 0 and no goals gets no card: the reducer hands back the
        // very same state object.
        assertSame(goalkeeper, reducer.addKeyStatistic(goalkeeper))
    }

    @Test
    fun teammatesRowTakesTheEmptyItemsPlaceOrEndsTheFeed() {
        val reducer = PlayersRecommendationsReducer(PlayerRecommendationsMapper(resourceManager))
        // Twelve teammates, more than the row shows; player 1 has an empty team icon to exercise
        // the fallback.
        val teammates = (1..12).map { i ->
            PlayerWithKeyStatModel(
                id = "p$i", tagId = "tag$i", icon = "photo$i", countryIcon = "flag$i", teamIcon = if (i == 1) "" else "club$i",
                name = "Player $i", playersPositions = emptyList(), keyStatisticModel = stats(PlayersPosition.DEFENDER, 3, 1),
            )
        }

        // With no EmptyItem in the feed, the row is appended after the last row.
        val appended = reducer.withPlayersRecommendations(
            MainFeedScreenState(TagCategory.FOOTBALL_PERSON, renderItems = feed, teammatesRawData = teammates)
        ).renderItems
        val row = appended.last() as PlayerRecommendationsContainerUIModel
        assertEquals(feed, appended.dropLast(1))
        // At most ten cards, then the end spacer; a player without a club icon shows the country's.
        assertEquals(11, row.items.size)
        assertTrue(row.items.last() is HorizontalSpaceUIModel)
        // Player 1's empty team icon is replaced by his country icon "flag1".
        assertEquals("flag1", (row.items.first() as PlayerRecommendationUIModel).playerTeamIcon)

        val empty = EmptyItem()
        // For a feed of [news_1, EmptyItem], the row lands at index 1 and the same EmptyItem moves
        // to index 2. The row is therefore inserted before it rather than replacing it.
        val withEmpty = reducer.withPlayersRecommendations(
            MainFeedScreenState(TagCategory.FOOTBALL_PERSON, renderItems = listOf(feed[0], empty), teammatesRawData = teammates)
        ).renderItems
        assertTrue(withEmpty[1] is PlayerRecommendationsContainerUIModel)
        assertSame(empty, withEmpty[2])
    }

    @Test
    fun teammateCardShowsThePlayerAndOpensHisTag() {
        // Mapping one player with null as the second argument yields one container, whose items
        // are the cards the adapter shows.
        val card = PlayerRecommendationsMapper(resourceManager).toRecommendationsUiModel(
            listOf(
                PlayerWithKeyStatModel(
                    id = "p7", tagId = "tag7", icon = "", countryIcon = "", teamIcon = "", name = "Player 7",
                    playersPositions = emptyList(), keyStatisticModel = stats(PlayersPosition.FORWARD, null, 5),
                )
            ),
            null,
        ).single().items
        val opened = mutableListOf<String>()
        // The click callback receives a string, collected here.
        val adapter = PlayersRecommendationAdapter { opened += it }
        adapter.items = card
        // The holder is created against a plain FrameLayout parent.
        val holder = adapter.createViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.bindViewHolder(holder, 0)

        val binding = TagItemBinding.bind(holder.itemView)
        assertEquals("Player 7", binding.titleView.text.toString())
        // Only checks that countView got some text, not its value.
        assertTrue(binding.countView.text.isNotEmpty())
        holder.itemView.performClick()
        // The click yields the player's tagId "tag7", not his id "p7".
        assertEquals(listOf("tag7"), opened)
    }
}
