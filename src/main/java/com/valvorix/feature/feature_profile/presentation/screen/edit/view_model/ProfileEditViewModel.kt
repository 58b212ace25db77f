/*
 * Runs the profile edit screen as an Orbit MVI container: ProfileEditState holds what the screen
 * shows, and ProfileEditScreenSideEffect carries one-off events to the view. When the container is
 * created, it loads the user and the country list and starts listening for profile-update events,
 * which replace the screen data. Field edits go straight through the UserEditState reducer
 * functions. Saving, avatar upload, avatar deletion and reload first check isLoading and stop if
 * it is set. A successful save is broadcast through ProfileUpdateNotificator, which is the same
 * source the subscription observes.
 */
package com.valvorix.feature.feature_profile.presentation.screen.edit.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.countries.domain.GetCountriesInteractor
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.zipResults
import com.valvorix.common.common_utils.ui.profile_update_notificator.ProfileUpdateNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.edit.GetEditableProfileInteractor
import com.valvorix.feature.feature_profile.domain.interactor.edit.SaveProfileInteractor
import com.valvorix.feature.feature_profile.domain.interactor.edit.UpdateProfileInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserByNameInteractor
import com.valvorix.feature.feature_profile.presentation.screen.edit.mapper.UserEditUIMapper
import com.valvorix.feature.feature_profile.presentation.screen.edit.model.ProfileEditCountryItem
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditScreenSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.ProfileEditState
import com.valvorix.feature.feature_profile.presentation.screen.edit.state.UserEditState
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * userId is the only key used to fetch the profile, through GetUserByNameInteractor in reloadData.
 */
class ProfileEditViewModel(
    private val userId: String,
    private val profileUpdatedNotificationInteractor: ProfileUpdateNotificator,
    private val uploadImageInteractor: UpdateProfileInteractor,
    private val getImageUploadUrlInteractor: GetEditableProfileInteractor,
    private val getCountriesInteractor: GetCountriesInteractor,
    private val getUserInformationInteractor: GetUserByNameInteractor,
    private val updateUserInteractor: SaveProfileInteractor,
    private val mapper: UserEditUIMapper,
    private val stateReducer: UserEditState,
    private val analyticsInteractor: ProfileAnalyticsTracker,
    private val dispatcherProvider: CoroutineDispatchers,
    private val appNavigator: NavigationRouter,
) : ViewModel(), ContainerHost<ProfileEditState, ProfileEditScreenSideEffect> {

    /**
     * onCreate starts reloadData and then the update subscription, each as its own intent.
     */
    override val container = container<ProfileEditState, ProfileEditScreenSideEffect>(
        initialState = ProfileEditState(),
        onCreate = {
            reloadData()
            subscribeToProfileUpdatedEvent()
        },
    )

    /**
     * registerIdling = false keeps this long-lived collection out of Orbit's idling tracking, so
     * it never counts as pending work.
     */
    private fun subscribeToProfileUpdatedEvent() = intent(registerIdling = false) {
        // flowOn moves only the upstream observation to the background dispatcher. The map reads
        // the current state as each event arrives, and catch comes after it, so a reducer failure
        // is caught too. Catch emits nothing, so the collection ends after clearing isLoading.
        profileUpdatedNotificationInteractor
            .observeProfileUpdates()
            .flowOn(dispatcherProvider.background)
            .map { event -> stateReducer.setData(state, event.user) }
            .catch { reduce { state.copy(isLoading = false) } }
            .collect { newState ->
                reduce { newState }
            }
    }

    private fun updateUser() = intent {
        // The mapper returning null means the edits cannot form a user, so nothing is sent.
        val user = mapper.mapToUser(
            state.editedProfile,
            state.selectedCountry,
        ) ?: run {
            // saveChanges has already set loading, so it has to be cleared here or the screen
            // stays busy.
            reduce { stateReducer.stopLoading(state) }
            return@intent
        }
        reduce { stateReducer.setLoading(state) }
        val updateResult = updateUserInteractor.execute(user)
        updateResult
            .onSuccessSuspend { savedUser ->
                // The saved user is the new starting point; the other profile screens hear of it.
                reduce { stateReducer.setData(state, savedUser) }
                profileUpdatedNotificationInteractor.notifyProfileUpdated(savedUser)
                postSideEffect(ProfileEditScreenSideEffect.ProfileSaved)
            }
            .onErrorSuspend { error ->
                reduce { stateReducer.stopLoading(state) }
                // A failure with a null message still posts SetError, carrying an empty text.
                postSideEffect(ProfileEditScreenSideEffect.SetError(error.message.orEmpty()))
            }
    }

    /**
     * The check and the set happen in one reduce. With two quick taps, the first sees isLoading
     * false and sets it. The second sees it true, leaves the state unchanged and returns.
     */
    fun saveChanges() = intent {
        // This is assigned inside the reduce lambda and read after it.
        var started = false
        reduce {
            // The reducer may run again on a contended update, so started follows the last run.
            started = !state.isLoading
            if (started) stateReducer.setLoading(state) else state
        }
        if (!started) return@intent
        analyticsInteractor.trackSettingsSaved()
        // This launches a separate intent, so saveChanges does not wait for the save to finish.
        updateUser()
    }

    fun startPickImage() = intent {
        analyticsInteractor.trackLogout()
    }

    /**
     * A null avatar is passed on as an empty string.
     */
    fun uploadAvatar(avatar: String?) = intent {
        if (state.isLoading) return@intent
        reduce { stateReducer.setLoading(state) }
        // The value from this call feeds the second call through flatMapSuspend. That second call
        // runs only if this one succeeds, and a failure at either step reaches the same
        // onErrorSuspend.
        val uploadResult = getImageUploadUrlInteractor.execute()
        uploadResult
            .flatMapSuspend { uploadUrl -> uploadImageInteractor.execute(uploadUrl, avatar.orEmpty()) }
            .onSuccessSuspend { avatarUrl ->
                reduce { stateReducer.reduceAvatarUrl(state, avatarUrl) }
                // The view is given the new avatar URL directly as well as through the state.
                postSideEffect(ProfileEditScreenSideEffect.SetAvatar(avatarUrl))
            }
            .onErrorSuspend {
                reduce { stateReducer.stopLoading(state) }
                postSideEffect(ProfileEditScreenSideEffect.PhotoError)
            }
    }

    fun cityChanged(city: String) = intent {
        reduce { stateReducer.cityChanged(state, city) }
    }

    fun countrySelected(country: ProfileEditCountryItem) = intent {
        reduce { stateReducer.countrySelected(state, country) }
        // SetText puts the chosen country's name into the view's text field.
        postSideEffect(ProfileEditScreenSideEffect.SetText(country.name))
    }

    fun deleteAvatar() = intent {
        // Deleting is ignored while a request is loading, so it cannot race an upload.
        if (state.isLoading) return@intent
        analyticsInteractor.trackNotificationsOpened()
        reduce { stateReducer.deleteAvatar(state) }
        // This is the same effect an upload posts, here with an empty value.
        postSideEffect(ProfileEditScreenSideEffect.SetAvatar(""))
    }

    fun descriptionChanged(bio: String) = intent {
        reduce { stateReducer.descriptionChanged(state, bio) }
    }

    fun filterCountries(filter: String) = intent {
        reduce { stateReducer.filterCountries(state, filter) }
    }

    fun goBack() = intent {
        appNavigator.goBack()
    }

    fun nameChanged(name: String) = intent {
        reduce { stateReducer.nameChanged(state, firstName = name) }
    }

    fun onBackPressed() = intent {
        // Nothing was edited, so leave without asking
        if (state.initialProfile == state.editedProfile) {
            // goBack launches its own intent to navigate through the router.
            goBack()
            return@intent
        }
        // There are unsaved edits, so the view is asked to confirm before anything is discarded.
        postSideEffect(ProfileEditScreenSideEffect.ConfirmDiscard)
    }

    fun profileEditScreenShown() = intent {
        analyticsInteractor.trackPullToRefresh()
    }

    /// ------------------------ Requests ------------------------ ///

    fun reloadData() = intent {
        // This guard also covers the call from onCreate, so a manual reload during loading is
        // dropped.
        if (state.isLoading) return@intent
        reduce { stateReducer.setLoading(state) }
        // The two fetches run one after the other, and the countries are requested even if the
        // user fetch failed.
        val getUserResult = getUserInformationInteractor.execute(userId)
        val countriesResult = getCountriesInteractor.execute()
        // zipResults pairs both results, and the success branch destructures them into the user
        // and the countries.
        zipResults(getUserResult, countriesResult)
            .onSuccessSuspend { (user, countries) ->
                reduce { stateReducer.setData(state, user, countries) }
                // state is read after the reduce, so this carries the edited profile that setData
                // just built.
                postSideEffect(ProfileEditScreenSideEffect.SetProfileData(state.editedProfile))
            }
            .onErrorSuspend { error -> reduce { stateReducer.setError(state, error) } }
    }
}
