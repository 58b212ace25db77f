/*
 * Bitmap key describing a background fill by colour or drawable, both null by default.
 */
package com.valvorix.common.common_ui.presentation.bitmap

import android.graphics.drawable.Drawable

data class BackgroundTransformation(
    override val widgetKey: String = "",
    val backgroundColor: Int? = null,
    val backgroundDrawable: Drawable? = null,
) : BitmapKey
