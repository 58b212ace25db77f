/*
 * Builds a two-colour description: the given text in one colour, then a space and a suffix string
 * resource in a second colour.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.ui_control

import android.content.Context
import android.text.SpannableStringBuilder
import androidx.core.content.ContextCompat
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.extensions.setColorSpan

object ColoredDescriptionBuilder {

    fun buildColoredDescription(context: Context, description: String): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        builder.append(description)
        // This first span covers the whole description, from 0 to its length, before the space and
        // suffix are appended.
        builder.setColorSpan(
            color = ContextCompat.getColor(context, ColorIds.descriptionColor),
            start = 0,
            end = builder.length
        )
        builder.append(" ")
        val suffix = context.getString(StringResourceIds.descriptionSuffix)
        builder.append(suffix)
        // The start is lastIndex minus the suffix length, which lands on the separating space. For
        // a 3-character description and a 2-character suffix, the total length is 6 and lastIndex
        // is 5, so the span runs from 3 to 6.
        builder.setColorSpan(
            color = ContextCompat.getColor(context, ColorIds.suffixColor),
            start = builder.lastIndex - suffix.length,
            end = builder.length
        )
        return builder
    }
}
