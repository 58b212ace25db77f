/*
 * Declares getHaptics, which takes one kotlin.coroutines.Continuation and returns a plain Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface UpdateOnboardingActivationCounterInteractor {

    public abstract Object getHaptics(kotlin.coroutines.Continuation arg1);
}
