/*
 * Builds FeedScreenStateReducer directly from the UI mappers over the app's resource manager and
 * checks the layout it produces from one MainFeedData. The feed holds a title, one news item, a
 * footer and five posts, and the data adds a header banner, rate-us, a bookmaker widget and one
 * best-posts entry. The test expects the banner first, then rate-us, a spacer and the title, the
 * widget right after the footer, and a non-post row right after post 2. It also checks that every
 * post takes the state's user roles and that the result has stopped loading and keeps hasMore.
 */
package com.valvorix.features.feed.feature_feed_core.presentation.screen

import com.valvorix.common.common_models.domain.FeedFooterItem
import com.valvorix.common.common_models.domain.TitledItem
import com.valvorix.common.common_models.domain.ads.AdBookmakerWidgetModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.ads.AdsMapper
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.matches.MatchShortTeaserUIMapper
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsBookmakersListWidgetUIModel
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsHeaderBannerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rate_us.RateUsBannerItem
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import com.valvorix.features.feed.feature_feed_core.domain.models.MainFeedData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The main feed's page layout as FeatureFeedMainModule builds its reducer: the blocks above the feed, the widget under the news, the best posts among the posts. */
@RunWith(RobolectricTestRunner::class)
class FeedScreenStateReducerTest {
    private val resources = buildAppComponent().resourceManager
    /**
     * DateFormatter is passed as an object, not built; the reducer needs no component around it.
     */
    private val reducer = FeedScreenStateReducer(BestPostsUIMapper(resources), MatchShortTeaserUIMapper(resources, DateFormatter), AdsMapper())

    /**
     * Zero counts, no author or body and an UNKNOWN vote; posts differ only in id and title.
     */
    private fun post(id: String) = UserPost(
        id = id, title = "p$id", timeOfPublication = 0L, timeOfModification = 0L, image = "", author = null, body = null,
        commentsCount = 0, votes = VoteRatingModel(VoteResult.UNKNOWN, 0), isAuthor = false, tag = "", blogInfo = null,
    )

    @Test
    fun bannerRateUsThenTheFeedWithTheWidgetUnderTheNewsAndBestPostsAfterThePostFromPlaceFour() {
        // Feed places: 0 title, 1 news, 2 footer, 3 to 7 posts 1 to 5, so place 4 holds post 2.
        val feed = listOf(TitledItem(""), NewsItem(id = "n1", title = "n", commentsCount = 0, date = 0L), FeedFooterItem()) + (1..5).map { post("$it") }
        // Starts from a loading state whose user roles the reducer copies onto every post.
        val state = reducer.updateWithBestPosts(
            MainFeedScreenState(loading = true, currentUserRoles = setOf(UserRole.MODERATOR_BLOG)),
            MainFeedData(
                teaser = null,
                showRateUs = true,
                feedDataModel = FeedDataModel(hasMore = true, error = null, data = feed),
                teaserAd = null,
                bookmakerWidgetAd = listOf(AdBookmakerWidgetModel("b1", "logo", null, "Bet", {})),
                headerBannerAd = AdsHeaderBannerModel("unit-1"),
            ),
            bestPostModels = listOf(Post(id = "b", name = "best")),
        )
        val items = state.data

        // The header banner comes first, with an 8 dp bottom margin.
        assertEquals(8, (items[0] as AdsHeaderBannerUIModel).bottomMarginDp)
        assertTrue(items[1] is RateUsBannerItem && items[2] is VerticalSpaceUIModel && items[3] is TitledItem)
        // The bookmaker widget sits right after the footer that closes the news block.
        assertTrue(items[items.indexOfFirst { it is FeedFooterItem } + 1] is AdsBookmakersListWidgetUIModel)
        // the first post at or after the feed's place 4 is post 2
        val found = items.indexOfFirst { it is UserPost && it.id == "2" }
        // A non-post row sits right after post 2, and post 3 comes later than that row.
        assertTrue(items[found + 1] !is UserPost && items.indexOfFirst { it is UserPost && it.id == "3" } > found + 1)
        // Every post carries the same role set, the one from the starting state.
        assertEquals(setOf(setOf(UserRole.MODERATOR_BLOG)), items.filterIsInstance<UserPost>().map { it.userRoles }.toSet())
        // The reducer clears the starting loading flag and keeps hasMore from the feed data.
        assertTrue(!state.loading && state.hasMore)
    }
}
