/*
 * Builds HiddenSettingsViewModel for the Android ViewModel machinery from nineteen injected
 * Providers. The constructor only stores the Providers, so nothing is resolved when the factory is
 * built. When create runs, it first checks the requested class. It then calls each Provider's
 * get() once and passes the result by named argument into the ViewModel constructor. Only
 * HiddenSettingsViewModel is accepted: a request for any other class throws before any dependency
 * is obtained.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import com.valvorix.common.common_bl.settings.domain.CheckIsFirebaseTestAppEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.CheckLogServerEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.CheckNetworkMonitorEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.GetFakePremiumEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.NotificationSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.ProfileSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SetLogServerEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.SetNetworkMonitorEnabledInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.ClearHiddenSettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.GetHiddenSettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.HideSettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.OpenHiddenSettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.ResetHiddenSettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.SaveHiddenSettingInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.SendHiddenSettingRequestInteractor
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.SetHiddenSettingEnabledInteractor
import com.valvorix.feature.feature_profile.domain.push.CheckIfFirebaseTestAppSupportedInteractor
import com.valvorix.feature.feature_profile.domain.push.FirebaseTestAppDisposable
import javax.inject.Provider

/**
 * The constructor takes Provider wrappers rather than instances, so dependencies are obtained only
 * inside create. A parameter's name does not always match its type or the ViewModel argument it
 * feeds. For example, copyCurrentPushTokenInteractor carries a ClearHiddenSettingsInteractor, and
 * checkEnabledStageEndpointInteractor feeds checkEnabledCustomEnvInteractor. When rewiring, follow
 * the type and the named argument in create, not the parameter name.
 */
class HiddenSettingsViewModelFactory(
    private val navigator: Provider<NavigationRouter>,
    private val copyCurrentPushTokenInteractor: Provider<ClearHiddenSettingsInteractor>,
    private val checkEnabledStageEndpointInteractor: Provider<GetHiddenSettingsInteractor>,
    private val getCurrentCustomEnvInteractor: Provider<ResetHiddenSettingsInteractor>,
    private val setProdEnvInteractor: Provider<HideSettingsInteractor>,
    private val setEnabledStageEndpointInteractor: Provider<SaveHiddenSettingInteractor>,
    private val getIsAdEnabledInteractor: Provider<SendHiddenSettingRequestInteractor>,
    private val saveAdEnableStateInteractor: Provider<SetHiddenSettingEnabledInteractor>,
    private val setNetworkMonitorEnabledInteractor: Provider<SetNetworkMonitorEnabledInteractor>,
    private val checkNetworkMonitorEnabledInteractor: Provider<CheckNetworkMonitorEnabledInteractor>,
    private val setLogServerEnabledInteractor: Provider<SetLogServerEnabledInteractor>,
    private val checkLogServerEnabledInteractor: Provider<CheckLogServerEnabledInteractor>,
    private val checkIsFirebaseTestAppEnabledInteractor: Provider<CheckIsFirebaseTestAppEnabledInteractor>,
    private val setFirebaseTestAppEnabledInteractor: Provider<NotificationSettingsInteractor>,
    private val firebaseTestAppDisposable: Provider<FirebaseTestAppDisposable>,
    private val checkIfFirebaseTestAppSupportedInteractor: Provider<CheckIfFirebaseTestAppSupportedInteractor>,
    private val getQAEndpointInteractor: Provider<OpenHiddenSettingsInteractor>,
    private val setFakePremiumEnabledInteractor: Provider<ProfileSettingsInteractor>,
    private val getFakePremiumEnabledInteractor: Provider<GetFakePremiumEnabledInteractor>,
) : ViewModelProvider.Factory {
    // T cannot be checked at compile time. The `as T` cast at the end of create holds only because
    // the require check has already pinned modelClass to HiddenSettingsViewModel.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras,
    ): T {
        // This uses exact class equality, not isAssignableFrom, so any other class, including a
        // subclass or ViewModel itself, fails with IllegalArgumentException before any Provider's
        // get() runs.
        require(modelClass == HiddenSettingsViewModel::class.java)

        // Each Provider's get() is called once per create call. The arguments are named, so their
        // order here need not follow the factory's constructor. A Provider added to the factory
        // must also be passed here to reach the ViewModel.
        return HiddenSettingsViewModel(
            navigator = navigator.get(),
            setProdEnvInteractor = setProdEnvInteractor.get(),
            copyCurrentPushTokenInteractor = copyCurrentPushTokenInteractor.get(),
            checkEnabledCustomEnvInteractor = checkEnabledStageEndpointInteractor.get(),
            getCurrentCustomEnvInteractor = getCurrentCustomEnvInteractor.get(),
            setCustomEnvInteractor = setEnabledStageEndpointInteractor.get(),
            getIsAdEnabledInteractor = getIsAdEnabledInteractor.get(),
            saveAdEnableStateInteractor = saveAdEnableStateInteractor.get(),
            checkNetworkMonitorEnabledInteractor = checkNetworkMonitorEnabledInteractor.get(),
            setNetworkMonitorEnabledInteractor = setNetworkMonitorEnabledInteractor.get(),
            setLogServerEnabledInteractor = setLogServerEnabledInteractor.get(),
            checkLogServerEnabledInteractor = checkLogServerEnabledInteractor.get(),
            checkIsFirebaseTestAppEnabledInteractor = checkIsFirebaseTestAppEnabledInteractor.get(),
            setFirebaseTestAppEnabledInteractor = setFirebaseTestAppEnabledInteractor.get(),
            checkIfFirebaseTestAppSupportedInteractor = checkIfFirebaseTestAppSupportedInteractor.get(),
            getQAEndpointInteractor = getQAEndpointInteractor.get(),
            firebaseTestAppDisposable = firebaseTestAppDisposable.get(),
            setFakePremiumEnabledInteractor = setFakePremiumEnabledInteractor.get(),
            getFakePremiumEnabledInteractor = getFakePremiumEnabledInteractor.get()
        ) as T
    }
}
