/*
 * Reports whether dark mode is on by asking the application-wide component for its detector.
 */
@file:JvmName("DarkModeChecker")

package com.valvorix.common.common_utils.ui.dark_mode

import com.valvorix.common.common_utils.di.AppComponentBase

/**
 * A missing link, either no component instance or no detector, yields false rather than
 * throwing. Only an existing detector that reports dark mode gives true.
 */
fun isDarkModeEnabled(): Boolean = AppComponentBase.getInstance()?.darkMode?.isDarkMode == true
