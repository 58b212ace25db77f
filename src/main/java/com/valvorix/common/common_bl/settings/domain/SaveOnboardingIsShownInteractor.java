/*
 * Declares getPush, taking a kotlin.coroutines.e and returning an untyped Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface SaveOnboardingIsShownInteractor {

    public abstract Object getPush(kotlin.coroutines.e arg1);
}
