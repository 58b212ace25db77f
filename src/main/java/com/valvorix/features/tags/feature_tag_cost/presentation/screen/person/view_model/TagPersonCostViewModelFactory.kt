/*
 * Builds TagPersonCostViewModel for the lifecycle library, reading the tag id and stat object id
 * from the default arguments bundle in CreationExtras. Each dependency is held as a Provider and
 * resolved with get() only inside create, once per ViewModel built. The reducer, router, loader,
 * premium and banner interactors, listener and event mediator are passed unchanged to the
 * constructor.
 */
package com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostDetailsLoader
import com.valvorix.features.tags.feature_tag_cost.domain.TagCostListener
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.person.state.TagPersonCostStateReducer
import javax.inject.Provider

internal class TagPersonCostViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val screenStateReducer: Provider<TagPersonCostStateReducer>,
    private val getPersonCostTabDataInteractor: Provider<TagCostDetailsLoader>,
    private val checkHasUserActivePremiumInteractor: Provider<HasUserActivePremiumInteractor>,
    private val getHeaderBannerAdInteractor: Provider<GetHeaderBannerAdInteractor>,
    private val getFooterBannerAdInteractor: Provider<GetFooterBannerAdInteractor>,
    private val analyticsTracker: Provider<TagCostListener>,
    private val eventMediator: Provider<EventMediator>,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class fails here with IllegalArgumentException. That check is what
        // makes the unchecked cast to T at the end hold.
        require(
            modelClass == TagPersonCostViewModel::class.java
        )
        // A missing arguments bundle or a missing key gives an empty tag id, never null.
        val tagId = extras[DEFAULT_ARGS_KEY]?.getString(
            "arg_tag_id"
        ) ?: ""
        // The object id falls back the same way: if it is absent, it becomes an empty string.
        val objectId = extras[DEFAULT_ARGS_KEY]?.getString(
            "arg_stat_object_id"
        ) ?: ""

        // Every dependency comes from its Provider at this point. Whether two ViewModels share an
        // instance depends on how each Provider is bound.
        return TagPersonCostViewModel(
            tagId = tagId,
            objectId = objectId,
            stateReducer = screenStateReducer.get(),
            appNavigator = appNavigator.get(),
            checkHasUserActivePremiumInteractor = checkHasUserActivePremiumInteractor.get(),
            getPersonCostTabDataInteractor = getPersonCostTabDataInteractor.get(),
            getFooterBannerAdInteractor = getFooterBannerAdInteractor.get(),
            getHeaderBannerAdInteractor = getHeaderBannerAdInteractor.get(),
            analyticsTracker = analyticsTracker.get(),
            eventMediator = eventMediator.get(),
        ) as T
    }
}
