/*
 * Drives the career tab of a tag screen through an Orbit container whose state is only changed
 * through CareerStateReducer. On creation it loads the header and footer banner ads one after the
 * other, then the career, positions and injuries data together, and reduces each result into
 * CareerScreenState. UI callbacks reduce state, send analytics, navigate, or publish events on
 * EventMediator. Scrolling to a widget is sent as a delayed ScrollToItem side effect, either after
 * the first successful load or on a mediator event that first waits for the running load. The two
 * job fields let a newer season click or reload cancel the previous one.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.event.AppEvent
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.extensions.asString
import com.valvorix.common.common_models.domain.extensions.cast
import com.valvorix.common.common_models.domain.player.PlayerInjuryData
import com.valvorix.common.common_models.domain.player.PlayerPositionsData
import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.zipThreeResultsSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_career.domain.interactor.CareerInteractor
import com.valvorix.features.tags.feature_tag_career.domain.interactor.PlayerInjuriesInteractor
import com.valvorix.features.tags.feature_tag_career.domain.interactor.PlayerPositionsInteractor
import com.valvorix.features.tags.feature_tag_career.domain.interactor.analytics.CareerAnalyticsInteractor
import com.valvorix.features.tags.feature_tag_career.domain.models.PlayerCareer
import com.valvorix.features.tags.feature_tag_career.presentation.screen.CareerStateReducer
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.CareerScreenSideEffect
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.CareerScreenState
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Needed for the unchecked Result2 casts on the interactor results in reloadData.
 */
@Suppress("UNCHECKED_CAST")
class CareerViewModel(
    private val tagId: String,
    private val tagObjectId: String,
    private val scrollToItemId: String?,
    private val careerInteractor: CareerInteractor,
    private val getPlayerPositionsInteractor: PlayerPositionsInteractor,
    private val getPlayerInjuriesInteractor: PlayerInjuriesInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val analyticsInteractor: CareerAnalyticsInteractor,
    private val stateReducer: CareerStateReducer,
    private val eventMediator: EventMediator,
    private val navigator: NavigationRouter,
) : ViewModel(),
    ContainerHost<CareerScreenState, CareerScreenSideEffect> {

    /**
     * Holds the running select-season then open-statistic sequence so that a later season click
     * can cancel it.
     */
    private var seasonJob: Job? = null
    /**
     * Holds the current load; each new reload cancels it, and scroll events join it so that
     * scrolling waits for the data.
     */
    private var reloadJob: Job? = null

    /**
     * onCreate starts a non-forced load with initial = true, so the constructor's scrollToItemId
     * is used, and starts listening for scroll events.
     */
    override val container: Container<CareerScreenState, CareerScreenSideEffect> = container(

        initialState = CareerScreenState(),
        onCreate = {
            reloadData(forceReload = false, initial = true)
            collectScrollToWidgetEvent()
        }
    )

    private fun collectScrollToWidgetEvent() {
        intent {
            // collect keeps this intent suspended, so every BooleanEvent on this key triggers a
            // scroll; events of any other type are ignored.
            eventMediator.observe("scroll_to_widget_on_career_tab").collect { event ->
                if (event is BooleanEvent) {
                    // Wait for the running data load before scrolling to the widget
                    reloadJob?.join()
                    // join on a null or finished reloadJob returns at once, so the scroll waits
                    // only while a load is in flight.
                    scheduleScrollToItemId(event.value.asString())
                }
            }
        }
    }

    private fun scheduleScrollToItemId(id: String) {
        intent {
            // Runs in its own intent, so the event collector is not held up during the 500 ms wait
            // before the side effect is posted.
            delay(500)
            postSideEffect(CareerScreenSideEffect.ScrollToItem(id))
        }
    }

    fun onItemExpandToggled(itemId: String) {
        intent {
            reduce { stateReducer.hideItem(state, itemId) }
        }
    }

    fun onPlayersInjuryWidgetShown() {
        intent {
            analyticsInteractor.onPlayersInjuryWidgetShown(tagObjectId)
        }
    }

    fun onSeasonTournamentClick(seasonId: String) {
        intent {
            // Cancelling the earlier job means only the latest click publishes open_statistic;
            // e.g. two clicks 100 ms apart publish select_season twice but open_statistic once,
            // 300 ms after the second.
            seasonJob?.cancel()
            seasonJob = launchInScope {
                emitSelectSeasonEvent(seasonId)
                delay(300)
                emitOpenStatisticEvent()
            }
        }
    }

    fun onTransferHistoryListItemClick(teamTagId: String, teamId: String) {
        intent {
            analyticsInteractor.onTransferHistoryItemClick(teamId)
            navigator.showTagScreen(TagIdModel(teamTagId, TagIdModel.Type.ID))
        }
    }

    fun onTrophiesByTeamItemClick(itemId: String) {
        intent {
            // Trophies-by-team clicks use the same hideItem reduction keyed by item id as
            // onItemExpandToggled.
            reduce { stateReducer.hideItem(state, itemId) }
        }
    }

    fun onTrophiesFilterSelect(category: Any) {
        intent {
            // category comes in as Any and is cast to ButtonCategory before the reducer applies
            // the filter.
            reduce { stateReducer.setFilter(state, category.cast<ButtonCategory>()) }
        }
    }

    private suspend fun emitSelectSeasonEvent(seasonId: String) {
        eventMediator.publish(BooleanEvent("select_season", seasonId))
    }

    private suspend fun emitOpenStatisticEvent() {
        eventMediator.publish(AppEvent("open_statistic"))
    }

    fun reloadData(forceReload: Boolean = false, initial: Boolean = true) {
        intent {
            // A loaded state skips the fetch unless forceReload is true; a loading or error state
            // always fetches again.
            if (state.uiState.isLoaded && !forceReload) return@intent
            reduce { stateReducer.showLoading(state) }
            // Cancelling the previous load stops two loads from racing their reductions into the
            // state.
            reloadJob?.cancel()
            reloadJob = launchInScope {

                // Ad failures are silently skipped; only a failure of the zipped career data leads
                // to the error state.
                getHeaderBannerAdInteractor.execute().onSuccessSuspend {
                    reduce { stateReducer.setHeaderAd(state, it) }
                }
                getFooterBannerAdInteractor.execute().onSuccessSuspend {
                    reduce { stateReducer.setFooterAd(state, it) }
                }
                // The three successful values come back destructured in lambda order: career,
                // positions, injuries.
                zipThreeResultsSuspend(
                    // The interactors are Java contracts, so their results arrive untyped.
                    { careerInteractor.execute(tagObjectId) as Result2<PlayerCareer> },
                    { getPlayerPositionsInteractor.execute(tagObjectId) as Result2<PlayerPositionsData> },
                    { getPlayerInjuriesInteractor.execute(tagObjectId) as Result2<List<PlayerInjuryData>> },
                ).onSuccessSuspend { (career, positionsData, injuriesData) ->
                    reduce { stateReducer.setData(state, career, positionsData, injuriesData) }
                    // Only the initial load scrolls to scrollToItemId; forced reloads do not, and
                    // a null or empty id is skipped.
                    if (initial) {
                        scrollToItemId?.takeIf { it.isNotEmpty() }?.let { id ->
                            scheduleScrollToItemId(id)
                        }
                    }
                }.onErrorSuspend {
                    // Any of the three zipped calls failing ends here, even if the ads were
                    // already set.
                    reduce {
                        stateReducer.showError(state)
                    }
                }
            }
        }
    }

    fun screenShown() {
        intent {
            // Screen analytics are keyed by tagId, while the injury widget analytics use
            // tagObjectId.
            analyticsInteractor.onScreenShown(tagId)
        }
    }

    fun adClick(adUnitId: String) {
        intent {
            analyticsInteractor.onAdClick(adUnitId)
        }
    }

    /**
     * Ad analytics are keyed only by the ad unit id passed in from the view.
     */
    fun adShown(adUnitId: String) {
        intent {
            analyticsInteractor.onAdShown(adUnitId)
        }
    }
}
