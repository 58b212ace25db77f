/*
 * Two delegates each bind one model type into a ComposeView: a duel row through PlayoffDuels and
 * the round header through PlayoffRoundSwitcher. Neither keeps state; each bind renders from the
 * bound item and passes the caller's callbacks through unchanged.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.ComposeBinding
import com.valvorix.common.common_ui.presentation.compose.common.playoff_duels.PlayoffDuels
import com.valvorix.common.common_ui.presentation.compose.common.playoff_duels.PlayoffRoundSwitcher
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffDuelUiModel
import com.valvorix.common.common_ui.presentation.ui_model.playoff_duels.PlayoffDuelsHeaderItem

/**
 * The playoff bracket as list rows: the round switcher and the rows of duels that
 * PlayoffDuelMapper builds.
 */
object PlayoffDuelsDelegates {

    /** A game tap reports the match id; the expand arrow reports the duel id and the new state. */
    fun duelsDelegate(
        matchClickListener: (String) -> Unit,
        onDuelExpandToggle: (String, Boolean) -> Unit,
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<PlayoffDuelUiModel, Any, ComposeBinding>(
            { inflater, root -> ComposeBinding.inflate(inflater, root, false) }
        ) {
            bind {
                // Copying item into a local at bind time ties the composition to the model bound
                // in this call, rather than to whatever the holder's item is when the content
                // runs.
                val model = item
                binding.composeView.setContent {
                    PlayoffDuels(
                        model = model,
                        onMatchClick = matchClickListener,
                        onDuelExpandToggle = onDuelExpandToggle,
                    )
                }
            }
        }

    /**
     * Both arrows call back with no arguments, so which round is current and which comes next is
     * tracked by the caller, not here.
     */
    fun roundSwitcherDelegate(
        onPreviousRoundClick: () -> Unit,
        onNextRoundClick: () -> Unit,
    ): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<PlayoffDuelsHeaderItem, Any, ComposeBinding>(
            { inflater, root -> ComposeBinding.inflate(inflater, root, false) }
        ) {
            bind {
                // Same local capture as in the duel row.
                val model = item
                binding.composeView.setContent {
                    PlayoffRoundSwitcher(
                        model = model,
                        onPreviousRoundClick = onPreviousRoundClick,
                        onNextRoundClick = onNextRoundClick,
                    )
                }
            }
        }
}
