/*
 * Gives the LayoutInflater from the parent's context, leaving inflation to the caller.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup

val CommentInputInflater = { parent: ViewGroup ->
    LayoutInflater.from(parent.context)
}
