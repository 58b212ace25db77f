/*
 * Declares getAutoplay, taking one kotlin.coroutines.Continuation argument and returning a plain Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface CheckNetworkMonitorEnabledInteractor {

    public abstract Object getAutoplay(kotlin.coroutines.Continuation arg1);
}
