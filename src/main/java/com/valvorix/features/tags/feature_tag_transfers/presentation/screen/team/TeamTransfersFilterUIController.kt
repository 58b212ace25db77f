/*
 * Shows a bottom-sheet filter for team transfers and reports the user's choice through one event
 * callback. show opens the sheet once from the screen state, copying its filter items, window
 * type, year and direction into local fields. Taps in the list rewrite those fields and the item
 * list, then refresh the adapter. When the dialog is dismissed, the listener sends Dismissed,
 * sends FilterSelection only if apply was pressed, and clears per-sheet state so the next show
 * builds a fresh sheet. setOnEvent must be called before any events can be delivered.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team

import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvorix.common.common_models.domain.extensions.cast
import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_models.domain.transfers.TransfersDirection
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_resources.StyleIds
import com.valvorix.features.tags.feature_tag_transfers.databinding.TeamTransfersFilterBinding
import com.valvorix.features.tags.feature_tag_transfers.presentation.filter.adapter.FilterAdapter
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterEvent
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterItem

internal class TeamTransfersFilterUIController {

    /**
     * Receives Dismissed and FilterSelection events; while it is null, events are dropped.
     */
    private var onEvent: ((FilterEvent) -> Unit)? = null
    private var bottomSheet: BottomSheetDialog? = null
    private var adapter: FilterAdapter? = null
    private var applyButton: View? = null

    /**
     * Set only by the apply button and read in the dismiss listener; false there means the edited
     * selection is discarded.
     */
    private var isApplied: Boolean = false
    private var items: List<FilterItem> = emptyList()

    /**
     * Working copy of the selection, seeded from state when the sheet opens. resetState leaves
     * these alone, but applyState overwrites them at the next open.
     */
    private var selectedPeriod: Int = 0
    private var transferWindow: TransferWindowType = TransferWindowType.SUMMER
    private var direction: TransfersDirection = TransfersDirection.ALL

    fun setOnEvent(onEvent: (FilterEvent) -> Unit) {
        this.onEvent = onEvent
    }

    fun show(
        viewContext: Context,
        state: TagTeamTransfersState,
    ) {
        // Empty filter items close any open sheet. Otherwise a sheet is built only when none
        // exists, so repeated state updates neither reopen nor refresh it.
        if (state.filters.items.isEmpty()) {
            hideBottomSheet()
        } else {
            if (bottomSheet == null) {
                showSheet(state, viewContext)
            }
        }
    }

    private fun showSheet(
        state: TagTeamTransfersState,
        context: Context,
    ) {
        applyState(state)

        val view = createView(context, items)
        bottomSheet = BottomSheetDialog(context, StyleIds.bottomSheetDialogTheme).apply {
            setContentView(view)
            show()
            // Expanding right after show opens the sheet at full height instead of its peek
            // height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED

            setOnDismissListener { di -> onSheetDismissed(di) }
        }
    }

    private fun onSheetDismissed(di: DialogInterface?) {
        onEvent?.invoke(FilterEvent.Dismissed)

        // Dismissed goes out before the selection. The reset comes last so isApplied can still be
        // read while dispatching.
        dispatchFilterEvent()
        resetState()
    }

    private fun resetState() {
        isApplied = false
        // Clearing the dialog reference is what lets the next show call create a new sheet.
        bottomSheet = null
        applyButton = null
        items = emptyList()
    }

    private fun applyState(state: TagTeamTransfersState) {
        items = state.filters.items
        transferWindow = state.windowType
        selectedPeriod = state.windowYear
        direction = state.direction
    }

    private fun createView(
        context: Context,
        items: List<FilterItem>,
    ): View {
        val inflater = LayoutInflater.from(context)
        val binding = TeamTransfersFilterBinding.inflate(inflater)

        applyButton = binding.bApply.root

        binding.bClose.root.setOnClickListener(::onCloseClick)
        binding.bApply.root.setOnClickListener(::onApplyClick)

        binding.root.setBackgroundResource(DrawableIds.bottomSheetBackground)

        setupRecycler(binding.list, items)

        return binding.root
    }

    private fun applyDirection(direction: TransfersDirection) {
        this.direction = direction

        items = items.map { item ->
            if (item is FilterItem.DirectionItem) {
                // Only direction rows change. Each is marked selected exactly when its direction
                // equals the chosen one, so picking a new direction deselects the previous row.
                item.cast<FilterItem.DirectionItem>().copy(isSelected = item.direction == direction)
            } else {
                item
            }
        }
        adapter?.setItems(items)
    }

    private fun applyPeriod(selection: FilterItem.PeriodItem) {
        selectedPeriod = selection.year
        transferWindow = selection.type

        items = items.map { item ->
            if (item is FilterItem.PeriodItem) {
                // A period row is selected only when both year and window type match, so the same
                // year in the other window stays unselected.
                item.cast<FilterItem.PeriodItem>().copy(
                    isSelected = item.year == selection.year && item.type == selection.type,
                )
            } else {
                item
            }
        }
        adapter?.setItems(items)
    }

    // The selection is only reported when the sheet was closed with the apply button.
    private fun dispatchFilterEvent() {
        if (isApplied) {
            onEvent?.invoke(FilterEvent.FilterSelection(selectedPeriod, transferWindow, direction))
        }
    }

    private fun setupRecycler(
        view: RecyclerView,
        items: List<FilterItem>,
    ) {
        // The first two callbacks do nothing; only direction and period changes update this
        // controller.
        adapter = FilterAdapter(
            ::noOpStringHandler,
            ::noOpBooleanHandler,
            ::onDirectionChanges,
            ::onPeriodChanges,
        )

        adapter?.setItems(items)

        // A zero change duration stops the change animation from cross-fading rows when their
        // selected flag flips.
        view.itemAnimator?.changeDuration = 0
        view.overScrollMode = View.OVER_SCROLL_NEVER
        view.layoutManager = LinearLayoutManager(view.context)
        view.adapter = adapter
        view.setHasFixedSize(true)
    }

    private fun noOpStringHandler(
        string: String,
        boolean: Boolean,
    ) {
    }

    private fun noOpBooleanHandler(boolean: Boolean) {
    }

    private fun onDirectionChanges(direction: TransfersDirection) {
        applyDirection(direction)
    }

    private fun onPeriodChanges(period: FilterItem.PeriodItem) {
        applyPeriod(period)
    }

    private fun onCloseClick(view: View) {
        hideBottomSheet()
    }

    private fun onApplyClick(view: View) {
        // Set before hiding, so the dismiss listener that runs afterwards sees that apply was
        // pressed.
        isApplied = true

        hideBottomSheet()
    }

    private fun hideBottomSheet() {
        // Hides through the behavior instead of calling dismiss. A BottomSheetDialog dismisses
        // itself once hidden, which then runs onSheetDismissed.
        bottomSheet?.let { bottomSheet -> if (bottomSheet.isShowing) bottomSheet.behavior.state = BottomSheetBehavior.STATE_HIDDEN }
    }
}
