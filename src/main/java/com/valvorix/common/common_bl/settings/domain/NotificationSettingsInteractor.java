/*
 * Declares setAds, which takes a boolean plus a kotlin.coroutines.Continuation and returns Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface NotificationSettingsInteractor {

    public abstract Object setAds(boolean arg1, kotlin.coroutines.Continuation arg2);

}
