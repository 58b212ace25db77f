/*
 * Maps the position-style enums BackgroundType and BorderDrawItemType onto BackgroundMainType,
 * which names the corner shape to draw. toBorderItem inverts the BorderDrawItemType mapping, so a
 * round trip through toMain and toBorderItem returns the starting value.
 */
package com.valvorix.common.common_ui.presentation.extensions

import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

/**
 * Each when is an exhaustive expression with no else branch, so adding an enum constant stops
 * compilation until it is mapped here.
 */
fun BackgroundType.toMain() = when (this) {
    BackgroundType.FIRST -> BackgroundMainType.TOP_ROUNDED
    BackgroundType.MIDDLE -> BackgroundMainType.FLAT
    BackgroundType.LAST -> BackgroundMainType.BOTTOM_ROUNDED
    BackgroundType.SINGLE -> BackgroundMainType.ROUNDED
}

fun BorderDrawItemType.toMain() = when (this) {
    BorderDrawItemType.SINGLE -> BackgroundMainType.ROUNDED
    BorderDrawItemType.TOP -> BackgroundMainType.TOP_ROUNDED
    BorderDrawItemType.BOTTOM -> BackgroundMainType.BOTTOM_ROUNDED
    BorderDrawItemType.MIDDLE -> BackgroundMainType.FLAT
}

fun BackgroundMainType.toBorderItem() = when (this) {
    BackgroundMainType.ROUNDED -> BorderDrawItemType.SINGLE
    BackgroundMainType.TOP_ROUNDED -> BorderDrawItemType.TOP
    BackgroundMainType.BOTTOM_ROUNDED -> BorderDrawItemType.BOTTOM
    BackgroundMainType.FLAT -> BorderDrawItemType.MIDDLE
}
