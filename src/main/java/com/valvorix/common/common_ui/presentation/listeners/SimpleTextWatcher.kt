/*
 * Supplies empty bodies for beforeTextChanged and onTextChanged; afterTextChanged stays abstract,
 * so every implementer must still write it.
 */
package com.valvorix.common.common_ui.presentation.listeners

import android.text.TextWatcher

/** A TextWatcher whose callers handle only afterTextChanged. */
interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
