/*
 * Inflates the given layout using the parent's layout params without attaching the view to the
 * parent.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

val LoadMoreResponsesInflater = { parent: ViewGroup, layoutRes: Int ->
    val layoutInflater = LayoutInflater.from(parent.context)
    layoutInflater.inflate(layoutRes, parent, false)
}
