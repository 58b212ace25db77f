/*
 * Yields the LayoutInflater of the parent's context; no view is inflated here.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

val ResponsesPaginationInflater = { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}
