/*
 * Forwards the text after each edit to the callback as a String, passing an empty string when the
 * Editable is null.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.text.Editable
import com.valvorix.common.common_ui.presentation.listeners.SimpleTextWatcher

class CommentTextWatcher internal constructor(private val textChanged: (text: String) -> Unit) : SimpleTextWatcher {
    override fun afterTextChanged(s: Editable?) = textChanged(s?.toString() ?: "")
}
