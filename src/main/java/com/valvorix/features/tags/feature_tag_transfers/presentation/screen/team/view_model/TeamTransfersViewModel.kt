/*
 * Builds the tag team transfers view model on behalf of the ViewModelProvider, so this class works
 * as a factory and not as a view model. It reads the tag id, stat object id and header-banner flag
 * from the default arguments bundle in the creation extras. Each injected Provider is resolved
 * with get() only inside create, so every new view model receives the instances the providers hand
 * out at that moment. Missing ids stop creation with an exception before any dependency is
 * resolved.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.news.domain.NewsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransferWindowsInteractor
import com.valvorix.common.common_bl.transfers.domain.GetTeamTransfersInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.util.TransfersUtil
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_transfers.domen.analitics.TransfersAnalytics
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.reducer.CommonStateReducer
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.reducer.FilterStateReducer
import javax.inject.Provider

/**
 * Holds Providers rather than instances, so nothing is built until a view model is actually
 * requested.
 */
internal class TeamTransfersViewModel(
    private val getTransferNewsInteractor: Provider<NewsInteractor>,
    private val getTeamTransfersInteractor: Provider<GetTeamTransfersInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getTeamTransferWindowsInteractor: Provider<GetTeamTransferWindowsInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val appNavigator: Provider<NavigationRouter>,
    private val stateReducer: Provider<CommonStateReducer>,
    private val filterStateReducer: Provider<FilterStateReducer>,
    private val transfersUtil: Provider<TransfersUtil>,
    private val analyticsTracker: Provider<TransfersAnalytics>,
    private val eventMediator: Provider<EventMediator>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class fails here with IllegalArgumentException, which is what keeps
        // the unchecked cast on the returned value sound.
        require(modelClass == TagTeamTransfersViewModel::class.java)
        // Both ids are mandatory: a missing arguments bundle or a missing key throws instead of
        // building a view model with a null id.
        val statObjectId = extras[DEFAULT_ARGS_KEY]?.getString("stat_object_id")
            ?: throw IllegalArgumentException("provide statObjectId")
        val tagId = extras[DEFAULT_ARGS_KEY]?.getString("tag_id")
            ?: throw IllegalArgumentException("provide tagId")
        // Bundle.getBoolean returns false for an absent key, so the true default only applies when
        // there is no arguments bundle at all.
        val showHeaderBanner = extras[DEFAULT_ARGS_KEY]?.getBoolean("arg_show_header_banner") ?: true

        return TagTeamTransfersViewModel(
            tagId = tagId,
            statObjectId = statObjectId,
            showHeaderAd = showHeaderBanner,
            commonStateReducer = stateReducer.get(),
            filterStateReducer = filterStateReducer.get(),
            getTeamTransfersInteractor = getTeamTransfersInteractor.get(),
            getTransferNewsInteractor = getTransferNewsInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            transfersUtil = transfersUtil.get(),
            analyticsTracker = analyticsTracker.get(),
            eventMediator = eventMediator.get(),
            getTeamTransferWindowsInteractor = getTeamTransferWindowsInteractor.get(),
            navigator = appNavigator.get(),
        ) as T
    }
}
