/*
 * Builds CustomTabViewModel from CreationExtras. The tag id and the tab value are read from the
 * default-arguments bundle under keys supplied by CustomTabFragment. Each dependency is taken from
 * its Provider only when create runs, so every view model gets whatever instance the provider
 * hands out at that moment.
 */
package com.valvorix.feature_tag_custom_tab.presentation.screen.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.feature_tag_custom_tab.domain.TagRepository
import com.valvorix.feature_tag_custom_tab.presentation.screen.CustomTabFragment
import com.valvorix.feature_tag_custom_tab.presentation.screen.state.CustomTabStateReducer
import javax.inject.Provider

internal class CustomTabViewModelFactory(
    private val navigator: Provider<NavigationRouter>,
    private val stateReducer: Provider<CustomTabStateReducer>,
    private val eventMediator: Provider<EventMediator>,
    private val getTagCustomTabContentInteractor: Provider<TagRepository>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other class makes require throw IllegalArgumentException, so this factory creates
        // only one type of view model.
        require(modelClass == CustomTabViewModel::class.java)
        val params = (extras[DEFAULT_ARGS_KEY])
        // A missing bundle or key falls back to an empty string, so the view model is still
        // created and fetches with an empty value instead of failing here.
        val tagId = params?.getString(CustomTabFragment.getTagIdKey()) ?: ""
        val tabHru = params?.getString(CustomTabFragment.getTabHruKey()) ?: ""
        // The unchecked cast to T holds because the require above admits only CustomTabViewModel.
        return CustomTabViewModel(
            tagId = tagId,
            tabHru = tabHru,
            navigator = navigator.get(),
            eventMediator = eventMediator.get(),
            stateReducer = stateReducer.get(),
            getTagCustomTabContentInteractor = getTagCustomTabContentInteractor.get(),
        ) as T
    }
}
