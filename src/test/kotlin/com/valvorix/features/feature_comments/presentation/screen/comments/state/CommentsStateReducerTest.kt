/*
 * Feeds hand-built CommentsScreenState values to CommentsStateReducer, using real item and tag
 * mappers from a fresh app component, and checks the list each call returns. The calls chain, each
 * taking the state the previous one returned: setSelectedComment then insertComment, insertReplies
 * then setReplyCommentsResponse then applyVoteUpdate, and applyCommentsResult then
 * removeErrorItem.
 */
package com.valvorix.features.feature_comments.presentation.screen.comments.state

import android.app.Application
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.common.common_models.domain.SimpleItem
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.CommentResponsesPaginationModel
import com.valvorix.common.common_models.domain.comments.CommentsPageModel
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.features.feature_comments.domain.model.ParentCommentItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How the comments screen's list changes: a new comment or reply, a thread's further replies, a vote, a failed page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommentsStateReducerTest {

    /**
     * A fresh app component and reducer for each test, so no state carries between tests.
     */
    private fun reducer(): CommentsStateReducer {
        val app = buildAppComponent()
        return CommentsStateReducer(CommentItemsMapper(app.appTypeHolder), CommentTagsMapper(app.appTypeHolder, app.resourceManager))
    }

    /**
     * rating sets the starting vote count, so a vote's change on one comment can be told apart
     * from the other.
     */
    private fun parent(id: String, rating: Int = 0) = ParentCommentModel(
        id = id, userName = "fan", userId = "u2", avatar = "", comment = "text $id", dateTime = 0L, selfComment = false,
        voteRatingModel = VoteRatingModel.empty().copy(voteRating = rating), deleted = false, hidden = false,
        authorHasActivePremium = null, appName = "",
    )

    private fun response(id: String, parent: ParentCommentModel) = CommentResponseModel(
        id = id, userName = "fan", userId = "u2", avatar = "", comment = "reply $id", dateTime = 0L, selfComment = false,
        voteRatingModel = VoteRatingModel.empty(), deleted = false, hidden = false, authorHasActivePremium = null, appName = "",
        parentCommentModel = parent,
    )

    @Test
    fun aReplyGoesUnderItsThreadsTopCommentAndANewCommentOnTopOfTheList() {
        val reducer = reducer()
        val p1 = parent("p1")
        val p2 = parent("p2")
        val r1 = response("r1", p2)
        // A non-comment row heads the list, and the inserts below keep it first.
        val start = CommentsScreenState(data = listOf(SimpleItem("filters"), p1, p2, r1))

        // Replying to a reply answers its thread: the new reply lands right under p2.
        val mine = response("mine", p2)
        // setSelectedComment makes r1 the reply target. insertComment then puts the reply right
        // after r1's top comment p2, ahead of r1, and clears the target.
        val replied = reducer.insertComment(mine, reducer.setSelectedComment(r1, start))
        assertEquals(listOf(SimpleItem("filters").id, "p1", "p2", "mine", "r1"), replied.data.map { it.id })
        assertEquals(null, replied.commentToReply)

        // A top-level comment goes before the first comment; the first one of all replaces the empty placeholder.
        assertEquals(listOf("filters", "new", "p1"), reducer.insertComment(parent("new"), CommentsScreenState(data = listOf(SimpleItem("filters"), p1))).data.map { it.id })
        assertEquals(listOf("new"), reducer.insertComment(parent("new"), CommentsScreenState(data = listOf(EmptyItem()))).data.map { it.id })
    }

    @Test
    fun furtherRepliesReplaceTheirThreadsLoadMoreRowAndAVoteMovesOnlyThatComment() {
        val reducer = reducer()
        val p1 = parent("p1", rating = 5)
        val p2 = parent("p2", rating = 5)
        val start = CommentsScreenState(data = listOf(p1, CommentResponsesPaginationModel("p1", 2), p2))

        // Swaps p1's load-more row for a ParentCommentItem keyed by p1, the placeholder shown
        // while replies load.
        val loading = reducer.insertReplies(start, "p1")
        assertEquals(listOf(p1, ParentCommentItem("p1"), p2), loading.data)

        val r1 = response("r1", p1)
        val r2 = response("r2", p1)
        // With hasNextPage false, the placeholder gives way to the replies alone, the last one
        // flagged last and no load-more row after it.
        val loaded = reducer.setReplyCommentsResponse(loading, CommentsPageModel(data = listOf(r1, r2), hasNextPage = false), "p1")
        assertEquals(listOf(p1, r1, r2.copy(last = true), p2), loaded.data)

        // A vote up on p2 moves its rating from 5 to 6 while p1 stays at 5.
        val voted = reducer.applyVoteUpdate(loaded, ContentReactionsData("p2", ContentType.NEWS, VoteResult.VOTE_UP, 1))
        assertEquals(listOf(5, 6), voted.data.filterIsInstance<ParentCommentModel>().map { it.voteRatingModel.voteRating })
    }

    @Test
    fun aFailedNextPageLeavesARetryRowInPlaceOfTheLoaderUntilItIsCleared() {
        val reducer = reducer()
        val p1 = parent("p1")
        // A loader row at the end marks a next page being fetched.
        val waiting = CommentsScreenState(data = listOf(p1, LoaderItem()))

        // The failed page swaps the loader for a retry row, so the size stays 2, and the page's
        // error lands on the state.
        val failed = reducer.applyCommentsResult(waiting, CommentsPageModel(error = IllegalStateException("offline"), hasNextPage = false))
        assertEquals(2, failed.data.size)
        assertTrue(failed.data.last() is SimpleItem)
        assertEquals("offline", failed.error?.message)

        // Clearing the error removes only the retry row, leaving p1.
        assertEquals(listOf(p1), reducer.removeErrorItem(failed).data)
    }
}
