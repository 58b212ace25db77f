/*
 * List item for one transfer row: title, subtitle and icons, the outgoing and incoming team,
 * price, type, date and player id, plus its background shape and bottom-line flag.
 */
package com.valvorix.common.common_ui.presentation.ui_model

import com.valvorix.common.common_models.domain.ListItem

data class TransferWidgetItemUIModel(
    override val id: String,
    val title: String,
    val mainIcon: String,
    val relatedIcon: String,
    val subtitle: String,
    val teamOutName: String,
    val teamOutIcon: String,
    val teamInName: String,
    val teamInIcon: String,
    val price: String,
    val type: String,
    val date: String,
    val playerId: String,
    val backgroundMainType: BackgroundMainType,
    val showBottomLine: Boolean
) : ListItem(id)
