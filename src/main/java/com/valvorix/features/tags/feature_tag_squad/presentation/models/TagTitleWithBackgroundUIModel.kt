/*
 * Holds a list row with only a title. It is keyed by the caller's id and uses a flat background
 * unless another is given.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

class TagTitleWithBackgroundUIModel(
    override val id: String,
    val title: String,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT
) : ListItem(id)
