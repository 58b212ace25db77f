/*
 * Drives the profile settings screen with Orbit MVI. On creation it loads the user id, reads
 * settings, authorization and the social-notifications description flag into state, and listens
 * for auth notifications, each of which triggers a full reload. Each reload ends with the
 * subscription step, which only proceeds when the state that applySettings just built has
 * hasSubscriptions set. The toggle methods save the negated flag through SettingsInteractor and
 * change state only after a successful save. One-off UI actions are posted as side effects, and
 * screen changes go through NavigationRouter.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionSettingsVariantType
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.settings.GetSettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.user.GetCurrentUserInteractor
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsAction
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsState
import com.valvorix.feature.feature_profile.presentation.screen.settings.state.SettingsStateUpdater
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

internal class ProfileSettingsViewModel(
    private val settingsInteractor: SettingsInteractor,
    private val analyticsInteractor: ProfileAnalyticsTracker,
    private val appNavigator: NavigationRouter,
    private val stateReducer: SettingsStateUpdater,
    private val userDataLocalSource: UserDataLocalSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val authorizedStatusInteractor: AuthNotificationController,
    private val deleteAccountInteractor: GetCurrentUserInteractor,
    private val authInteractor: AuthInteractor,
    private val getSubscriptionSettingsVariantInteractor: GetSubscriptionSettingsVariantInteractor,
    private val hasUserActivePremiumInteractor: HasUserActivePremiumInteractor,
    private val getCurrentUserIdInteractor: GetCurrentUserIdInteractor,
    private val languagesProvider: LanguageRepository,
    private val getSupportEmailModelInteractor: GetSettingsInteractor,
    private val getSubscriptionRemoteConfigStatusInteractor: GetSubscriptionRemoteConfigStatusInteractor,
) : ViewModel(),
    ContainerHost<ProfileSettingsState, ProfileSettingsAction> {
    /**
     * onCreate launches three separate intents in this order; none waits for another, so the user
     * id and the settings may land in state in either order.
     */
    override val container =
        container<ProfileSettingsState, ProfileSettingsAction>(
            initialState = ProfileSettingsState(),
            onCreate = {
                loadUserId()
                reloadData()
                collectLogoutEvent()
            },
        )

    /**
     * All three values are fetched before reduce, so the reduce block only builds state. Supported
     * languages are mapped to their value strings before they are handed to the reducer.
     */
    private fun reloadData() =
        intent {
            val settings = settingsInteractor.loadSettings()
            val isAuthorized = authInteractor.isAuthorized()
            val showSocialNotificationsDescription = userDataLocalSource.getShowSocialNotificationsDescription()
            reduce {
                stateReducer.applySettings(
                    state = state,
                    settings = settings,
                    isAuthorized = isAuthorized,
                    availableLanguages = languagesProvider.getSupportedLanguages().map { it.value },
                ).copy(showSocialNotificationsDescription = showSocialNotificationsDescription)
            }
            // Runs after reduce so that its hasSubscriptions check sees the state just built from
            // the loaded settings.
            loadSubscriptions()
        }

    private fun collectLogoutEvent() =
        intent {
            // collect suspends this intent for as long as the container lives, and every
            // notification starts a fresh reloadData, so repeated events each cause a full reload.
            authorizedStatusInteractor.observeNotifications().collect {
                reloadData()
            }
        }

    private fun loadSubscriptions() =
        intent {
            // When hasSubscriptions is false, the subscription fields keep whatever values they
            // already had.
            if (!state.hasSubscriptions) return@intent
            // If the premium check fails, neither lookup runs and state is left as it was.
            hasUserActivePremiumInteractor
                .execute()
                .onSuccessSuspend { hasPremium ->
                    val variant = getSubscriptionSettingsVariantInteractor.execute()
                    val isSubscriptionEnabled = getSubscriptionRemoteConfigStatusInteractor.execute()
                    reduce {
                        // Both lookups collapse to a Boolean through getOrNull() == true, so a
                        // failure or null counts as false. A failed variant lookup gives BANNER,
                        // and a failed config gives subscriptionEnabled false. Visibility follows
                        // hasPremium alone.
                        stateReducer.updateSubscriptionVariant(
                            state = state,
                            subscriptionEnabled = isSubscriptionEnabled.getOrNull() == true,
                            type = if (variant.getOrNull() == true) {
                                SubscriptionSettingsVariantType.MENU
                            } else {
                                SubscriptionSettingsVariantType.BANNER
                            },
                        ).copy(isSubscriptionSettingsVisible = hasPremium)
                    }
                }
        }

    private fun loadUserId() =
        intent {
            // On failure userId keeps its initial value from ProfileSettingsState().
            getCurrentUserIdInteractor
                .execute()
                .onSuccessSuspend { userId ->
                    reduce {
                        state.copy(userId = userId)
                    }
                }
        }

    fun newsNotifications() =
        intent {
            val newPrivateProfile = !state.settings.isNewsNotificationsOn
            // Only a Success result continues the chain, and a failed save posts nothing. Example:
            // the flag is off, so true is saved; on success true is tracked, the toggled state
            // with the flag on is reduced, and ShowNotificationsPrompt is posted. Toggling from on
            // to off saves false and posts no prompt.
            settingsInteractor
                .setPrivateProfile(newPrivateProfile)
                .takeIf { result -> result is Result2.Success }
                ?.let {
                    // reduce has not run yet, so negating the current flag gives the same value
                    // that was just saved.
                    analyticsInteractor.trackNotificationToggled(!state.settings.isNewsNotificationsOn)
                    val newState = stateReducer.toggleSubscriptionNotification(state)
                    reduce { newState }
                    newState
                }?.takeIf { newState -> newState.settings.isNewsNotificationsOn }
                ?.let { _ ->
                    postSideEffect(ProfileSettingsAction.ShowNotificationsPrompt)
                }
        }

    fun onSubscriptionBannerClick() =
        intent {
            // Opens the same screen as onSubscriptionMenuClick; only the tracking call differs.
            // Both pass state.subscriptionId.
            analyticsInteractor.trackTabSelected(state.subscriptionId)
            appNavigator.showSubscriptionScreen()
        }

    fun onSubscriptionMenuClick() =
        intent {
            analyticsInteractor.trackPostOpened(state.subscriptionId)
            appNavigator.showSubscriptionScreen()
        }

    fun onWriteToSupportClick() =
        intent {
            // A failed lookup posts nothing, so the tap has no visible effect.
            getSupportEmailModelInteractor
                .execute()
                .onSuccessSuspend { model ->
                    postSideEffect(ProfileSettingsAction.OpenSupportEmail(model))
                }
        }

    fun profileSettingsScreenShown() =
        intent {
            analyticsInteractor.trackSettingsOpened()
        }

    fun rateApp() =
        intent {
            analyticsInteractor.trackRefresh()
            postSideEffect(ProfileSettingsAction.ShowRateApp)
        }

    /**
     * This is not wrapped in intent, so tracking and navigation run synchronously on the caller's
     * thread.
     */
    fun exitScreen() {
        analyticsInteractor.trackSubscribeClicked()
        appNavigator.goBack()
    }

    fun setDarkMode(darkModeSelected: Boolean) =
        intent {
            // Only screen state changes here (the switch shows settings.isDarkModeEnabled); the
            // activity writes the setting.
            reduce { state.copy(settings = state.settings.copy(isDarkModeEnabled = darkModeSelected)) }
        }

    fun setShowSocialNotificationsDescription(visible: Boolean) =
        intent {
            // The value is persisted before state is updated, so the next reloadData reads back
            // the same value.
            userDataLocalSource.setShowSocialNotificationsDescription(visible)
            reduce { state.copy(showSocialNotificationsDescription = visible) }
        }

    fun onRulesClick() =
        intent {
            appNavigator.showRulesScreen()
        }

    fun showSelectLanguage() =
        intent {
            appNavigator.showSelectLanguageScreen()
        }

    fun socialNotifications() =
        intent {
            // Signed-in status here is a non-empty stored user id, not
            // authInteractor.isAuthorized() as used in reloadData.
            val isAuth = userDataLocalSource.getUserId().isNotEmpty()
            if (!isAuth) {
                appNavigator.showAuthScreen()
                return@intent
            }
            // Example: the flag is on, so false is sent. If the server stores false while
            // showSocialNotificationsDescription is true, the state shows the flag off and the
            // description side effect is posted.
            val newCommunityNotificationsEnabled = !state.settings.isSocialNotificationsOn
            settingsInteractor
                .setEmailNotifications(newCommunityNotificationsEnabled)
                .onSuccessSuspend { storedState ->
                    // Only a successful save changes the state (to what the server stored); on
                    // error the state is unchanged and ShowError is posted.
                    reduce { stateReducer.applyBooleanSetting(state, storedState) }
                    // Turning them off explains them, until the user closes that description.
                    if (!storedState && state.showSocialNotificationsDescription) {
                        postSideEffect(ProfileSettingsAction.ShowSocialNotificationsDescription)
                    }
                }.onErrorSuspend {
                    postSideEffect(ProfileSettingsAction.ShowError)
                }
        }

    fun back() =
        intent {
            appNavigator.goBack()
        }

    fun deleteAccount() =
        intent {
            // Posted before the request, so the UI can react while the deletion runs.
            postSideEffect(ProfileSettingsAction.AccountDeletionStarted)
            val deleteAccountRequest = deleteAccountInteractor.execute()
            deleteAccountRequest
                .onSuccessSuspend {
                    postSideEffect(ProfileSettingsAction.AccountDeleted)
                    // Navigation back happens only after AccountDeleted has been posted; an error
                    // posts ShowError and stays on the screen.
                    appNavigator.goBack()
                }.onErrorSuspend {
                    postSideEffect(ProfileSettingsAction.ShowError)
                }
        }

    fun hiddenSettingsRequested() =
        intent {
            appNavigator.showHiddenSettingsScreen()
        }

    fun matchEventsNotifications() =
        intent {
            // Same shape as newsNotifications but with no analytics call. A failed save leaves
            // state unchanged and posts nothing.
            val newMatchEventsNotificationsEnabled = !state.settings.isMatchEventsOn
            settingsInteractor
                .setCommentsNotifications(newMatchEventsNotificationsEnabled)
                .takeIf { result -> result is Result2.Success }
                ?.let {
                    // The lambda parameter named state in the following steps shadows the
                    // container state, so the isMatchEventsOn check reads the toggled state that
                    // was just reduced.
                    stateReducer.toggleSubscriptionRenewal(state)
                }?.let { state ->
                    reduce { state }
                    state
                }?.takeIf { state -> state.settings.isMatchEventsOn }
                ?.let {
                    // Posted only when match events end up switched on, for example after going
                    // from false to true.
                    postSideEffect(ProfileSettingsAction.ShowNotificationsPrompt)
                }
        }
}
