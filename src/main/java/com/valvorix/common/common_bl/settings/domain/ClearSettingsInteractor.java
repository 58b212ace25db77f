/*
 * Declares getRegion, taking one kotlin.coroutines.Continuation argument and returning an untyped Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface ClearSettingsInteractor {

    public abstract Object getRegion(kotlin.coroutines.Continuation arg1);
}
