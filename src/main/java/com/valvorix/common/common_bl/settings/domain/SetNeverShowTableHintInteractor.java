/*
 * Declares reset, taking only a kotlin.coroutines.Continuation and returning an untyped Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface SetNeverShowTableHintInteractor {

    public abstract Object reset(kotlin.coroutines.Continuation arg1);
}
