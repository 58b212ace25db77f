/*
 * Calls PostContentReducer directly, with no server or screen, to check two state changes on the
 * post page. Each test builds a ContentScreenState, passes it through reducer methods and inspects
 * the data list of the state they return.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import android.app.Application
import com.valvorix.common.common_models.domain.comments.CommentsHeaderItem
import com.valvorix.common.common_models.domain.posts.Post
import com.valvorix.common.common_models.domain.vote.VoteRatingModel
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.mapper.best_posts.BestPostsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentItemsMapper
import com.valvorix.common.common_ui.presentation.mapper.comment.CommentTagsMapper
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsHeaderItem
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIModel
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.features.content.feature_content_core.domain.model.ContentData
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.features.content.feature_content_post.domain.models.PostFooterModel
import com.valvorix.features.content.feature_content_post.domain.models.PostHeaderModel
import com.valvorix.features.content.feature_content_post.presentation.mapper.PostContentMapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The post page's own state rules: where the author's best posts go, and a vote on the post. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostContentReducerTest {
    /**
     * The app component supplies the resource manager and app type holder that the comment and
     * best-posts mappers need.
     */
    private val app = buildAppComponent()
    private val reducer = PostContentReducer(
        BestPostsUIMapper(app.resourceManager),
        PostContentMapper(),
        CommentTagsMapper(app.appTypeHolder, app.resourceManager),
        CommentItemsMapper(app.appTypeHolder),
    )
    /**
     * Footer for post 9001 with rating 10 and an UNKNOWN vote result, shared by both tests; the
     * vote test expects it to end as VOTE_UP with 11.
     */
    private val footer = PostFooterModel("9001", false, 2, VoteRatingModel(VoteResult.UNKNOWN, 10), false, "url")

    @Test
    fun theAuthorsBestPostsGoRightAfterThePostsFooterBeforeTheComments() {
        val data = ContentData(id = "9001", items = listOf(PostHeaderModel("9001", 2, "url"), footer, CommentsHeaderItem()))

        // Two best posts are handed to applyContent together with the loaded content, with false
        // as the last argument.
        val after = reducer.applyContent(ContentScreenState(), data, listOf(Post("b1", "Best one"), Post("b2", "Best two")), false)

        // Positions are checked relative to the footer: input header, footer, comments header puts
        // the footer at 1, so the best-posts header must be at 2, b1 at 3, b2 at 4, and the
        // comments header beyond 4.
        val at = after.data.indexOfFirst { it is PostFooterModel }
        assertEquals(BestPostsHeaderItem::class, after.data[at + 1]::class)
        assertEquals(listOf("b1", "b2"), after.data.filterIsInstance<BestPostsItemUIModel>().map { it.postId })
        assertEquals(listOf(at + 2, at + 3), after.data.filterIsInstance<BestPostsItemUIModel>().map { after.data.indexOf(it) })
        assert(after.data.indexOfFirst { it is CommentsHeaderItem } > at + 3)
    }

    @Test
    fun aVoteOnThePostShowsLoadingThenTheServersRatingInTheFooter() {
        val state = ContentScreenState(data = listOf(footer))

        // The loading state, not the original one, is passed to updateVoteRating, so the final
        // check shows that applying the rating also clears the loading flag.
        val loading = reducer.setFooterLoading(state, true)
        val done = reducer.updateVoteRating(loading, VoteRatingModel(VoteResult.VOTE_UP, 11))

        assertEquals(true, (loading.data.single() as PostFooterModel).loading)
        assertEquals(VoteRatingModel(VoteResult.VOTE_UP, 11), (done.data.single() as PostFooterModel).voteRatingModel)
        assertEquals(false, (done.data.single() as PostFooterModel).loading)
    }
}
