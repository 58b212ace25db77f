/*
 * Carries one broadcast message row for a list: an optional event icon, an indicator text with a
 * background toggle, a text body and an image reference.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

/**
 * The eventIconId field is nullable, so a row can be built without any icon.
 */
data class MatchBroadcastMessageUIModel(
    override val id: String,
    val eventIconId: Int?,
    val eventIndicatorText: String,
    val showEventIndicatorTextBackground: Boolean,
    val textMessage: String,
    val messageImage: String,
) : ListItem(id)
