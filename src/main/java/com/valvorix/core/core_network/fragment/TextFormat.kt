/*
 * Holds optional bold and italic flags and an untyped color value as fragment data.
 */
package com.valvorix.core.core_network.fragment
import com.apollographql.apollo.api.Fragment



data class TextFormat(
    val bold: Boolean?,
    val italic: Boolean?,
    val color: Any?,
) : Fragment.Data {
    override fun toString(): String = "TextFormatFragment(bold=$bold, italic=$italic, color=$color)"
}
