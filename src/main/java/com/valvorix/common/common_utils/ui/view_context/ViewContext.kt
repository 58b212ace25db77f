package com.valvorix.common.common_utils.ui.view_context

import android.content.Context

/**
 * The Context of the screen the user sees, or null while no activity is up.
 */
interface ViewContext {
    val context: Context?
}
