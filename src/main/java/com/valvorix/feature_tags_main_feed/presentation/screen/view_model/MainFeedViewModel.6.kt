package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.admin.domain.DeleteUserPostInteractor
import com.valvorix.common.common_bl.admin.domain.PermanentlyBanUserInteractor
import com.valvorix.common.common_bl.teams.domain.TeamInteractor
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.matches.match_teaser.MatchTeaserUIModel
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.ui.comment_count_notificator.CommentCountNotificator
import com.valvorix.common.common_bl.transfers.domain.TransfersInteractor
import com.valvorix.core.core_navigation_api.AppNavigator
import com.valvorix.feature_tags_main_feed.domain.interactor.GetPersonDataWithKeyStatisticInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagMainFeedInteractor
import com.valvorix.feature_tags_main_feed.domain.interactor.TagTeamsInteractor
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import com.valvorix.feature_tags_main_feed.presentation.state.TagsMainFeedStateReducer
import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Screen logic runs as Orbit intents on the container, so every handler returns at once and its
 * work runs asynchronously.
 */
internal class MainFeedViewModel(
    private val tagId: String,
    private val mainFeedInteractor: TagTeamsInteractor,
    private val featureInteractor: TagMainFeedInteractor,
    private val transfersInteractor: TransfersInteractor,
    private val appNavigator: AppNavigator,
    private val eventMediator: EventMediator,
    private val feedState: TagsMainFeedStateReducer,
    private val matchesInteractor: RemoveFavoriteMatchesInfoInteractor,
    private val feedInteractor: GetPersonDataWithKeyStatisticInteractor,
    private val getTeamInformationInteractor: TeamInteractor,
    private val voteInteractor: VoteInteractor,
    private val complaintsInteractor: ComplaintsInteractor,
    private val adminInteractor: PermanentlyBanUserInteractor,
    private val deleteUserPostInteractor: DeleteUserPostInteractor,
    private val commentCountNotificator: CommentCountNotificator,
    private val authNotification: AuthNotificationController,
) : ViewModel(), ContainerHost<MainFeedScreenState, MainFeedSideEffect> {

    /**
     * Starts from a default MainFeedScreenState. Orbit's ViewModel container runs intents in
     * viewModelScope, so pending work is cancelled when the ViewModel is cleared.
     */
    override val container =
        container<MainFeedScreenState, MainFeedSideEffect>(MainFeedScreenState())

    fun onAllTransfersClick() {
        intent {
            eventMediator.publish(
                AppEvent("open_transfers")
            )
        }
    }

    fun onKeyStatisticClick() {
        intent {
            // The reload event is published before the open event, so subscribers receive the
            // stats reload request first.
            eventMediator.publish(
                AppEvent("reload_person_stats")
            )
            eventMediator.publish(
                AppEvent("open_statistic")
            )
        }
    }

    /**
     * A null matchCoverage counts as 0, so a match without coverage data opens the match screen.
     */
    fun onFullMatchStatsClick(id: String) {
        intent {
            // Matches with coverage above 10 show their stats in place, others open the match screen
            if ((state.playerLastMatchStatsInfoRawData?.matchCoverage ?: 0) > 10) {
                // The reducer builds the new state from the current one, so the in-place stats
                // reflect whatever the state already holds.
                reduce {
                    feedState.updatePersonMatchStats(state = state)
                }
            } else openMatch(id)
        }
    }

    fun onInformationWidgetTagClick(id: String) {
        intent {
            appNavigator.showTagScreen(TagIdModel(id, TagIdModel.Type.ID))
        }
    }

    fun onNewsCommentsClick(id: String) {
        intent {
            appNavigator.showProfileScreen(profileId = id)
        }
    }

    fun onMatchBettingOddsClick() {
        intent {
            appNavigator.showPhotoScreen(link = "https://follow.sportsfeed.example/default_native_ads?creative_id=odds")
        }
    }

    fun onBlogClicked(id: String) {
        intent {
            appNavigator.showBlogScreen(blogId = id)
        }
    }

    fun onBottomDialogDismiss() {
        intent {
            reduce {
                // Closing the bottom dialog hands the current state to the reducer to reset render
                // items.
                feedState.resetRenderItems(state = state)
            }
        }
    }


    fun onDeleteUserPostClick(id: String) {
        intent {
            // The post id is passed on to the success handler. The error handler gets no id, so it
            // cannot tell which delete failed.
            deleteUserPostInteractor.invoke(id).onSuccessSuspend {
                onDeleteUserPostSuccess(id)
            }.onErrorSuspend {
                onDeleteUserPostError()
            }
        }
    }

    fun onInformationWidgetItemClick(payload: Any) {
        intent {
            // The payload is untyped and is passed through unchanged.
            informationWidgetItemClickAction(payload)
        }
    }

    fun onFavoriteClick(match: MatchTeaserUIModel) {
        intent {
            favoriteClickAction(match)
        }
    }
}
