package com.valvorix.common.common_main.presentation.model

import com.valvorix.common.common_ui.presentation.ui_model.bottom_nav.BottomTabs

/** One row of a bottom tab's long-press menu: the tab it belongs to, what it opens and its label. */
data class ContextMenuItem(
    val tabType: BottomTabs,
    val menuType: BottomNavContextMenuType,
    val title: String
)
