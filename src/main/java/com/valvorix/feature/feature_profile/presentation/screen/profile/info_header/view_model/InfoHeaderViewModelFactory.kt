/*
 * Creates the header view model. Every dependency is fetched from its Provider only inside create,
 * so each view model built gets its own get() results. The profile user id comes from the fragment
 * arguments carried in CreationExtras.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.ui.profile_update_notificator.ProfileUpdateNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserByNameInteractor
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.state.UserInfoState
import javax.inject.Provider

/** Builds ProfileInfoHeaderViewModel for the user id in the fragment's arguments. */
internal class InfoHeaderViewModelFactory(
    private val getUserInteractor: Provider<GetUserByNameInteractor>,
    private val stateReducer: Provider<UserInfoState>,
    private val analyticsInteractor: Provider<ProfileAnalyticsTracker>,
    private val profileUpdateNotificator: Provider<ProfileUpdateNotificator>,
    private val dispatcherProvider: Provider<CoroutineDispatchers>,
    private val navigator: Provider<NavigationRouter>,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other requested class fails here with IllegalArgumentException. That check is what
        // makes the unchecked cast at the end hold.
        require(modelClass == ProfileInfoHeaderViewModel::class.java)
        // If the arguments or the key are missing, the id is empty. That empty id then goes
        // unchanged into the user load and the edit-screen call.
        val userId = extras[DEFAULT_ARGS_KEY]?.getString("arg_profile_user_id") ?: ""
        return ProfileInfoHeaderViewModel(
            userId = userId,
            getUserInteractor = getUserInteractor.get(),
            stateReducer = stateReducer.get(),
            analyticsInteractor = analyticsInteractor.get(),
            profileUpdateNotificator = profileUpdateNotificator.get(),
            dispatcherProvider = dispatcherProvider.get(),
            navigator = navigator.get(),
        ) as T
    }
}
