/*
 * Returns a LayoutInflater for the parent's context rather than an inflated view.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

val ParentCommentInflater = { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}
