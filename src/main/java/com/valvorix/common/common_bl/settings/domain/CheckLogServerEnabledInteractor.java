/*
 * Declares getTheme, which takes a kotlin.coroutines.Continuation and returns an untyped Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface CheckLogServerEnabledInteractor {

    public abstract Object getTheme(kotlin.coroutines.Continuation arg1);
}
