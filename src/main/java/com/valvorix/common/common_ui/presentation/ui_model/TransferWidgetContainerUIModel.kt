/*
 * List item grouping transfer entries with an optional saved layout state.
 */
package com.valvorix.common.common_ui.presentation.ui_model

import android.os.Parcelable
import com.valvorix.common.common_models.domain.ListItem

data class TransferWidgetContainerUIModel(
    override val id: String,
    val items: List<*>,
    val layoutState: Parcelable?
) : ListItem(id)
