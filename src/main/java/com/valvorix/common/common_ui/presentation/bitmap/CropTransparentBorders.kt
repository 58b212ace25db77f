package com.valvorix.common.common_ui.presentation.bitmap

/** Crops the fully transparent rows and columns around a captured widget image. */
data class CropTransparentBorders(
    override val widgetKey: String = "",
) : BitmapKey
