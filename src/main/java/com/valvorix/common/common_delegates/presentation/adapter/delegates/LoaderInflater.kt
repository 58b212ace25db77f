/*
 * Inflates a layout resource against the parent for its layout params, leaving attachment to the
 * caller.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

val LoaderInflater = { parent: ViewGroup, layoutRes: Int ->
    val layoutInflater = LayoutInflater.from(parent.context)
    layoutInflater.inflate(layoutRes, parent, false)
}
