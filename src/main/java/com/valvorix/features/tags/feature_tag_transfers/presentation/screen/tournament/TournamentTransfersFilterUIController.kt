/*
 * Shows the tournament transfers filter in a bottom sheet and reports the user's choice through a
 * listener. render opens a sheet once and copies the state's filter items, selected teams,
 * direction and team id list into local fields. Taps in the list edit those fields and rebuild the
 * items so selection marks stay in sync. Every way of closing ends in the dismiss listener, which
 * always sends Dismissed, sends a FilterChangeEvent only after the results button, and then resets
 * all fields so the next sheet starts from fresh state.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvorix.common.common_models.domain.extensions.cast
import com.valvorix.common.common_models.domain.transfers.TransfersDirection
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_resources.StyleIds
import com.valvorix.common.common_ui.presentation.extensions.setEnabledWithAlpha
import com.valvorix.features.tags.feature_tag_transfers.databinding.TeamTransfersFilterBinding
import com.valvorix.features.tags.feature_tag_transfers.presentation.filter.adapter.FilterAdapter
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.StateKeys
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterEvent
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterItem

internal class TournamentTransfersFilterUIController {

    private var adapter: FilterAdapter? = null
    /**
     * Non-null exactly while a sheet is open; render checks it so a second sheet is never stacked
     * on top, and clearState nulls it on dismissal.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var resultsButton: View? = null
    /**
     * Set only by the results button and read on dismissal; closing any other way leaves it false,
     * so edits are dropped.
     */
    private var applyClicked: Boolean = false

    private var eventListener: ((FilterEvent) -> Unit)? = null
    /**
     * Working copy of the team selection, edited while the sheet is open and discarded by
     * clearState.
     */
    private val selectedTeams = hashSetOf<String>()
    private var selectedDirection: TransfersDirection? = null
    /**
     * Team ids that select-all adds, taken from teamIdsByKey under the current StateKeys key.
     */
    private var allTeamIds: List<String> = emptyList()
    private var items: List<FilterItem> = emptyList()

    fun setEventListener(onEvent: (FilterEvent) -> Unit) {
        this.eventListener = onEvent
    }

    /**
     * State updates arriving while a sheet is open are not rebound; only empty filter items act on
     * an open sheet, by hiding it.
     */
    fun render(viewContext: Context, state: TagTournamentTransfersState) {
        if (state.transfersState.filterPanel.isEmpty()) {
            hideBottomSheet()
            return
        }
        if (bottomSheetDialog == null) {
            showSheet(state, viewContext)
        }
    }

    private fun showSheet(state: TagTournamentTransfersState, context: Context) {
        // Must run before createContentView, which reads selectedTeams to decide whether the
        // results button starts enabled.
        bindState(state)
        val filterView = createContentView(context, items)
        val bottomSheetDialog = BottomSheetDialog(
            context,
            StyleIds.bottomSheetDialogTheme,
        )
        bottomSheetDialog.setContentView(filterView)
        bottomSheetDialog.show()
        bottomSheetDialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        // clearState has to run last, because dispatchResult still reads applyClicked and
        // selectedTeams; the state captured here is the one from when the sheet opened.
        bottomSheetDialog.setOnDismissListener {
            eventListener?.invoke(FilterEvent.Dismissed)
            dispatchResult(state)
            clearState()
        }
        this.bottomSheetDialog = bottomSheetDialog
    }

    private fun dispatchResult(state: TagTournamentTransfersState) {
        if (applyClicked) {
            eventListener?.invoke(
                FilterEvent.FilterChangeEvent(
                    selectedTeams = selectedTeams.toList(),
                    selectedDirection = selectedDirection ?: state.direction,
                ),
            )
        }
    }

    private fun bindState(state: TagTournamentTransfersState) {
        items = state.transfersState.filterPanel
        selectedTeams.clear()
        selectedTeams.addAll(state.participantFilter)
        selectedDirection = state.direction
        // A missing key gives an empty list, so select-all then selects nothing.
        allTeamIds = state.participantIdsByKey[StateKeys.key(state)].orEmpty().toList()
    }

    private fun clearState() {
        applyClicked = false
        bottomSheetDialog = null
        resultsButton = null
        selectedDirection = null
        selectedTeams.clear()
        allTeamIds = emptyList()
        items = emptyList()
    }

    private fun hideBottomSheet() {
        // Only a showing dialog is hidden; moving a BottomSheetDialog to the hidden state closes
        // it, which runs the dismiss listener set in showSheet.
        bottomSheetDialog
            ?.takeIf(BottomSheetDialog::isShowing)
            ?.behavior
            ?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun createContentView(
        context: Context,
        list: List<FilterItem>,
    ): View {
        val inflater = LayoutInflater.from(context)
        val binding = TeamTransfersFilterBinding.inflate(inflater)
        // The button starts dimmed when no team is selected; for example, opening with an empty
        // selection shows it disabled until a team is ticked.
        resultsButton = binding.bApply.root.apply {
            setEnabledWithAlpha(selectedTeams.isNotEmpty())
        }
        binding.bClose.root.setOnClickListener {
            hideBottomSheet()
        }
        binding.bApply.root.setOnClickListener {
            // Marks the close as an apply before hiding, so the dismiss listener sends the filter
            // change.
            applyClicked = true
            hideBottomSheet()
        }
        binding.root.setBackgroundResource(DrawableIds.bottomSheetBackground)
        setupRecycler(binding.list, list)
        return binding.root
    }

    private fun setupRecycler(view: RecyclerView, list: List<FilterItem>) {
        adapter = FilterAdapter(
            onTeamSelectionChanges = { teamId, isSelected -> onTeamSelectChanges(teamId, isSelected) },
            onALlSelectionChanges = { isSelected -> onALlSelectionChanges(isSelected) },
            onDirectionChanges = { direction -> onDirectionChanges(direction) },
            onPeriodChanges = {},
        ).apply {
            setItems(list)
        }
        view.itemAnimator?.changeDuration = 0L
        // The list is redrawn through setItems on every tap, so overscroll effects are turned off
        // for this sheet.
        view.overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = adapter
        view.setHasFixedSize(true)
    }

    private fun onDirectionChanges(direction: TransfersDirection) {
        selectedDirection = direction
        // Leaves exactly one direction item selected; choosing a new direction clears the mark on
        // the previous one.
        items = items.map { item ->
            if (item is FilterItem.DirectionItem) {
                val directionItem = item.cast<FilterItem.DirectionItem>()
                directionItem.copy(isSelected = directionItem.direction == direction)
            } else {
                item
            }
        }
        adapter?.setItems(items)
    }

    private fun onTeamSelectChanges(team: String, isSelected: Boolean) {
        // Set semantics make a repeated add or a removal of an absent id a no-op.
        if (isSelected) selectedTeams.add(team) else selectedTeams.remove(team)
        refreshItems()
    }

    private fun onALlSelectionChanges(isSelected: Boolean) {
        // Clearing first means deselect-all empties the set and select-all replaces it with every
        // id in allTeamIds.
        selectedTeams.clear()
        if (isSelected) selectedTeams.addAll(allTeamIds)
        refreshItems()
    }

    private fun refreshItems() {
        // Participant marks are recomputed from selectedTeams, so items always match the set after
        // any team change.
        items = items.map { item ->
            if (item is FilterItem.ParticipantFilter) {
                val participant = item.cast<FilterItem.ParticipantFilter>()
                participant.copy(isSelected = selectedTeams.contains(participant.id))
            } else {
                item
            }
        }
        adapter?.setItems(items)
        // Keeps the results button enabled only while at least one team is selected.
        resultsButton?.setEnabledWithAlpha(selectedTeams.isNotEmpty())
    }
}
