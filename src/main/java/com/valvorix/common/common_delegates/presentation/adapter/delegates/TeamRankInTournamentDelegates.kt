/*
 * Supplies a list-adapter delegate that shows TeamRankInTournamentUIModel entries of a List<Any>
 * through a Compose widget hosted in a ComposeView binding. widget wires inflateBinding for view
 * creation and setupViewHolder, which pads the container once per holder and registers a bind
 * callback. Each bind calls bindContent, which sets the widget as the view's content and forwards
 * the tournament-selection callback.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.ComposeBinding
import com.valvorix.common.common_ui.presentation.compose.common.team_rank_in_tournaments.TeamRankInTournamentWidget
import com.valvorix.common.common_ui.presentation.extensions.setPaddings
import com.valvorix.common.common_ui.presentation.ui_model.team_rank.TeamRankInTournamentUIModel

object TeamRankInTournamentDelegates {
    /**
     * Entries of any other type are left to other delegates registered with the same adapter.
     */
    fun widget(onTournamentSelected: (String) -> Unit): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<TeamRankInTournamentUIModel, Any, ComposeBinding>(
            TeamRankInTournamentDelegates::inflateBinding,
        ) {
            setupViewHolder(onTournamentSelected, this)
        }

    /**
     * Passing false for attachToRoot leaves attaching the view to the RecyclerView.
     */
    private fun inflateBinding(
        layoutInflater: LayoutInflater,
        root: ViewGroup,
    ) = ComposeBinding.inflate(layoutInflater, root, false)

    private fun setupViewHolder(
        onTournamentSelected: (String) -> Unit,
        holder: AdapterDelegateViewBindingViewHolder<TeamRankInTournamentUIModel, ComposeBinding>,
    ) {
        // Runs once per created holder, because the padding does not depend on the item.
        holder.binding.composeView.setupContainer()

        holder.bind { _ ->
            bindContent(holder, onTournamentSelected)
        }
    }

    private fun ComposeView.setupContainer() {
        setPaddings(start = 8, end = 8)
    }

    private fun bindContent(
        holder: AdapterDelegateViewBindingViewHolder<TeamRankInTournamentUIModel, ComposeBinding>,
        onTournamentSelected: (String) -> Unit,
    ) {
        // Runs on every bind, so a recycled holder's content is replaced for its new item.
        holder.binding.composeView.setContent {
            // The item is read from the holder on every composition.
            TeamRankInTournamentWidget(
                model = holder.item,
                onTournamentSelected = onTournamentSelected,
            )
        }
    }
}
