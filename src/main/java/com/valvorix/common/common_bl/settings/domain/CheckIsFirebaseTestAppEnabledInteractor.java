/*
 * Declares getLanguage, taking a kotlin.coroutines.Continuation and returning an untyped Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface CheckIsFirebaseTestAppEnabledInteractor {

    public abstract Object getLanguage(kotlin.coroutines.Continuation arg1);
}
