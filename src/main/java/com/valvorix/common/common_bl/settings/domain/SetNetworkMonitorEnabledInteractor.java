/*
 * Declares setSound, which takes a boolean and a trailing kotlin.coroutines.Continuation, returning Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface SetNetworkMonitorEnabledInteractor {

    public abstract Object setSound(boolean arg1, kotlin.coroutines.Continuation arg2);

}
