/*
 * Provides the transfer-history rows of the career list: a static header, and a row that binds one
 * TeamTransferUIModel into a ConstraintTagBinding and reports clicks with the team tag id and the
 * team id.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.extensions.setMainBackground
import com.valvorix.common.common_ui.presentation.extensions.loadImage
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.features.tags.feature_tag_career.LayoutIds
import com.valvorix.features.tags.feature_tag_career.databinding.ConstraintTagBinding
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TransferHistoryHeaderItem
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.TeamTransferUIModel

object CareerTransferHistoryDelegates {
    fun headerDelegate() = adapterDelegate<TransferHistoryHeaderItem, Any>(LayoutIds.layoutTagTwo) {
    }

    fun listItemDelegate(
        onItemClick: (String, String) -> Unit
    ) = adapterDelegateViewBinding<TeamTransferUIModel, Any, ConstraintTagBinding>(
        { inflater, root -> ConstraintTagBinding.inflate(inflater, root, false) }
    ) {
        // This block runs on every bind and rebind, so each view is set again from the current
        // item and a recycled row keeps no old text, visibility, listener or overlay.
        bind {
            with(binding) {
                iconView.loadImage(item.icon, DrawableIds.placeholder)
                thirdText.text = item.teamName
                fourthText.text = item.typeWithPeriod
                firstText.text = item.date
                secondText.text = item.price
                // An empty price or typeWithPeriod hides its view, and a non-empty one shows it
                // again, which a recycled row needs.
                secondText.setVisibilityState(item.price.isNotEmpty())
                fourthText.setVisibilityState(item.typeWithPeriod.isNotEmpty())
                // The listener reads item when clicked and passes teamTagId before teamId, the
                // order the (String, String) callback receives them.
                constraintContainer.setOnClickListener {
                    onItemClick(
                        item.teamTagId,
                        item.teamId
                    )
                }
                constraintContainer.setMainBackground(item.backgroundMainType)
                // When the row is not selected, the overlay is set to GONE rather than left as it
                // was, so a recycled row drops an earlier selection.
                overlayView.visibility =
                    if (item.selected) View.VISIBLE else View.GONE
            }
        }
    }
}
