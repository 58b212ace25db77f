/*
 * Reports whether a ViewGroup has no child views.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.view.ViewGroup

fun ViewGroup.isEmpty(): Boolean = this.childCount == 0
