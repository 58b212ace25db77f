/*
 * Declares setAutoplay, taking a boolean and a trailing kotlin.coroutines.Continuation and returning Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface ProfileSettingsInteractor {

    public abstract Object setAutoplay(boolean arg1, kotlin.coroutines.Continuation arg2);

}
