/*
 * Describes a match's referee lineup: an optional main and reserve referee and any number of
 * assistants, each a RefereeItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class AboutMatchRefereesUIModel(
    val main: RefereeItem?,
    val assistants: List<RefereeItem>,
    val reserve: RefereeItem?,
) {
    data class RefereeItem(
        val icon: String,
        val secondIcon: String,
        val title: String,
        val tagId: String
    )
}
