/*
 * Data class ListItem that pairs an id with an untyped list of buttons and a background type,
 * which defaults to ROUNDED. The generated equality uses all three fields.
 */
package com.valvorix.common.common_ui.presentation.ui_model.feed

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class PostFeedTypeButtonSwitcherUIModel(
    override val id: String,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.ROUNDED,
    val buttons: List<Any>,
) : ListItem(id)
