/*
 * Builds a TagTournamentTransfersViewModel for the lifecycle library from two string arguments in
 * the creation extras and a set of injected providers. The factory stores only Provider wrappers
 * and calls get() on each one inside create, so dependencies are resolved when a ViewModel is
 * actually built, not when the factory is constructed. Both arguments must be present, or creation
 * fails before any provider is touched.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.news.domain.NewsInteractor
import com.valvorix.common.common_bl.tournaments.domain.GetTournamentParticipantsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransfersInteractor
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_transfers.domen.analitics.TransfersAnalytics
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.reducer.TournamentFiltersReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.reducer.TournamentTransfersReducer
import javax.inject.Provider

/**
 * Every constructor parameter is a Provider, so holding this factory does not create any
 * interactor, reducer or navigator until create runs.
 */
class TagTournamentTransfersViewModelFactory(
    private val getTransferNewsInteractor: Provider<NewsInteractor>,
    private val getTournamentTransfersInteractor: Provider<GetTournamentTransfersInteractor>,
    private val getTournamentParticipantsInteractor: Provider<GetTournamentParticipantsInteractor>,
    private val getTournamentTransferWindowsInteractor: Provider<GetTournamentTransferWindowsInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val stateReducer: Provider<TournamentTransfersReducer>,
    private val filterStateReducer: Provider<TournamentFiltersReducer>,
    private val transfersUtil: Provider<TransfersUtil>,
    private val analyticsTracker: Provider<TransfersAnalytics>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class fails here with IllegalArgumentException, which is what keeps
        // the unchecked cast to T at the end valid.
        require(modelClass == TagTournamentTransfersViewModel::class.java)
        // The ViewModel's default-args Bundle is read under DEFAULT_ARGS_KEY. If that Bundle or
        // its "tag_id" entry is absent, the null falls to the throw. An empty string is not null,
        // so it passes this check.
        val tagId =
            extras[DEFAULT_ARGS_KEY]?.getString("tag_id") ?: throw IllegalArgumentException("provide tagId")
        // This is checked after tagId, so when both are missing the error reports only tagId.
        val statObjectId = extras[DEFAULT_ARGS_KEY]?.getString("stat_object_id")
            ?: throw IllegalArgumentException("provide statObjectId")
        // The cast is unchecked, but the require above guarantees T is this exact class.
        return TagTournamentTransfersViewModel(
            tagId = tagId,
            statObjectId = statObjectId,
            commonStateReducer = stateReducer.get(),
            filterStateReducer = filterStateReducer.get(),
            getTournamentTransfersInteractor = getTournamentTransfersInteractor.get(),
            getTournamentParticipantsInteractor = getTournamentParticipantsInteractor.get(),
            transfersUtil = transfersUtil.get(),
            analyticsTracker = analyticsTracker.get(),
            getTransferNewsInteractor = getTransferNewsInteractor.get(),
            getTournamentTransferWindowsInteractor = getTournamentTransferWindowsInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            navigator = appNavigator.get()
        ) as T
    }
}
