package com.valvorix.common.common_ui.presentation.ui_model.price

/** A formatted amount and its unit suffix (thousand, million, billion), kept apart for styling. */
data class PriceText(
    val text: String,
    val unit: String,
)
