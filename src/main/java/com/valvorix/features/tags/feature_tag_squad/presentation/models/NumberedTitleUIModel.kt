/*
 * Holds one list row made of a title, a count and an index. The caller supplies its id, and the
 * background is flat unless another is given.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.models

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

class NumberedTitleUIModel(
    override val id: String,
    val count: Int,
    val index: Int,
    val title: String,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT
) : ListItem(id)
