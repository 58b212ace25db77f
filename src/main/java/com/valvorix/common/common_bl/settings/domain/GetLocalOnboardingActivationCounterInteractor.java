/*
 * Declares getTimeFormat, which takes a kotlin.coroutines.e and returns a plain Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface GetLocalOnboardingActivationCounterInteractor {

    public abstract Object getTimeFormat(kotlin.coroutines.e arg1);
}
