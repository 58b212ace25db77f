/*
 * Drives the tournaments page with Orbit MVI. When the container is created it requests the header
 * and footer banner ads and starts the tournaments load. UI callbacks become intents that either
 * reduce state through TournamentsPageStateReducer or call the router and analytics tracker. Each
 * reload cancels the previous load job, shows loading, then fetches recommended tournaments and
 * countries together. On success it stores the international tournaments in the shared
 * TournamentsDataHolder before updating state, and that holder is cleared when the view model is
 * cleared.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.page.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.common.common_models.domain.tags.TagIdModel
import com.valvorix.common.common_models.domain.tournaments.RecommendedTournaments
import com.valvorix.common.common_utils.extension.launchInScope
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.zipResultsSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.wrapper.Sports
import com.valvorix.features.feature_tournaments.domain.GetRecommendedInteractor
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import com.valvorix.features.feature_tournaments.domain.data_holder.TournamentsDataHolder
import com.valvorix.features.feature_tournaments.presentation.model.TournamentGroupUIModel
import com.valvorix.features.feature_tournaments.presentation.model.TournamentsPageType
import com.valvorix.features.feature_tournaments.presentation.screen.page.state.TournamentsPageState
import com.valvorix.features.feature_tournaments.presentation.screen.page.state.TournamentsPageStateReducer
import kotlinx.coroutines.Job
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The side-effect type is Nothing, so every result reaches the UI through TournamentsPageState and
 * none through a side-effect channel.
 */
class TournamentsPageViewModel(
    private val pageType: TournamentsPageType,
    private val navigator: NavigationRouter,
    private val reducer: TournamentsPageStateReducer,
    private val tournamentsAnalyticsTracker: TournamentsAnalyticsTracker,
    private val getRecommendedInteractor: GetRecommendedInteractor,
    private val getCountriesInteractor: GetCountriesInteractor,
    private val tournamentsDataHolder: TournamentsDataHolder,
    private val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor,
    private val getFooterBannerAdInteractor: GetFooterBannerAdInteractor,
) : ViewModel(), ContainerHost<TournamentsPageState, Nothing> {

    /**
     * Holds the running tournaments load so that a later reload can cancel it and an older
     * response cannot overwrite newer state; it is null until the first reload.
     */
    private var job: Job? = null

    /**
     * onCreate runs when the container first starts, so the two ad requests and the first reload
     * begin without any call from the view.
     */
    override val container: Container<TournamentsPageState, Nothing> = container(
        initialState = TournamentsPageState(),
        onCreate = {
            loadHeaderBannerAd()
            loadFooterBannerAd()
            reload()
        },
    )

    fun onViewCreated() {
        intent {
            // Retries only after a finished, failed load, so recreating the view neither restarts
            // a load in progress nor refetches data that loaded successfully.
            if (!state.loading && state.error) {
                reload()
            }
        }
    }

    fun onTournamentSearchClick() {
        intent {
            reduce { reducer.clearInput(state) }
        }
    }

    fun onTournamentGroupSearch(inputText: String) {
        intent {
            reduce { reducer.updateInputText(inputText, state) }
        }
    }

    fun onRefresh() {
        intent {
            reload()
        }
    }

    fun onRetryClick() {
        intent {
            reload()
        }
    }

    fun onTournamentClick(id: String) {
        intent {
            tournamentsAnalyticsTracker.trackTournamentClicked(id)
            navigator.showTagScreen(TagIdModel(id, TagIdModel.Type.ID))
        }
    }

    fun onGroupClick(group: TournamentGroupUIModel) {
        intent {
            navigator.showSelectedTournamentsGroup(group.groupId, group.type.name, group.name)
            tournamentsAnalyticsTracker.trackSelectedTournamentsGroup(group.type)
        }
    }

    fun onTournamentBottomDialogDismiss() {
        intent {
            reduce { reducer.clearBottomSheetItems(state) }
        }
    }

    fun onScreenShown() {
        intent {
            tournamentsAnalyticsTracker.trackTournamentsScreenOpened(Sports.defaultSport)
        }
    }

    private fun reload() {
        intent {
            // Cancelling first means refresh and retry can be tapped repeatedly while only the
            // newest request reaches reduce.
            job?.cancel()
            reduce { reducer.showLoading(state) }

            job = launchInScope {
                // Both requests are passed in one call and answered by one result, so the page
                // shows tournaments and countries together or falls to the error branch.
                zipResultsSuspend(
                    this,
                    { getRecommendedInteractor.getRecommendedTournaments() },
                    { getCountriesInteractor.execute() },
                ).onSuccessSuspend { (recommended, list) ->
                    saveRecommended(recommended)
                    // The data holder is filled before this reduce, so any screen opened from the
                    // new state can already read the international tournament lists.
                    reduce { reducer.withTournaments(state, recommended, list) }
                }.onErrorSuspend {
                    // The error branch sets the error flag that onViewCreated checks to decide
                    // whether to reload.
                    reduce { reducer.showError(state) }
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The holder lives outside this view model, so it is emptied here to keep its tournaments
        // from outlasting the page.
        tournamentsDataHolder.clear()
    }

    private fun saveRecommended(recommended: RecommendedTournaments) {
        with(recommended) {
            tournamentsDataHolder.setTournaments(internationalClubTournaments, internationalTeamsTournaments)
        }
    }

    private fun loadFooterBannerAd() {
        intent {
            // Only success is handled, so a failed footer ad leaves state as it was and never
            // affects loading or error.
            getFooterBannerAdInteractor.execute().onSuccessSuspend { bannerAd ->
                reduce { reducer.withFooterBannerAd(state, bannerAd) }
            }
        }
    }

    private fun loadHeaderBannerAd() {
        intent {
            // Handled like the footer ad, in its own intent, so the header can appear before,
            // after or without the tournaments.
            getHeaderBannerAdInteractor.execute().onSuccessSuspend { bannerAd ->
                reduce { reducer.withHeaderBannerAd(state, bannerAd) }
            }
        }
    }
}
