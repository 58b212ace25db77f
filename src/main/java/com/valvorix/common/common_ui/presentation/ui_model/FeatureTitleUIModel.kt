/*
 * List item holding a title text and the background shape it is drawn with.
 */
package com.valvorix.common.common_ui.presentation.ui_model

import com.valvorix.common.common_models.domain.ListItem

data class FeatureTitleUIModel(
    override val id: String,
    val title: String,
    val mainType: BackgroundMainType
) : ListItem(id)
