package com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate
import com.valvorix.common.common_ui.presentation.compose.common.career.PlayerInjuriesWidget
import com.valvorix.common.common_ui.presentation.ui_model.career.PlayerInjuriesUIModel
import com.valvorix.features.tags.feature_tag_career.databinding.ComposeTagBinding

object PlayerInjuriesDelegate {

    /**
     * Handles only PlayerInjuriesUIModel items, with the inflater taken from the parent's context.
     */
    fun playerInjuries(
        onPlayersInjuryWidgetShown: () -> Unit,
    ): AdapterDelegate<*> = DslViewBindingListAdapterDelegate<Any, Any, ComposeTagBinding>(
        { layoutInflater, root ->
            ComposeTagBinding.inflate(layoutInflater, root, false)
        },
        { item, _, _ -> item is PlayerInjuriesUIModel },
        {
            onViewAttachedToWindow { onPlayersInjuryWidgetShown() }
            // Payloads are ignored, so every bind replaces the whole Compose content.
            bind { payloads ->
                (binding as ComposeTagBinding).composeView.setContent {
                    // The cast holds because the item check above accepts only
                    // PlayerInjuriesUIModel.
                    PlayerInjuriesWidget(item as PlayerInjuriesUIModel)
                }
            }
        },
        { LayoutInflater.from(it.context) },
    )
}
