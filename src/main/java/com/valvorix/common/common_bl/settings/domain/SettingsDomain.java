/*
 * Declares getSubtitles, taking a kotlin.coroutines.Continuation and returning an untyped Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface SettingsDomain {

    public abstract Object getSubtitles(kotlin.coroutines.Continuation arg1);
}
