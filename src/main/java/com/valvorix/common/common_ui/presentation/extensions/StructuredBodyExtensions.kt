/*
 * Builds styled text from structured body elements. Each element's text is appended to the
 * builder, then spans are put on exactly the range just appended. Links with a non-empty url get a
 * link span, and an optional style adds bold, italic and colour. Every range is counted back from
 * the builder's current end, so each span must be applied right after its own append and before
 * anything else is appended.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import com.valvorix.common.common_models.domain.structured_body.StructuredBodyElement
import com.valvorix.common.common_models.domain.structured_body.TextStyleModel

/**
 * Elements are handled in list order, so they appear in the text in that order.
 */
fun SpannableStringBuilder.appendElements(
    elements: List<StructuredBodyElement>,
    linkListener: (String) -> Unit = {},
) {
    elements.forEach {
        when (it) {
            is StructuredBodyElement.TextModel -> {
                append(it.text)
                applyStyle(
                    textStyle = it.textStyle,
                    length = it.text.length
                )
            }

            is StructuredBodyElement.LinkModel -> {
                appendLinkText(it, linkListener)
            }
        }
    }
}

private fun SpannableStringBuilder.appendLinkText(
    linkModel: StructuredBodyElement.LinkModel,
    linkListener: (String) -> Unit,
) {
    append(linkModel.text)
    // A link with an empty url is appended as plain, possibly styled, text.
    if (linkModel.url.isNotEmpty()) {
        // lastIndex - text.lastIndex equals length - text.length. For example, "Hi " plus "docs"
        // gives length 7, lastIndex 6 and text.lastIndex 3, so the span covers [3, 7).
        setLinkSpan(
            start = this.lastIndex - linkModel.text.lastIndex,
            end = length,
            linkListener = linkListener,
            link = linkModel.url,
        )
    }
    applyStyle(
        textStyle = linkModel.textStyle,
        length = linkModel.text.length,
    )
}

/**
 * Styles the last length characters of the builder. It assumes those are the text just appended.
 */
fun SpannableStringBuilder.applyStyle(
    textStyle: TextStyleModel?,
    length: Int
) {
    // A null style adds no spans.
    textStyle ?: return
    val targetStart = this.length - length
    // Bold plus italic is done with two separate StyleSpans on the same range.
    if (textStyle.bold && textStyle.italic) {
        setSpan(
            StyleSpan(Typeface.BOLD),
            targetStart,
            this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        setSpan(
            StyleSpan(Typeface.ITALIC),
            targetStart,
            this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } else if (textStyle.italic) {
        setSpan(
            StyleSpan(Typeface.ITALIC),
            targetStart,
            this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } else if (textStyle.bold) {
        setSpan(
            StyleSpan(Typeface.BOLD),
            targetStart,
            this.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // The colour is converted with its parseColor and applied over the same range as the style.
    textStyle.color?.let {
        setColorSpan(
            color = it.parseColor(),
            start = targetStart,
            end = this.length
        )
    }
}
