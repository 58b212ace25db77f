/*
 * Declares getTimeFormat, which takes a kotlin.coroutines.Continuation and returns a plain Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface GetLocalOnboardingActivationCounterInteractor {

    public abstract Object getTimeFormat(kotlin.coroutines.Continuation arg1);
}
