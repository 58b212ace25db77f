/*
 * Declares getNotifications, taking a kotlin.coroutines.e and returning a plain Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface CheckShouldShowSuspendedHintInteractor {

    public abstract Object getNotifications(kotlin.coroutines.e arg1);
}
