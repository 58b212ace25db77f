/*
 * Inflates a menu resource into a standalone Menu taken from an unanchored PopupMenu that is never
 * shown.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.content.Context
import android.view.Menu
import android.view.MenuInflater
import android.widget.PopupMenu

fun Context.inflateMenu(menuResId: Int): Menu {
    val popupMenu = PopupMenu(this, null)
    val menu = popupMenu.menu
    val inflater = MenuInflater(this)
    inflater.inflate(menuResId, menu)
    return menu
}
