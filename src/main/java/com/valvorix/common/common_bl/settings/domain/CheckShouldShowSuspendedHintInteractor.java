/*
 * Declares getNotifications, taking a kotlin.coroutines.Continuation and returning a plain Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface CheckShouldShowSuspendedHintInteractor {

    public abstract Object getNotifications(kotlin.coroutines.Continuation arg1);
}
