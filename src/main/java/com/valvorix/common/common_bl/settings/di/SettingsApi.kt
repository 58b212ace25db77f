/*
 * Lists the 19 settings entry points other modules read: flag checks, flag writers, hint and
 * onboarding bookkeeping, and the SettingsDomain check. SettingsComponentBase implements this
 * interface, and SettingsApiHolder keeps one built component per process, so callers reach these
 * properties through SettingsApiHolder.create. Neither SettingsRepository nor
 * UpdateOnboardingActivationCounterInteractor appears here; both remain inputs that the factories
 * hand to other interactors.
 */
package com.valvorix.common.common_bl.settings.di

import com.valvorix.common.common_bl.settings.domain.CheckIsFirebaseTestAppEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.CheckLogServerEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.CheckNetworkMonitorEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowFacebookAuthInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowSuspendedHintInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.ClearSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.GetFakePremiumEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.GetLocalOnboardingActivationCounterInteractor
import com.valvorix.common.common_bl.settings.domain.GetPushSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.NotificationSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.ProfileSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SaveOnboardingIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SetLogServerEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.SetNetworkMonitorEnabledInteractor
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SetSettingsPendingInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsDomain

/** The settings interactors other modules take; each read gives a new interactor. */
interface SettingsApi {
    val setLogServerEnabledInteractor: SetLogServerEnabledInteractor
    val getPushSettingsInteractor: GetPushSettingsInteractor
    val notificationSettingsInteractor: NotificationSettingsInteractor
    val checkLogServerEnabledInteractor: CheckLogServerEnabledInteractor
    /**
     * Its factory also receives UpdateOnboardingActivationCounterInteractor, which is itself built
     * with RemoteConfigSource, so this interactor depends on more than the local repository.
     */
    val saveOnboardingIsShownInteractor: SaveOnboardingIsShownInteractor
    /**
     * Table-hint state goes through three members: this check, setNeverShowTableHintInteractor and
     * saveTableHintIsShownInteractor. Each of the three is built from SettingsRepository alone.
     */
    val checkShouldShowTableHintInteractor: CheckShouldShowTableHintInteractor
    val setNeverShowTableHintInteractor: SetNeverShowTableHintInteractor
    val profileSettingsInteractor: ProfileSettingsInteractor
    val checkShouldShowSuspendedHintInteractor: CheckShouldShowSuspendedHintInteractor
    val saveTableHintIsShownInteractor: SaveTableHintIsShownInteractor
    /**
     * Returns Result2<Boolean>, where the other write-style interactors here return Result2<Unit>.
     */
    val clearSettingsInteractor: ClearSettingsInteractor
    val checkNetworkMonitorEnabledInteractor: CheckNetworkMonitorEnabledInteractor
    val setSettingsPendingInteractor: SetSettingsPendingInteractor
    /**
     * Unlike its neighbours, this one is built from ResultHandler and RemoteConfigSource, with no
     * SettingsRepository.
     */
    val checkShouldShowFacebookAuthInteractor: CheckShouldShowFacebookAuthInteractor
    val getLocalOnboardingActivationCounterInteractor: GetLocalOnboardingActivationCounterInteractor
    val setNetworkMonitorEnabledInteractor: SetNetworkMonitorEnabledInteractor
    val getFakePremiumEnabledInteractor: GetFakePremiumEnabledInteractor
    val checkIsFirebaseTestAppEnabledInteractor: CheckIsFirebaseTestAppEnabledInteractor
    /**
     * Comes from the module's provideShouldIgnoreFacebookDeprecationInteractor, given
     * SettingsRepository and DateUtils; no other binding here takes DateUtils.
     */
    val settingsDomain: SettingsDomain
}
