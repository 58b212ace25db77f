/*
 * Describes a matches header row: a title and a background type, with its id passed on to ListItem
 * so the row is identified like other list items.
 */
package com.valvorix.common.common_ui.presentation.ui_model.matches

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

class MatchesHeaderUIModel(
    override val id: String,
    val title: String,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id = id)
