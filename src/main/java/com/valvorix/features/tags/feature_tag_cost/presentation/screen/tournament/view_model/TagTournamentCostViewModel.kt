/*
 * Runs the tournament cost tab on an Orbit container whose initial state holds only the object id.
 * When the container is created it starts three separate intents: the two banner loads and reload.
 * Reload shows loading, then applies the premium flag, then applies the cost summary or an error.
 * Sorting and scroll position are reduced through TagTournamentCostStateReducer, which takes the
 * current state and returns the next one, while the click and resume handlers only call analytics
 * or navigation.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostCallback
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostSummaryLoader
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostItemStatType
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state.TagTournamentCostState
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state.TagTournamentCostStateReducer
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * A tournament's market value tab: banners, the premium flag and the tournament's cost data, with
 * its cost table sorted by the column the user picks.
 */
internal class TagTournamentCostViewModel(
    private val objectId: String,
    private val screenStateReducer: TagTournamentCostStateReducer,
    private val appNavigator: NavigationRouter,
    private val checkHasUserActivePremiumInteractor: HasUserActivePremiumInteractor,
    private val getTournamentCostTabDataInteractor: TagCostSummaryLoader,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val analyticsTracker: TagCostCallback,
) : ViewModel(), ContainerHost<TagTournamentCostState, Nothing> {

    /**
     * Lives as long as the ViewModel, so the onCreate loads run once per container and not again
     * when the fragment's view is recreated.
     */
    override val container: Container<TagTournamentCostState, Nothing> =
        container(
            TagTournamentCostState(objectId = objectId),
            onCreate = {
                loadHeaderBanner()
                loadFooterBanner()
                reload()
            },
        )

    private fun loadHeaderBanner() = intent {
        // Only success reaches the reducer; a failed banner load leaves the state as it was.
        getHeaderBannerAdInteractor.execute().onSuccessSuspend { banner ->
            reduce { screenStateReducer.updateHeaderBannerAd(state, banner) }
        }
    }

    private fun loadFooterBanner() = intent {
        getFooterBannerAdInteractor.execute().onSuccessSuspend { banner ->
            reduce { screenStateReducer.updateFooterBannerAd(state, banner) }
        }
    }

    fun reload() = intent {
        reduce { screenStateReducer.showLoading(state) }
        // A failed check changes nothing and keeps the earlier premium flag; the cost load below
        // still runs.
        checkHasUserActivePremiumInteractor.execute().onSuccessSuspend { hasPremium ->
            reduce { screenStateReducer.updatePremiumStatus(state, hasPremium) }
        }
        // Starts only after the premium check returns. Success swaps the loading state for data,
        // and any error swaps it for the error state.
        getTournamentCostTabDataInteractor.loadCostSummary(objectId)
            .onSuccessSuspend { data -> reduce { screenStateReducer.showData(state, data) } }
            .onErrorSuspend { reduce { screenStateReducer.showError(state) } }
    }

    /**
     * Null is passed to the reducer unchanged.
     */
    fun onTableCostHeaderItemClick(type: TableCostItemStatType?) = intent {
        reduce { screenStateReducer.toggleSort(state, type) }
    }

    fun onUnlockDataClick(analyticsKey: String) = intent {
        analyticsTracker.onCostLoaded(analyticsKey)
        // The tracker gets analyticsKey, while navigation always passes the same fixed string.
        appNavigator.showSubscriptionScreen("salaries")
    }

    fun onTagClick(id: String) = intent {
        // Wraps the raw id as an ID-typed TagIdModel.
        appNavigator.showTagScreen(TagIdModel(tag = id, type = TagIdModel.Type.ID))
    }

    fun saveScrollState(scrollState: ListScrollPosition) = intent {
        // Kept in state so a rebuilt Compose list can return to this position.
        reduce { screenStateReducer.updateScrollState(state, scrollState) }
    }

    fun screenShown() = intent {
        analyticsTracker.onCostFailed(objectId)
    }
}
