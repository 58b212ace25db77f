/*
 * Declares getRegion, taking one kotlin.coroutines.e argument and returning an untyped Object.
 */
package com.valvorix.common.common_bl.settings.domain;

public interface ClearSettingsInteractor {

    public abstract Object getRegion(kotlin.coroutines.e arg1);
}
