/*
 * Creates SelectLanguageViewModel for a ViewModelProvider from injected Providers. Each dependency
 * is fetched with get() only inside create. So the dependencies are resolved when a view model is
 * made, not when the factory is built.
 */
package com.valvorix.feature.feature_profile.presentation.screen.language.view_model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractor
import com.valvorix.feature.feature_profile.presentation.screen.language.state.SelectLanguageStateReducer
import javax.inject.Provider

internal class SelectLanguageViewModelFactory(
    private val appNavigator: Provider<NavigationRouter>,
    private val languagesProvider: Provider<LanguageRepository>,
    private val settingsInteractor: Provider<SettingsInteractor>,
    private val analyticsInteractor: Provider<ProfileAnalyticsTracker>,
    private val stateReducer: Provider<SelectLanguageStateReducer>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // A request for any other class fails with IllegalArgumentException. This keeps the
        // unchecked cast below from returning an object of the wrong type.
        require(modelClass == SelectLanguageViewModel::class.java)

        // The cast to T is unchecked. It is correct only because the require above has limited T
        // to this view model class.
        return SelectLanguageViewModel(
            appNavigator = appNavigator.get(),
            languagesProvider = languagesProvider.get(),
            settingsInteractor = settingsInteractor.get(),
            analyticsInteractor = analyticsInteractor.get(),
            stateReducer = stateReducer.get()
        ) as T
    }
}
