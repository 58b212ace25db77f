/*
 * Decides whether onboarding should be shown from a locally stored activation counter, the
 * onboarding counter in freshly fetched remote config, and the Boolean from
 * getOnboardingIsShownInteractor. The local counter is read first, and only its success leads to
 * the remote fetch and the flag read. Any failure in that chain falls back to the flag alone.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_bl.settings.domain.ClearSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.GetLocalOnboardingActivationCounterInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.mapSuspend
import com.valvorix.common.common_utils.result_api.recoverSuspend
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource

class CheckShouldShowOnboardingInteractorImpl(
    private val getOnboardingIsShownInteractor: ClearSettingsInteractor,
    private val remoteConfigSource: RemoteConfigSource,
    private val getLocalOnboardingActivationCounterInteractor: GetLocalOnboardingActivationCounterInteractor
) : CheckShouldShowOnboardingInteractor {

    override suspend fun execute(): Result2<Boolean> = getLocalOnboardingActivationCounterInteractor.execute()
        .flatMapSuspend { onboardingActivationCounterLocal ->
            remoteConfigSource.fetchAndActivate().onboardingCounter.let { onboardingActivationCounterRemoteConfig ->
                getOnboardingIsShownInteractor.execute().mapSuspend {
                    // A remote value of -1 turns onboarding off. With local 3, remote 3 and flag
                    // false the result is true; with local 2 it is false.
                    onboardingActivationCounterRemoteConfig != -1 && onboardingActivationCounterLocal >= onboardingActivationCounterRemoteConfig && !it
                }
            }
        }
        // On failure, decide by the onboarding-shown flag alone
        .recoverSuspend {
            getOnboardingIsShownInteractor.execute().mapSuspend { !it }
        }
}
