/*
 * Declares getPush, taking a kotlin.coroutines.Continuation and returning an untyped Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface SaveOnboardingIsShownInteractor {

    public abstract Object getPush(kotlin.coroutines.Continuation arg1);
}
