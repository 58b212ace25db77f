/*
 * Legend entry built from Android resource ids: a required string, plus color and drawable ids
 * that default to null.
 */
package com.valvorix.common.common_models.domain.table

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class TableLegendItem(
    @StringRes val legendName: Int,
    @ColorRes val legendColor: Int? = null,
    @DrawableRes val legendIcon: Int? = null,
)
