package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.posts.Post2
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsCellUiModel
import com.valvorix.common.common_bl.transfers.domain.TransfersInteractor
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.feature_tags_main_feed.domain.interactor.GetLatestTransfersInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPersonDataWithKeyStatisticInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagMainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagTeamsInteractor
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import com.valvorix.feature_tags_main_feed.presentation.state.TagsMainFeedStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Orbit container host for the tag main feed. Each public handler wraps its work in an intent, so
 * it runs in the container's scope, where reduce is available.
 */
class MainFeedViewModel : ViewModel(), ContainerHost<MainFeedScreenState, Any> {
    private val mainFeedInteractor: TagTeamsInteractor

    private val stateReducer: TagsMainFeedStateReducer

    private val voteInteractor: VoteInteractor

    private val commentCountNotificator: CommentCountNotificator

    private val authNotification: AuthNotificationController

    private val tagId: String

    private val complaintsInteractor: ComplaintsInteractor

    private val latestTransfersInteractor: GetLatestTransfersInteractor

    private val tagMainFeedInteractor: TagMainFeedInteractor

    private val personDataWithKeyStatisticInteractor: GetPersonDataWithKeyStatisticInteractor

    private val transfersInteractor: TransfersInteractor

    /**
     * Navigation is launched through an intent rather than called directly, so it follows the
     * container's ordering of intents.
     */
    fun openPost(post: Post2) {
        intent {
            appNavigator.showChatScreen(post.id)
        }
    }

    /**
     * Analytics is recorded before navigating, so the open is logged even if the screen change is
     * handled elsewhere.
     */
    fun openMatch(matchId: String) {
        intent {
            analyticsInteractor.onMatchOpened(matchId)
            this@MainFeedViewModel.appNavigator.showMatchScreen(matchId)
        }
    }

    fun openCareer() {
        intent {
            eventMediator.publish(AppEvent("open_career"))
        }
    }

    /**
     * The category is fixed to FOOTBALL_PERSON because every rank-stats cell here is shown as a
     * person tag.
     */
    fun openPlayerTag(player: RankStatsCellUiModel) {
        intent {
            analyticsInteractor.onPlayerTagOpened(tagId)
            appNavigator.showTagNewsScreen(
                tagIdModel = TagIdModel(
                    player.id,
                    TagIdModel.Type.ID
                ),
                tagCategory = "FOOTBALL_PERSON",
                tagName = player.name,
                tagImageUrl = player.imageUrl,
                tagDescription = player.description,
            )
        }
    }

    /**
     * openNewsPage takes the link first and the id second, the reverse of this method's
     * parameters.
     */
    fun openNews(newsId: String, link: String) {
        intent {
            this@MainFeedViewModel.openNewsPage(link, newsId)
        }
    }

    /**
     * Outer-class qualifiers inside intent blocks make it explicit which receiver's appNavigator
     * is used.
     */
    fun onPostCommentsClick(id: String) {
        intent {
            this@MainFeedViewModel.appNavigator.showPlayerScreen(id)
        }
    }

    fun onPremiumClick() {
        intent {
            this@MainFeedViewModel.appNavigator.showLeagueScreen()
        }
    }

    fun onPlayerClick(playerTagId: String) {
        intent {
            this@MainFeedViewModel.appNavigator.showTagScreen(
                tagIdModel = TagIdModel(
                    id = playerTagId,
                    type = TagIdModel.Type.ID
                )
            )
        }
    }

    fun onTournamentInTransfersByTournamentsWidgetClick(id: String) {
        intent {
            updateTournamentTransfers(id)
        }
    }

    fun onTransferClick(playerId: String) {
        intent {
            this@MainFeedViewModel.appNavigator.showTagScreen(
                tagIdModel = TagIdModel(
                    playerId,
                    TagIdModel.Type.ID
                )
            )
        }
    }

    /**
     * Keeping the Parcelable in screen state lets it outlive the view that produced it. Inside
     * reduce, state is the current value and the reducer's result replaces it.
     */
    fun onSavePlayerRecommendationsContainerState(layoutState: Parcelable) {
        intent {
            reduce {
                stateReducer.updateLayoutState(state, layoutState)
            }
        }
    }

    fun onSaveTransferWidgetState(widgetState: Parcelable) {
        intent {
            reduce {
                stateReducer.updateWidgetState(state, widgetState)
            }
        }
    }

    /**
     * selectTournament runs inside intent, so any state change it makes goes through the
     * container.
     */
    fun onTeamRankTournamentSelected(tournamentId: String) {
        intent { selectTournament(tournamentId) }
    }

}
