/*
 * Sealed text pieces; ColoredResTextChunk adds a colorId to its text.
 */
package com.valvorix.common.common_ui.presentation.extensions

sealed interface TextChunk {
    data class ColoredResTextChunk(override val text: String, val colorId: Int) : TextChunk

    val text: String
}
