/*
 * Declares setDarkMode, which takes a boolean plus a kotlin.coroutines.Continuation and returns Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface SetSettingsPendingInteractor {

    public abstract Object setDarkMode(boolean arg1, kotlin.coroutines.Continuation arg2);

}
