/*
 * Shows or hides the bottom navigation for a given screen and exposes its layout.
 */
package com.valvorix.common.common_ui.presentation.ui_control;

import com.valvorix.common.common_ui.presentation.view.BottomNavigationLayout;

public interface BottomNavigationControl {
    void showNavigation(Object screen);

    BottomNavigationLayout getBottomNavigation();

    void hideNavigation(Object screen);
}
