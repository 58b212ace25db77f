package com.valvorix.features.content.feature_content_post.presentation.screen

import androidx.lifecycle.ViewModel
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.comments.domain.CommentsRepository2
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.match_new.MatchTab
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor2
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class PostViewModel(
    private val commentsInteractor: CommentsInteractor,
    private val bestPostsInteractor: GetBestPostsInteractor,
    private val commentActions: DeleteCommentInteractor,
    private val contentBlocker: ContentBlocker,
    private val analyticsInteractor: CommentsAnalyticsInteractor,
    private val analyticsInteractor2: AnalyticsInteractor2,
    private val userInteractor: GetCurrentUserInfoInteractor,
    private val commentsRepository: CommentsRepository2
) : ViewModel(), ContainerHost<ContentScreenState, Nothing> {

    /**
     * Starts from a default ContentScreenState. The side-effect type is Nothing, so no side
     * effects are posted and navigation goes through router.
     */
    override val container: Container<ContentScreenState, Nothing> =
        container(ContentScreenState())

    fun onShowHiddenCommentClick(id: String) = intent {
        reduce { getPostStateReducer().showHiddenComment(state, id) }
    }

    /**
     * Refreshes the comments count first, while the state still marks the view active, and only
     * then sets isViewActive to false.
     */
    fun onViewDestroyed() = intent {
        refreshCommentsCount()
        reduce { state.copy(isViewActive = false) }
    }

    fun openAllComments() = intent {
        // Falls back to the post id when the state holds no comments id
        router.showPlayerScreen(
            state.commentsId.ifEmpty { getPostId() }
        )
    }

    /**
     * Tracks the click before navigating, inside the same intent.
     */
    fun openBestPost(postId: String) = intent {
        postAnalyticsInteractor.trackBestPostClick(postId)
        router.showBestPostScreen(postId)
    }

    /**
     * Passes the state's clubId together with the blog id.
     */
    fun openBlog(blogId: String) = intent {
        postAnalyticsInteractor.trackBlogClick(blogId)
        router.showBlogScreen(blogId, state.clubId)
    }

    fun openBrowser(url: String) = intent { router.showLeagueScreen(url) }

    /**
     * Opens the same screen as openAllComments, with the post id as fallback when commentsId is
     * empty. It differs only in tracking `top`.
     */
    fun openComments(top: Boolean) = intent {
        postAnalyticsInteractor.trackCommentsClick(top)
        router.showPlayerScreen(
            state.commentsId.ifEmpty { getPostId() }
        )
    }

    /**
     * Opens the match screen on the broadcast tab; openMatchStatisticsListener opens the same
     * screen on the statistics tab.
     */
    fun openMatchBroadcastListener(matchId: String) = intent {
        contentAnalyticsInteractor.trackMatchBroadcastClick(matchId)
        router.showMatchScreen(matchId, MatchTab.BROADCAST)
    }

    fun openMatchListener(matchId: String) = intent {
        contentAnalyticsInteractor.trackMatchClick(matchId)
        router.showMatchStartChain(matchId)
    }

    fun openMatchStatisticsListener(matchId: String) = intent {
        contentAnalyticsInteractor.trackMatchStatisticsClick(matchId)
        router.showMatchScreen(matchId, MatchTab.STATISTICS)
    }

    fun openMorePostsClick() = intent {
        postAnalyticsInteractor.trackMorePostsClick()
        router.showPostsContainerScreen(state.clubId)
    }

}
