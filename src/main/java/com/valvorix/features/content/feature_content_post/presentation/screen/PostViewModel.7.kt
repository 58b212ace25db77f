package com.valvorix.features.content.feature_content_post.presentation.screen

import androidx.lifecycle.ViewModel
import com.example.feature_comments_api.domain.interactor.action.EditCommentInteractor
import com.example.feature_comments_api.domain.interactor.analytics.CommentsAnalyticsInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.comments.CommentModel
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.content.feature_content_core.domain.interactor.analytics.AnalyticsInteractor2
import com.valvorix.features.content.feature_content_core.domain.model.LineupPlayer
import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentScreenState
import com.valvorix.common.common_bl.best_posts.domen.GetBestPostsInteractor
import com.valvorix.features.content.feature_content_post.domain.interactor.post.PostInteractor
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container

/*
 * Click, navigation and comment handlers of the post screen
 * (player, profile, ad, stadium, tag, back, text link, reload, comment input, reply close and reply response).
 * Members declared elsewhere in the class and used here:
 *   matchWidgetAnalyticsInteractor, postStateReducer, sendCommentInteractor,
 *   postAnalytics, eventMediator, loadContent
 */
class PostViewModel(
    private val commentsAnalytics: CommentsAnalyticsInteractor,
    private val contentAnalytics: AnalyticsInteractor2,
    private val postInteractor: PostInteractor,
    private val bestPostsInteractor: GetBestPostsInteractor,
    private val userInteractor: GetCurrentUserInfoInteractor,
    private val commentActionInteractor: EditCommentInteractor,
    private val navigator: NavigationRouter,
    private val adminInteractor: PermanentlyBanUserInteractor,
    getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
) : ViewModel(), ContainerHost<ContentScreenState, PostSideEffect> {

    private var actionPending = false

    override val container: Container<ContentScreenState, PostSideEffect> = container(ContentScreenState())

    fun openPlayerListener(matchWidgetPlayerModel: LineupPlayer, matchId: String) = intent {
        // The player's b() value is both the analytics id and the tag id, with type ID.
        matchWidgetAnalyticsInteractor.d(matchId, matchWidgetPlayerModel.b())
        navigator.showTagNewsScreen(
            companionTag = TagIdModel(matchWidgetPlayerModel.b(), TagIdModel.Type.ID),
            type = "FOOTBALL_PERSON",
            imageUrl = matchWidgetPlayerModel.e(),
            title = matchWidgetPlayerModel.c(),
            teamId = matchWidgetPlayerModel.h(),
        )
    }

    fun openProfile(userId: String) = intent {
        /* analytics */ postAnalytics.n(userId)
        navigator.showTeamScreen(userId = userId)
    }

    fun adClick(adUnitId: String) = intent {
        /* analytics */ postAnalytics.a(adUnitId)
    }

    fun openStadiumListener(matchWidgetModel: MatchWidgetModel) = intent {
        val matchId = matchWidgetModel.f()

        // The u() flag picks both the analytics action logged and the constant that fills time and
        // iconName of the event object below.
        val event = if (matchWidgetModel.u()) {
            matchWidgetAnalyticsInteractor.e(MatchWidgetAnalyticsActions.STADIUM_CLICK_LIVE, matchId)
            MatchwidgetAnalyticsMapper.AD_EVENT_SCHEDULED
        } else {
            matchWidgetAnalyticsInteractor.e(MatchWidgetAnalyticsActions.STADIUM_CLICK_SCHEDULE, matchId)
            MatchwidgetAnalyticsMapper.AD_EVENT_UPCOMING
        }
        val mev = MatchEventViewObject(
            time = event,
            id = matchWidgetModel.a(),
            iconName = event,
            action = matchWidgetModel.q(),
        )
        // openTag starts its own intent, so this tag still passes through the UNKNOWN check there.
        openTag(
            mev.h()
        )
    }

    fun adShown(adUnitId: String) = intent {
        /* analytics */ postAnalytics.b(adUnitId)
    }

    fun openTag(tag: TagModel) = intent {
        // Tags whose id type is UNKNOWN are dropped before analytics or navigation, so nothing is
        // logged or opened for them.
        if (tag.d().type == TagIdModel.Type.UNKNOWN) return@intent
        /* analytics */ postAnalytics.j(tag.d().lazy)
        navigator.showTagNewsScreen(
            companionTag = tag.d(),
            type = tag.i(),
            title = tag.g(),
            imageUrl = tag.f(),
        )
    }

    fun backPressed() = intent {
        navigator.showSearchScreen()
    }

    fun openTextLink(url: String) = intent {
        /* analytics */ postAnalytics.c(url)
        // Opening is left to the event mediator; this view model does no navigation for links.
        eventMediator.publish(event = BooleanEvent("open_deep_link_or_external_link", url))
    }


    fun reloadData(isSilent: Boolean) = intent {
        // A non-silent reload reduces the state first, so loadContent receives the reduced state;
        // a silent reload keeps the current state on screen.
        if (!isSilent) reduce { postStateReducer.i(state) }
        loadContent(state, isSilent)
    }

    fun closeReplyComment() = intent {
        if (!state.isReplyComment()) {
            /* analytics */ postAnalytics.e(state.replyToComment?.id ?: "")
            // Passing null clears the reply target that replyResponse sets.
            reduce { postStateReducer.v(null, state) }
        } else {
            reduce { postStateReducer.c(state) }
            // Both side effects are posted in this order, ClosePost before OnPostClosed, so
            // collectors see the close request first.
            postSideEffect(PostSideEffect.ClosePost)
            postSideEffect(PostSideEffect.OnPostClosed)
        }
    }

    fun commentInputTextChanged(newInput: String) = intent {
        // Every text change is forwarded, not just the final text.
        sendCommentInteractor.d(newInput)
    }

    fun replyResponse(comment: CommentModel) = intent {
        commentsAnalytics.i(comment.id)
        // Setting a reply target is undone by closeReplyComment passing null to the same reducer
        // call.
        reduce { postStateReducer.v(comment, state) }
    }
}
