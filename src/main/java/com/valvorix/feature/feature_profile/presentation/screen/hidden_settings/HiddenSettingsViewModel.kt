/*
 * Backs a hidden settings screen through an Orbit MVI container: reads the current switch and
 * endpoint values into HiddenSettingsState when the container is created, and writes changes back
 * through interactors. Every write runs inside an intent, and the state changes only after the
 * interactor reports success, so the screen shows the stored value, not the requested one. One-off
 * events are posted as HiddenSettingsSideEffect values rather than kept in state: a copied token,
 * an applied or rejected url, and a restart request.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.settings.domain.CheckIsFirebaseTestAppEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.CheckLogServerEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.CheckNetworkMonitorEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.GetFakePremiumEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.NotificationSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.ProfileSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SetLogServerEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.SetNetworkMonitorEnabledInteractor
import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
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
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * Reader interactors are called only from loadState, and writers only from the matching setter or
 * action. Several field names differ from their declared types, so match a field to its method by
 * the field name used in the code.
 */
class HiddenSettingsViewModel(
    private val navigator: NavigationRouter,
    private val setProdEnvInteractor: HideSettingsInteractor,
    private val copyCurrentPushTokenInteractor: ClearHiddenSettingsInteractor,
    private val checkEnabledCustomEnvInteractor: GetHiddenSettingsInteractor,
    private val getCurrentCustomEnvInteractor: ResetHiddenSettingsInteractor,
    private val getQAEndpointInteractor: OpenHiddenSettingsInteractor,
    private val setCustomEnvInteractor: SaveHiddenSettingInteractor,
    private val getIsAdEnabledInteractor: SendHiddenSettingRequestInteractor,
    private val saveAdEnableStateInteractor: SetHiddenSettingEnabledInteractor,
    private val setNetworkMonitorEnabledInteractor: SetNetworkMonitorEnabledInteractor,
    private val checkNetworkMonitorEnabledInteractor: CheckNetworkMonitorEnabledInteractor,
    private val setLogServerEnabledInteractor: SetLogServerEnabledInteractor,
    private val checkLogServerEnabledInteractor: CheckLogServerEnabledInteractor,
    private val checkIsFirebaseTestAppEnabledInteractor: CheckIsFirebaseTestAppEnabledInteractor,
    private val setFirebaseTestAppEnabledInteractor: NotificationSettingsInteractor,
    private val firebaseTestAppDisposable: FirebaseTestAppDisposable,
    private val checkIfFirebaseTestAppSupportedInteractor: CheckIfFirebaseTestAppSupportedInteractor,
    private val setFakePremiumEnabledInteractor: ProfileSettingsInteractor,
    private val getFakePremiumEnabledInteractor: GetFakePremiumEnabledInteractor,
) : ViewModel(), ContainerHost<HiddenSettingsState, HiddenSettingsSideEffect> {

    // The state starts from the defaults of HiddenSettingsState(). Any value whose read fails in
    // loadState keeps that default.
    override val container: Container<HiddenSettingsState, HiddenSettingsSideEffect> = container(
        initialState = HiddenSettingsState(),
        onCreate = { loadState() }
    )

    // The reads run one after another inside a single intent, each with its own reduce. The state
    // therefore fills in step by step, and a failed read is skipped silently without stopping the
    // later ones.
    private fun loadState() = intent {
        (checkIfFirebaseTestAppSupportedInteractor.execute() as? Result.Success<*>)?.let { result ->
            reduce { state.copy(firebaseTestAppSupported = result.data == true) }
        }
        checkEnabledCustomEnvInteractor.execute().onSuccessSuspend { result ->
            reduce { state.copy(customUrlEnabled = result) }
        }
        getCurrentCustomEnvInteractor.execute().onSuccessSuspend { result ->
            reduce { state.copy(customBaseUrl = result) }
        }
        getIsAdEnabledInteractor.execute().onSuccessSuspend { result ->
            reduce { state.copy(isAdEnabled = result) }
        }
        checkNetworkMonitorEnabledInteractor.execute().onSuccessSuspend { result ->
            reduce { state.copy(isNetworkMonitorEnabled = result) }
        }
        checkLogServerEnabledInteractor.execute().onSuccessSuspend { result ->
            reduce { state.copy(isLogServerEnabled = result) }
        }
        checkIsFirebaseTestAppEnabledInteractor.execute().onSuccessSuspend { result ->
            reduce { state.copy(firebaseTestAppEnabled = result) }
        }
        getFakePremiumEnabledInteractor.execute().onSuccessSuspend { result ->
            reduce { state.copy(fakePremiumEnabled = result) }
        }
    }

    fun goBack() = intent {
        navigator.goBack()
    }

    // firebaseTestAppDisposable is disposed before the state changes, and both happen only after
    // the setting is saved. On failure, neither the disposal nor the state change happens.
    fun setFirebaseTestAppChecked(checked: Boolean) = intent {
        setFirebaseTestAppEnabledInteractor.execute(checked).onSuccessSuspend {
            firebaseTestAppDisposable.dispose()
            reduce { state.copy(firebaseTestAppEnabled = checked) }
        }
    }

    // This setter and the three after it follow one pattern. A failed write posts nothing and
    // leaves the state at its previous value, so the flag in state always mirrors what was last
    // saved successfully.
    fun setFakePremiumChecked(checked: Boolean) = intent {
        setFakePremiumEnabledInteractor.execute(checked).onSuccessSuspend {
            reduce { state.copy(fakePremiumEnabled = checked) }
        }
    }

    fun setLogServerChecked(checked: Boolean) = intent {
        setLogServerEnabledInteractor.execute(checked).onSuccessSuspend {
            reduce { state.copy(isLogServerEnabled = checked) }
        }
    }

    fun setNetworkMonitorChecked(checked: Boolean) = intent {
        setNetworkMonitorEnabledInteractor.execute(checked).onSuccessSuspend {
            reduce { state.copy(isNetworkMonitorEnabled = checked) }
        }
    }

    fun setAdEnabled(enabled: Boolean) = intent {
        saveAdEnableStateInteractor.execute(enabled).onSuccessSuspend {
            reduce { state.copy(isAdEnabled = enabled) }
        }
    }

    // Only a copied token is reported; with no token there is nothing to copy and no toast.
    fun copyPushToken() = intent {
        // The result is checked only for success. An error result is dropped without a side effect
        // or a state change.
        copyCurrentPushTokenInteractor.execute()
            .onSuccessSuspend {
                postSideEffect(HiddenSettingsSideEffect.TokenCopied)
            }
    }

    fun resetEnvToDefault() = intent {
        // Clears the custom url to an empty string and turns the flag off. Unlike setCustomEnv,
        // this method posts no side effect, including no restart.
        setProdEnvInteractor.execute().onSuccessSuspend {
            reduce { state.copy(customUrlEnabled = false, customBaseUrl = "") }
        }
    }

    // The url is passed through unchanged and shown in state only once it has been saved; the
    // app then restarts so that its network client is built on the new endpoint.
    fun setCustomEnv(url: String) = intent {
        // reduce runs before the two side effects, so the state already holds the new url when
        // UrlApplied and then RestartApp are posted, in that order.
        setCustomEnvInteractor.execute(url).onSuccessSuspend {
            reduce { state.copy(customUrlEnabled = true, customBaseUrl = url) }
            postSideEffect(HiddenSettingsSideEffect.UrlApplied)
            postSideEffect(HiddenSettingsSideEffect.RestartApp)
        }.onErrorSuspend {
            postSideEffect(HiddenSettingsSideEffect.UrlInvalid)
        }
    }

    companion object
}
