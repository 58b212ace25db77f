/*
 * Span helpers on SpannableStringBuilder. Each setter puts one span on a given range with
 * exclusive ends and returns the same builder so calls can be chained. buildClickableText combines
 * them to make a text that can be tapped and, optionally, a crown icon that can be tapped on its
 * own.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.span.DrawableSpan
import com.valvorix.common.common_ui.presentation.span.TypefaceSpan

/**
 * Returns the text unchanged except for spans. It is clickable as a whole only if onTextClick is
 * given, and it gets a crown only if showCrown is set and the drawable resolves.
 */
fun String.buildClickableText(
    showCrown: Boolean,
    context: Context,
    onPremiumCLick: () -> Unit,
    onTextClick: (() -> Unit)? = null
): SpannableStringBuilder {
    val builder = SpannableStringBuilder(this)
    if (onTextClick != null) {
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onTextClick()
            // super is not called, so the text keeps its own colour and only the underline is
            // removed.
            override fun updateDrawState(textPaint: TextPaint) {
                textPaint.isUnderlineText = false
            }
        }, 0, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    // Both early returns keep any click span already set on the text.
    if (!showCrown) return builder
    val drawable = AppCompatResources.getDrawable(
        context,
        R.drawable.ic_crown_elite
    ) ?: return builder

    // Two spaces are appended and the icon covers only the second one, so the first acts as a gap.
    // For example, "Pro" becomes length 5 and the icon spans [4, 5).
    builder.append("  ")
    val spanStart = builder.length - 1
    val spanEnd = builder.length
    builder.setImageSpan(spanStart, spanEnd, drawable, 8f)
    // The whole-text span was set before the append with exclusive ends, so it does not grow over
    // the spaces; a tap on the crown calls only onPremiumCLick.
    builder.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) = onPremiumCLick()

            override fun updateDrawState(textPaint: TextPaint) {
                // Unlike the whole-text span, this calls super, so the standard clickable-link
                // drawing applies before the underline is turned off.
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }
        },
        spanStart, spanEnd,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return builder
}

/**
 * Tapping the range passes link to linkListener; the link is drawn through the standard
 * clickable-link styling, but without an underline.
 */
fun SpannableStringBuilder.setLinkSpan(
    start: Int,
    end: Int,
    linkListener: (String) -> Unit,
    link: String,
): SpannableStringBuilder {
    this.setSpan(
        object : ClickableSpan() {
            override fun onClick(widget: View) {
                linkListener(link)
            }

            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }
        },
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

fun SpannableStringBuilder.setColorSpan(
    color: Int,
    start: Int,
    end: Int
): SpannableStringBuilder {
    this.setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return this
}

fun SpannableStringBuilder.setImageSpan(
    start: Int,
    end: Int,
    image: Drawable,
    verticalAlignment: Float
): SpannableStringBuilder {
    // The bounds are set on the drawable passed in, so the caller's drawable is changed too; it is
    // sized to its intrinsic width and height.
    image.setBounds(
        0,
        0,
        image.intrinsicWidth,
        image.intrinsicHeight
    )
    val imageSpan = DrawableSpan(verticalAlignment, image)
    this
        .setSpan(
            imageSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    return this
}

fun SpannableStringBuilder.setTypefaceSpan(
    typeface: Typeface,
    start: Int,
    end: Int
): SpannableStringBuilder {
    val typefaceSpan = TypefaceSpan(typeface)
    this
        .setSpan(
            typefaceSpan,
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    return this
}
