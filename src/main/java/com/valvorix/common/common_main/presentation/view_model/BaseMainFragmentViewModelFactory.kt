/*
 * Builds BaseMainFragmentViewModel for the lifecycle ViewModelProvider. Each dependency is fetched
 * from its Provider only inside create, so every ViewModel instance gets its own get() calls
 * rather than values captured when the factory was built. Creation extras are not used.
 */
package com.valvorix.common.common_main.presentation.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_main.domain.interactor.analytics.AnalyticsInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_navigation_api.NavigationRouter
import javax.inject.Provider

class BaseMainFragmentViewModelFactory(
    private val analyticsInteractor: Provider<AnalyticsInteractor>,
    private val eventMediator: Provider<EventMediator>,
    private val navigator: Provider<NavigationRouter>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class throws IllegalArgumentException, and that check is what makes
        // the unchecked cast to T below hold.
        require(modelClass == BaseMainFragmentViewModel::class.java)
        return BaseMainFragmentViewModel(
            analyticsInteractor.get(),
            eventMediator.get(),
            navigator.get(),
        ) as T
    }
}
