/*
 * Declares getHaptics, which takes one kotlin.coroutines.e and returns a plain Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface UpdateOnboardingActivationCounterInteractor {

    public abstract Object getHaptics(kotlin.coroutines.e arg1);
}
