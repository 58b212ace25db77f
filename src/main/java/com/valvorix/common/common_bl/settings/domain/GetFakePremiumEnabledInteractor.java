/*
 * Declares getDataSaver, taking a kotlin.coroutines.Continuation and returning an untyped Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface GetFakePremiumEnabledInteractor {

    public abstract Object getDataSaver(kotlin.coroutines.Continuation arg1);
}
