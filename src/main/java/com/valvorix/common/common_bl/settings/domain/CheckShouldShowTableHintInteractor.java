/*
 * Declares getSound, which takes one kotlin.coroutines.Continuation and returns an untyped Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface CheckShouldShowTableHintInteractor {

    public abstract Object getSound(kotlin.coroutines.Continuation arg1);
}
