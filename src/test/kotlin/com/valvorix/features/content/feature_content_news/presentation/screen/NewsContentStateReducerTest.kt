/*
 * Drives NewsContentStateReducer directly on hand-built ContentScreenState values, with no screen
 * or network involved. It pins down where new comments and replies are inserted, how the header
 * and footer counters change, and what content without items turns into. parent and reply build
 * minimal comment models whose text equals their id, and counts reads the two counters back in
 * list order.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import android.app.Application
import com.valvorix.common.common_models.domain.EmptyItem
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.comments.CommentResponseModel
import com.valvorix.common.common_models.domain.comments.CommentsHeaderItem
import com.valvorix.common.common_models.domain.comments.ParentCommentModel
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper
import com.valvorix.common.common_ui.presentation.ui_model.content.ContentUnavailableUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.features.content.feature_content_core.domain.model.ContentData
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_news.domain.models.NewsFooterModel
import com.valvorix.features.content.feature_content_news.domain.models.NewsHeaderModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The news page's state rules: where a new comment or reply lands, the comment counters, unavailable content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewsContentStateReducerTest {
    private val app = buildAppComponent()
    /**
     * Built from the real comment mappers, over the app component's app type holder and resource
     * manager.
     */
    private val reducer = NewsContentStateReducer(
        CommentTagsMapper(app.appTypeHolder, app.resourceManager),
        CommentItemsMapper(app.appTypeHolder),
    )

    private fun parent(id: String) = ParentCommentModel(
        id = id, userName = "u", userId = "u", avatar = "", comment = id, dateTime = 0L, selfComment = false,
        voteRatingModel = VoteRatingModel.empty(), deleted = false, hidden = false,
        authorHasActivePremium = null, appName = "",
    )

    private fun reply(id: String, to: CommentModel) = CommentResponseModel(
        id = id, userName = "u", userId = "u", avatar = "", comment = id, dateTime = 0L, selfComment = false,
        voteRatingModel = VoteRatingModel.empty(), deleted = false, hidden = false,
        authorHasActivePremium = null, appName = "", parentCommentModel = to,
    )

    /**
     * Returns the commentsCount of each NewsHeaderModel and NewsFooterModel in data order, so [1,
     * 1] means the header and the footer each hold 1.
     */
    private fun counts(state: ContentScreenState) = state.data.mapNotNull {
        (it as? NewsHeaderModel)?.commentsCount ?: (it as? NewsFooterModel)?.commentsCount
    }

    @Test
    fun aSentCommentGoesUnderTheCommentsHeaderAndBothCountersGoUp() {
        val sent = parent("new")
        val state = ContentScreenState(
            data = listOf(NewsHeaderModel("h", "url", 0), NewsFooterModel("7002", "url", 0), CommentsHeaderItem(), EmptyItem()),
            sendingComment = true,
        )

        // incrementCommentsCount runs first, and insertComment receives its result, so both
        // counters move from 0 to 1.
        val after = reducer.insertComment(sent, reducer.incrementCommentsCount(state))

        assertEquals(listOf(1, 1), counts(after))
        assertEquals(listOf("new"), after.data.filterIsInstance<CommentModel>().map { it.id })
        // Index 3 is directly after the CommentsHeaderItem at index 2, so the new top-level
        // comment takes the position the EmptyItem held. Insertion also turns sendingComment off.
        assertEquals(sent, after.data[3])
        assertEquals(false, after.sendingComment)
    }

    @Test
    fun aReplyToAReplyGoesRightAfterTheThreadsTopComment() {
        val top = parent("p1")
        val other = parent("p2")
        val state = ContentScreenState(
            data = listOf(CommentsHeaderItem(), top, reply("r1", top), other),
            commentToReply = reply("r1", top),
        )

        // Like r1, r2 replies to p1. It is placed straight after p1 and ahead of the older r1,
        // giving p1, r2, r1, p2, and commentToReply is cleared.
        val after = reducer.insertComment(reply("r2", top), state)

        assertEquals(listOf("p1", "r2", "r1", "p2"), after.data.filterIsInstance<CommentModel>().map { it.id })
        assertEquals(null, after.commentToReply)
    }

    @Test
    fun aDeletedCommentLeavesTheListAndBothCountersGoDown() {
        val state = ContentScreenState(
            data = listOf(NewsHeaderModel("h", "url", 2), parent("p1"), parent("p2"), NewsFooterModel("7003", "url", 2)),
        )

        // Removing p1 and then decrementing takes both counters from 2 to 1.
        val after = reducer.decrementCommentsCount(reducer.removeComment(state, "p1"))

        assertEquals(listOf(1, 1), counts(after))
        assertEquals(listOf("p2"), after.data.filterIsInstance<CommentModel>().map { it.id })
    }

    @Test
    fun contentWithoutItemsShowsOnlyTheUnavailableRow() {
        // A null item list marks the content unavailable: the data becomes the single
        // ContentUnavailableUIModel row and loading turns off.
        val after = reducer.applyCommentsContentData(ContentScreenState(loading = true), ContentData(id = "missing", items = null))

        assertEquals(listOf(ContentUnavailableUIModel::class), after.data.map { it::class })
        assertEquals(true to false, after.contentUnavailable to after.loading)
    }
}
