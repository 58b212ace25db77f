/*
 * Declares setNotifications, taking a boolean and a kotlin.coroutines.Continuation and returning Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface SetLogServerEnabledInteractor {

    public abstract Object setNotifications(boolean arg1, kotlin.coroutines.Continuation arg2);

}
