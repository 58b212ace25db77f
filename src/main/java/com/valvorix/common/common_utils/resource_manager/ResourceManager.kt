package com.valvorix.common.common_utils.resource_manager

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Strings for presentation code that has no Context of its own.
 */
interface ResourceManager {
    fun getString(@StringRes id: Int, vararg args: Any?): String

    fun getQuantityString(@PluralsRes id: Int, quantity: Int, vararg args: Any?): String

    /** Same as [getQuantityString]; the plural form is picked by [quantity], [args] fill it. */
    fun getFormattedString(@PluralsRes id: Int, quantity: Int, vararg args: Any?): String =
        getQuantityString(id, quantity, *args)

    fun string(@StringRes id: Int): String = getString(id)
}
