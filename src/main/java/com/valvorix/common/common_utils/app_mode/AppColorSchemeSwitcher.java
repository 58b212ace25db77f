/*
 * Declares the single call that switches the app between dark and light mode.
 */
package com.valvorix.common.common_utils.app_mode;

public interface AppColorSchemeSwitcher {
    void setAppMode(boolean isDarkMode);
}
