/*
 * TextView helpers. One hands link highlighting to LinkAnnotator, one builds the text from chunks
 * that are each coloured from a colour resource, and one sets the text colour from a resource.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.valvorix.common.common_ui.presentation.links.LinkAnnotator

fun TextView.enableAutoLinks() {
    LinkAnnotator.LinkHighlighter.highlightLinks(this)
}


/**
 * Chunks are joined in argument order, each coloured over its full length, and the result replaces
 * the view's text; empty chunks are skipped.
 */
fun TextView.setColoredChunks(vararg chunks: TextChunk) {
    val ssb = SpannableStringBuilder()
    chunks.forEach { chunk ->
        if (chunk.text.isEmpty()) return@forEach
        val color = when (chunk) {
            is TextChunk.ColoredResTextChunk -> {
                // The resource is resolved against the view's own context, so its theme applies.
                ContextCompat.getColor(context, chunk.colorId)
            }
        }
        val spannable = SpannableString(chunk.text).apply {
            setSpan(
                ForegroundColorSpan(color),
                0,
                chunk.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        ssb.append(spannable)
    }
    text = SpannableString.valueOf(ssb)
}


fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    // Resolves the resource against the view's context before setting it as the text colour.
    this.setTextColor(ContextCompat.getColor(context, colorRes))
}
