/*
 * Contract for wiring bottom tabs onto a view: it is given the current tab, and the implementation
 * reports tab switches through onTabChanged.
 */
package com.valvorix.common.common_main.presentation.control;

import android.view.View;

import com.valvorix.common.common_main.presentation.model.ContextMenuItem;
import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ContextMenuController {

    void setupBottomTabs(
        View view,
        BottomTabs currentTab,
        Function1<? super ContextMenuItem, Unit> onTabChanged
    );
}
