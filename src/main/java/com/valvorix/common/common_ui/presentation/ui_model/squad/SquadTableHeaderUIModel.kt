/*
 * Describes a squad table's header row for one position, with its stat items, table order type and
 * background style.
 */
package com.valvorix.common.common_ui.presentation.ui_model.squad

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * backgroundMainType defaults to FLAT when not given, and id goes to ListItem unchanged.
 */
data class SquadTableHeaderUIModel(
    override val id: String,
    val positionName: String,
    val items: List<SquadStatItem>,
    val tableItemOrderType: TableItemOrderType,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT,
) : ListItem(id)
