/*
 * Declares getAutoplay, taking one kotlin.coroutines.e argument and returning a plain Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface CheckNetworkMonitorEnabledInteractor {

    public abstract Object getAutoplay(kotlin.coroutines.e arg1);
}
