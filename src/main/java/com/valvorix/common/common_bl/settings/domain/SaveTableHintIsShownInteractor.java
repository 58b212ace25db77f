/*
 * Declares getDarkMode, which takes a kotlin.coroutines.Continuation and returns a plain Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface SaveTableHintIsShownInteractor {

    public abstract Object getDarkMode(kotlin.coroutines.Continuation arg1);
}
