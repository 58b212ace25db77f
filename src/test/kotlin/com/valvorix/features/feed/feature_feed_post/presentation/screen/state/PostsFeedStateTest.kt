/*
 * Unit-tests FeedPostScreenStateMapper, the posts feed reducer, with no network and no view model.
 * Each test builds a PostsFeedState by hand, passes it through reducer calls one after another,
 * and checks the new states returned. The comment count, the vote and removal calls take the state
 * from the previous call, so each step sees what the last one did.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.state

import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.user.UserRole
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.posts_feed.PostsFeedMapper
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The posts feed reducer's rules for comment counts and reactions on the shown items. */
@RunWith(RobolectricTestRunner::class)
class PostsFeedStateTest {
    private val resources = buildAppComponent().resourceManager
    /**
     * Both UI mappers share one resource manager from the app component.
     */
    private val reducer = FeedPostScreenStateMapper(BestPostsUIMapper(resources), PostsFeedMapper(resources))

    @Test
    fun commentAndReactionChangesHitOnlyTheMatchingContentType() {
        // The post and the news item deliberately share the id "7"; only the ContentType argument
        // tells the reducer which one to change.
        val post = Post(id = "7", name = "p", commentNum = 2, voteRating = VoteRatingModel(VoteResult.UNKNOWN, 10))
        val news = NewsItem(id = "7", title = "n", commentsCount = 5, date = 0L)
        val state = PostsFeedState(items = listOf(news, post))

        // The post's count goes from 2 to 3, and the news item with the same id keeps its 5.
        val counted = reducer.incrementCount("7", ContentType.POST, state)
        assertEquals(5, (counted.items[0] as NewsItem).commentsCount)
        assertEquals(3, (counted.items[1] as Post).commentNum)

        // The expected rating is 10 − 3 = 7: a down vote with amount 3 on a rating of 10.
        val voted = reducer.applyVote(counted, ContentReactionsData("7", ContentType.POST, VoteResult.VOTE_DOWN, 3))
        assertEquals(7, (voted.items[1] as Post).voteRating?.voteRating)
    }

    @Test
    fun networkPostsTakeTheUsersRolesCommentsReactionsAndRemoval() {
        val post = UserPost(
            id = "9", title = "p", timeOfPublication = 0L, timeOfModification = 0L, image = "", author = null, body = null,
            commentsCount = 1, votes = VoteRatingModel(VoteResult.UNKNOWN, 4), isAuthor = false, tag = "", blogInfo = null,
        )
        val moderator = PostsFeedState(userRoles = setOf(UserRole.MODERATOR_BLOG))
        // The loaded post takes the state's user roles; adsModel is null, so no ad is added to the
        // page.
        val loaded = reducer.updateFeedState(moderator, FeedDataModel(hasMore = true, error = null, data = listOf(post)), adsModel = null)
        assertEquals(setOf(UserRole.MODERATOR_BLOG), (loaded.items.single() as UserPost).userRoles)

        val counted = reducer.incrementCount("9", ContentType.POST, loaded)
        val voted = reducer.applyVote(counted, ContentReactionsData("9", ContentType.POST, VoteResult.VOTE_UP, 1))
        // The comment count goes from 1 to 2, and the up vote with amount 1 takes the rating from
        // 4 to 5.
        assertEquals(listOf(2, 5), (voted.items.single() as UserPost).let { listOf(it.commentsCount, it.votes.voteRating) })
        // Removing by id "9" leaves the list empty, since that post was the only item.
        assertEquals(emptyList<Any>(), reducer.removePost(voted, "9").items)
    }
}
