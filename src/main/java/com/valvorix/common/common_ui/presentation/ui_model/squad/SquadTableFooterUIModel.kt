/*
 * Describes a squad table's footer row, with its cells, its table order type and a background
 * style.
 */
package com.valvorix.common.common_ui.presentation.ui_model.squad

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * backgroundMainType defaults to FLAT, so callers may omit it.
 */
data class SquadTableFooterUIModel(
    override val id: String,
    val items: List<PlayerFooterItemUIModel>,
    val tableItemOrderType: TableItemOrderType,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT,
) : ListItem(id)
