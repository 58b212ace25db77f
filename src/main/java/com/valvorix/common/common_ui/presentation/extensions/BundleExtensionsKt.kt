/*
 * Reads an optional Int, giving null for a null Bundle or a missing key rather than 0.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.os.Bundle

fun Bundle?.getIntOrNull(key: String): Int? {
    return if (this != null && this.containsKey(key)) {
        this.getInt(key)
    } else {
        null
    }
}
