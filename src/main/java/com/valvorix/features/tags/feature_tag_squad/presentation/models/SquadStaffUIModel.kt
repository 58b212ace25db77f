/*
 * Bundles every staff entry into one list row. The ListItem id is a fixed string, so all instances
 * share it. The background defaults to bottom-rounded.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class SquadStaffUIModel(
    val backgroundMainType: BackgroundMainType = BackgroundMainType.BOTTOM_ROUNDED,
    val staff: List<StaffUIModel>
) : ListItem("line_up_staff_item_id")
