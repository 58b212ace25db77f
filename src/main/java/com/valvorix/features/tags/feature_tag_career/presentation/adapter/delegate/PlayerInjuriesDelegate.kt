/*
 * Builds a RecyclerView adapter delegate that draws player injury items with Compose inside a
 * shared tag layout. Each bound item goes from the bind block into the injuries widget, and the
 * caller's callback runs whenever a row joins the window.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_ui.presentation.compose.common.career.PlayerInjuriesWidget
import com.valvorix.common.common_ui.presentation.ui_model.career.PlayerInjuriesUIModel
import com.valvorix.features.tags.feature_tag_career.databinding.ComposeTagBinding

object PlayerInjuriesDelegate {

    /**
     * Handles only PlayerInjuriesUIModel items; reports the widget shown each time it is attached.
     */
    fun playerInjuries(
        onPlayersInjuryWidgetShown: () -> Unit,
    ): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<PlayerInjuriesUIModel, Any, ComposeTagBinding>(
        { layoutInflater, root -> ComposeTagBinding.inflate(layoutInflater, root, false) },
    ) {
        onViewAttachedToWindow { onPlayersInjuryWidgetShown() }
        bind {
            // Calling setContent on each bind replaces the view's earlier content, so a recycled
            // row shows the new item and not the last one.
            binding.composeView.setContent {
                PlayerInjuriesWidget(item)
            }
        }
    }
}
