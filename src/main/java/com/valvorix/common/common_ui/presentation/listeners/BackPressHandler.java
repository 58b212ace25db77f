/*
 * Declares a single back-press handler that returns a boolean result.
 */
package com.valvorix.common.common_ui.presentation.listeners;

public interface BackPressHandler {

    boolean handleBackPress();
}
