/*
 * Shortens numbers for display. formatFloat drops the fraction from whole values and keeps one or
 * two decimals otherwise. The count helpers divide by a thousand, million or billion and attach a
 * localized suffix, either joined into one string or split into a PriceText pair.
 */
package com.valvorix.common.common_ui.presentation

import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.price.PriceText
import java.util.Locale

object NumberFormatter {
    
    fun formatFloat(value: Float): String {
        // Whole values print without decimals, so 5f gives 5. Values of 10 and up keep one
        // decimal, so 12.34 gives 12.3, and smaller values keep two, so 1.5 gives 1.50. Locale.US
        // keeps the separator a dot.
        return if (value % 1 == 0f) {
            val intValue = value.toInt()
            intValue.toString()
        } else {
            val formatString = if (value >= 10f) "%.1f" else "%.2f"
            String.format(Locale.US, formatString, value)
        }
    }

    fun formatCountWithSuffix(getString: (Int) -> String, count: Long): String {
        return when {
            // Thresholds are checked from largest down, so 1,500,000 takes the million branch and
            // yields 1.50 followed by the million suffix. Counts under 1,000, negatives included,
            // are printed unchanged.
            count >= 1_000_000_000 -> {
                val value = formatFloat(count / 1_000_000_000f)
                "$value ${getString(StringResourceIds.billionSuffix)}"
            }
            count >= 1_000_000 -> {
                val value = formatFloat(count / 1_000_000f)
                "$value ${getString(StringResourceIds.millionSuffix)}"
            }
            count >= 1_000 -> {
                val value = formatFloat(count / 1_000f)
                "$value ${getString(StringResourceIds.thousandSuffix)}"
            }
            else -> count.toString()
        }
    }

    /**
     * Always divides by a million whatever the size, so 250,000 gives 0.25.
     */
    fun formatMillions(value: Long): String {
        return formatFloat(value / 1_000_000f)
    }

    /**
     * Uses the same thresholds as formatCountWithSuffix but returns the number and the suffix
     * separately. Below a thousand the suffix is an empty string.
     */
    fun formatCountWithUnit(getString: (Int) -> String, count: Long): PriceText {
        return when {
            count >= 1_000_000_000 -> {
                val value = formatFloat(count / 1_000_000_000f)
                PriceText(value, getString(StringResourceIds.billionSuffix))
            }
            count >= 1_000_000 -> {
                val value = formatFloat(count / 1_000_000f)
                PriceText(value, getString(StringResourceIds.millionSuffix))
            }
            count >= 1_000 -> {
                val value = formatFloat(count / 1_000f)
                PriceText(value, getString(StringResourceIds.thousandSuffix))
            }
            else -> PriceText(count.toString(), "")
        }
    }
}
