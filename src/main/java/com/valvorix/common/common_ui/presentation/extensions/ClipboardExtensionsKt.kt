/*
 * Puts plain text on the system clipboard and finds the AppCompatActivity behind a Context that
 * may be wrapped.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import androidx.appcompat.app.AppCompatActivity
import com.valvorix.common.common_models.domain.extensions.nonNull

fun Context.copyToClipboard(text: String) {
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE).nonNull() as ClipboardManager
    // The clip label is empty, so only the text is carried.
    val clip = ClipData.newPlainText("", text)
    clipboard.setPrimaryClip(clip)
}

fun Context.findAppCompatActivity(): AppCompatActivity? {
    var context = this
    // Walks down baseContext layers and returns the first AppCompatActivity it finds; reaching a
    // Context that is not a ContextWrapper ends the walk with null.
    while (context is ContextWrapper) {
        if (context is AppCompatActivity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
