/*
 * Declares getAds, which takes a kotlin.coroutines.Continuation and returns an untyped Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface CheckShouldShowFacebookAuthInteractor {

    public abstract Object getAds(kotlin.coroutines.Continuation arg1);
}
