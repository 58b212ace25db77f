/*
 * Builds ProfileEditViewModel for the lifecycle library's ViewModelProvider. Each dependency is
 * pulled from its Provider only when create runs, and the user id is read from the default
 * arguments bundle carried in the creation extras. Every resolved object and the id are then
 * passed to the view model by named arguments.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.ui.profile_update_notificator.ProfileUpdateNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.edit.GetEditableProfileInteractor
import com.valvorix.feature.feature_profile.domain.interactor.edit.SaveProfileInteractor
import com.valvorix.feature.feature_profile.domain.interactor.edit.UpdateProfileInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserByNameInteractor
import com.valvorix.feature.feature_profile.presentation.screen.edit.mapper.UserEditUIMapper
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.UserEditState
import javax.inject.Provider

/**
 * Holding Providers instead of instances puts off resolving every dependency until a view model is
 * actually requested.
 */
class ProfileEditViewModelFactory(
    private val uploadImageInteractor: Provider<UpdateProfileInteractor>,
    private val profileUpdatedNotificationInteractor: Provider<ProfileUpdateNotificator>,
    private val getImageUploadUrlInteractor: Provider<GetEditableProfileInteractor>,
    private val getUserInformationInteractor: Provider<GetUserByNameInteractor>,
    private val getCountriesInteractor: Provider<GetCountriesInteractor>,
    private val updateUserInteractor: Provider<SaveProfileInteractor>,
    private val mapper: Provider<UserEditUIMapper>,
    private val stateReducer: Provider<UserEditState>,
    private val analyticsInteractor: Provider<ProfileAnalyticsTracker>,
    private val dispatcherProvider: Provider<CoroutineDispatchers>,
    private val appNavigator: Provider<NavigationRouter>,
) : ViewModelProvider.Factory {
    /**
     * The cast to T cannot be checked at runtime because of generic erasure, and the require below
     * is what ties T to ProfileEditViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Any other class throws IllegalArgumentException. Equality rather than assignability is
        // tested, so this factory serves exactly one view model type.
        require(modelClass == ProfileEditViewModel::class.java)

        // A missing bundle or a missing "arg_user_id" entry gives an empty string rather than
        // null. For example, a null bundle makes the getString call yield null, and orEmpty turns
        // that into "".
        val userId = extras
            .get(DEFAULT_ARGS_KEY)
            ?.getString("arg_user_id")
            .orEmpty()

        // Named arguments keep this call correct even if the constructor's parameter order
        // changes.
        return ProfileEditViewModel(
            uploadImageInteractor = uploadImageInteractor.get(),
            getImageUploadUrlInteractor = getImageUploadUrlInteractor.get(),
            profileUpdatedNotificationInteractor = profileUpdatedNotificationInteractor.get(),
            getUserInformationInteractor = getUserInformationInteractor.get(),
            getCountriesInteractor = getCountriesInteractor.get(),
            updateUserInteractor = updateUserInteractor.get(),
            mapper = mapper.get(),
            stateReducer = stateReducer.get(),
            analyticsInteractor = analyticsInteractor.get(),
            dispatcherProvider = dispatcherProvider.get(),
            appNavigator = appNavigator.get(),
            userId = userId,
        ) as T
    }
}
