/*
 * Drives the team cost screen through an Orbit MVI container whose state is changed only by
 * passing the current state to ScreenStateReducer and storing the copy it returns. Creating the
 * container starts header banner, footer banner and data loads as separate intents. Reload first
 * marks the screen as loading, then checks premium status, then loads cost history for teamStatId
 * and stores either the data or an error state. Clicks navigate, publish app events or report to
 * the tracker, and the side effect type Nothing means no one-off effects reach the UI.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationItemType
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostHistoryLoader
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostObserver
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.state.ScreenStateReducer
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.team.state.TeamCostScreenState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class TagTeamCostViewModel(
    private val teamStatId: String,
    private val screenStateReducer: ScreenStateReducer,
    private val getTeamCostTabDataInteractor: TagCostHistoryLoader,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val checkHasUserActivePremiumInteractor: HasUserActivePremiumInteractor,
    private val eventMediator: EventMediator,
    private val navigator: NavigationRouter,
    private val analyticsTracker: TagCostObserver,
) : ViewModel(), ContainerHost<TeamCostScreenState, Nothing> {

    /**
     * onCreate launches three separate intents, so the banner results and the tab data may reach
     * state in any order, and each reducer call must keep the fields set by the others.
     */
    override val container: Container<TeamCostScreenState, Nothing> =
        container(
            TeamCostScreenState(),
            onCreate = {
                loadHeaderBanner()
                loadFooterBanner()
                reload()
            },
        )

    /**
     * Only a successful result changes state, so a failed footer load leaves the footer banner as
     * it was in state.
     */
    private fun loadFooterBanner() = intent {
        getFooterBannerAdInteractor.execute().onSuccessSuspend { footerBanner ->
            reduce {
                screenStateReducer.withAdsFooterBannerModel(state, footerBanner)
            }
        }
    }

    /**
     * Like the footer load, a failure here is dropped and the header part of state is not touched.
     */
    private fun loadHeaderBanner() = intent {
        getHeaderBannerAdInteractor.execute().onSuccessSuspend { headerBanner ->
            reduce {
                screenStateReducer.withAdsHeaderBannerModel(state, headerBanner)
            }
        }
    }

    fun onTagClick(id: String) = intent {
        navigator.showTagScreen(TagIdModel(tag = id, type = TagIdModel.Type.ID))
    }

    fun onTagInformationItemClick(payload: Any) = intent {
        // The safe cast turns null or any payload of another type into null, which falls to the
        // else branch and does nothing.
        when (payload as? TagInformationItemType) {
            TagInformationItemType.SQUAD -> {
                eventMediator.publish(AppEvent("open_squad"))
            }

            TagInformationItemType.CALENDAR -> {
                eventMediator.publish(AppEvent("open_calendar"))
            }

            else -> Unit
        }
    }

    /**
     * The analytics key is reported before the subscription screen opens, so the tracker sees the
     * click even if navigation fails.
     */
    fun onUnlockDataClick(analyticsKey: String) = intent {
        analyticsTracker.onCostChanged(analyticsKey)
        navigator.showSubscriptionScreen("salaries")
    }

    /**
     * Public so the UI can retry, and each call resets the screen to loading before fetching
     * again.
     */
    fun reload() = intent {
        reduce {
            screenStateReducer.withLoadingState(state)
        }
        // A failed premium check is ignored, and the history load below still runs after it,
        // because both steps run in order within one intent.
        checkHasUserActivePremiumInteractor.execute().onSuccessSuspend { result ->
            reduce {
                screenStateReducer.withHasActivePremium(state, result)
            }
        }
        getTeamCostTabDataInteractor.loadCostHistory(teamStatId)
            .onSuccessSuspend { result ->
                reduce {
                    screenStateReducer.withTabData(state, result)
                }
            }
            .onErrorSuspend {
                reduce {
                    screenStateReducer.withErrorState(state)
                }
            }
    }

    fun saveScrollState(scrollState: ListScrollPosition) = intent {
        reduce {
            screenStateReducer.withScrollState(state, scrollState)
        }
    }

    /**
     * Each call reports teamStatId to the tracker, so calling it more than once for one display
     * reports it more than once.
     */
    fun screenShown() = intent {
        analyticsTracker.onCostCleared(teamStatId)
    }
}
