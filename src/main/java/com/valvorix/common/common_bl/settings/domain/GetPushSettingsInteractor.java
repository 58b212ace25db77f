/*
 * Declares getVibration, which takes a kotlin.coroutines.Continuation and returns a plain Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface GetPushSettingsInteractor {

    public abstract Object getVibration(kotlin.coroutines.Continuation arg1);
}
