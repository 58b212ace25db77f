package com.valvorix.features.content.feature_content_post.presentation.screen

import androidx.lifecycle.ViewModel
import com.example.feature_comments_api.domain.interactor.action.DeleteCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.example.feature_comments_api.domain.interactor.comments.CommentsInteractor
import com.valvorix.common.common_bl.admin.domain.TemporaryBanUserInteractor
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.common.common_bl.comments.domain.CommentsRepository2
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.admin.AdminAction
import com.valvorix.common.common_models.domain.vote.VoteResult
import com.valvorix.common.common_ui.presentation.ui_model.best_posts.BestPostsItemUIRelationType
import com.valvorix.common.common_utils.content_blocker.ContentBlocker
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.ContentAnalyticsInteractor
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

class PostViewModel(
    private val commentsAnalytics: CommentsAnalyticsInteractor,
    private val contentAnalyticsInteractor: ContentAnalyticsInteractor,
    private val commentsInteractor: CommentsInteractor,
    private val getBestPostsInteractor: GetBestPostsInteractor,
    private val deleteCommentInteractor: DeleteCommentInteractor,
    private val contentBlocker: ContentBlocker,
    private val temporaryBanUserInteractor: TemporaryBanUserInteractor,
    private val commentsRepository: CommentsRepository2,
) : ViewModel(), ContainerHost<ContentScreenState, PostContentEffect> {

    override val container: Container<ContentScreenState, PostContentEffect>

    private fun onAddReactionsToPostClick(id: String, reactionType: VoteResult) =
        intent {
            addReactionInteractor(id, reactionType, ContentType.POST)
                .onSuccessSuspend {
                    addReactionToPostSuccess(
                        bestsReactions = it
                    )
                }
                .onErrorSuspend { addReactionToPostError() }
        }

    fun onAdminCommentMenuClick(adminActionModel: AdminAction) =
        intent {
            onAdminCommentMenuClick()
            // The id is looked up once, before branching, and may be null. Later calls turn null
            // into an empty string via orEmpty.
            val commentId = state.adminMenuComments.getCommentIdByAdminAction(adminActionModel)
            // Only the first ban case is an is-check; the other ban cases compare by equality.
            // Actions not listed fall to else and do nothing.
            when (adminActionModel) {
                is AdminAction.BanFifteenMinutes, AdminAction.BanThirtyMinutes, AdminAction.BanOneDay, AdminAction.BanOneWeek, AdminAction.BanOneMonth, AdminAction.BanPermanently -> {
                    // true marks a ban started from the comment menu. The post menu passes false
                    // for the same actions.
                    onBanningButtonClicked(adminActionModel, true)
                }
                AdminAction.ChangeHiddenStatus -> {

                    // A comment that is not found counts as not hidden, so this branch then asks
                    // to hide it.
                    val isHidden =
                        state.comments.find { it.data.commentData.id == commentId }?.data?.isHidden
                    // The flag is inverted to request the opposite of the current state. A
                    // top-level comment passes its own id as parentId.
                    onHiddenStatusChangeClicked(
                        isHidden = isHidden != true,
                        id = commentId.orEmpty(),
                        parentId = commentId.orEmpty()
                    )
                }
                AdminAction.DeleteComment -> {
                    onDeleteCommentByAdminMenuClick(commentId.orEmpty())
                }
                AdminAction.DeleteReply -> {

                    // The reply must sit inside a loaded CommentWithReply. Otherwise first throws
                    // NoSuchElementException.
                    val parentCommentId =
                        state.comments.filter { it is CommentWithReply }.first { comment ->
                            (comment as CommentWithReply).replies.any { it.commentData.id == commentId }
                        }.data.commentData.id
                    onDeleteReplyByAdminMenuClick(
                        replyId = commentId.orEmpty(),
                        parentCommentId = parentCommentId
                    )
                }
                else -> Unit
            }
        }

    fun onAdminPostMenuClick(adminActionModel: AdminAction) =
        intent {
            onAdminMenuClick()
            when (adminActionModel) {
                is AdminAction.BanFifteenMinutes, AdminAction.BanThirtyMinutes, AdminAction.BanOneDay, AdminAction.BanOneWeek, AdminAction.BanOneMonth, AdminAction.BanPermanently -> {
                    onBanningButtonClicked(adminActionModel, false)
                }
                AdminAction.ChangeHiddenStatus -> {
                    // Missing post data counts as not hidden, so the request is to hide. Post
                    // hiding has no parent, hence null.
                    onHiddenStatusChangeClicked(
                        isHidden = state.data?.isHidden != true,
                        id = state.currentScreenId,
                        parentId = null
                    )
                }
                AdminAction.DeleteContent -> {
                    onDeleteContentByAdminMenuClick()
                }
                else -> Unit
            }
        }

    fun onAppInstallClick(link: String) = intent { navigationRouter.showLeagueScreen(link) }

    fun onBestsPostWidgetShown() = intent {
        // The flag makes the shown event tracked only once while this state lives; later calls
        // change nothing.
        if (!state.isBestsPostsWidgetShown) {
            analyticsInteractor.trackWidgetShown()
            reduce { state.copy(isBestsPostsWidgetShown = true) }
        } else Unit
    }

    fun onContentBlockerCloseClick(id: String) = intent {
        reduce { postStateReducer.updateStructuredBlock(state, id) }
    }

    fun onDeleteUserPostClick() =
        intent {
            deleteUserPostInteractor(postId)
                .onSuccessSuspend { postDeleted() }
                .onErrorSuspend { deletePostError() }
        }

    fun onDugoutCloseClick() = intent { reduce { postStateReducer.closeDugout(state) } }

    fun onPostRelationClick(id: String, type: BestPostsItemUIRelationType) = intent {
        onRelativeContentClick(type, id)
    }

    fun onPremiumClick() = intent {
        navigationRouter.showLeagueScreen()
    }

}
