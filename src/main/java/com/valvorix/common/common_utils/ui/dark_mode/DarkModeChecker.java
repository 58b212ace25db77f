/*
 * Reports whether dark mode is on by asking the application-wide component for its detector.
 */
package com.valvorix.common.common_utils.ui.dark_mode;

import com.valvorix.common.common_utils.detectiton.dark_mode.DarkModeDetector;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.common.common_utils.di.AppComponentBase;

public abstract class DarkModeChecker {
    public static final boolean isDarkModeEnabled() {
        DarkModeDetector darkModeDetectorOrNull;
        AppComponent instance = AppComponentBase.Companion.getInstance();
        // A missing link, either no component instance or no detector, yields false rather than
        // throwing. Only an existing detector that reports enabled gives true.
        return (instance == null || (darkModeDetectorOrNull = instance.getDarkMode()) == null || !darkModeDetectorOrNull.isEnabled()) ? false : true;
    }
}
