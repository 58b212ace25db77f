/*
 * Supplies the delegates for each filter row kind: team checkboxes, direction and period radio
 * buttons, a row with two clickable texts, and a layout-only separator. Each row bound to an item
 * first copies the item's title and isSelected onto its widget. It then attaches a checked-change
 * listener that calls the host callback only when the new checked state differs from the item's
 * isSelected. The callbacks only report what the user picked, so a row shows a changed selection
 * only after the host submits a list whose items carry it.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.filter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.features.tags.feature_tag_transfers.R
import com.valvorix.features.tags.feature_tag_transfers.databinding.FilterItemBinding
import com.valvorix.features.tags.feature_tag_transfers.databinding.ResetItemBinding
import com.valvorix.features.tags.feature_tag_transfers.databinding.TeamItemBinding
import com.valvorix.common.common_models.domain.transfers.TransfersDirection
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterItem

object FilterDelegate {

    fun selectTeamItem(
        onTeamSelectionChanges: (String, Boolean) -> Unit
    ) = adapterDelegateViewBinding<FilterItem.ParticipantFilter, FilterItem, TeamItemBinding>(
        viewBinding = { inflater, root -> inflateTeamItem(inflater, root) },
        block = {
            bind {
                bindTeamDelegate(onTeamSelectionChanges, this)
            }
        }
    )

    /**
     * Period rows hand the whole bound item to the callback rather than one field of it.
     */
    fun selectPeriod(onPeriodChanges: (FilterItem.PeriodItem) -> Unit) =
        adapterDelegateViewBinding<FilterItem.PeriodItem, FilterItem, FilterItemBinding>(
            viewBinding = { inflater, root -> inflatePeriodItem(inflater, root) },
            block = {
                bind { bindPeriodDelegate(onPeriodChanges, this) }
            }
        )

    /**
     * Inflates the separator layout with an empty block, so nothing is bound and no clicks are
     * handled.
     */
    fun separator() = adapterDelegate<FilterItem.SeparatorItem, FilterItem>(
        R.layout.separator_item
    ) {
    }

    /**
     * The click listeners are attached once, when the view holder is created, not on each bind,
     * because they read nothing from the bound item.
     */
    fun selectAllResetTeamItem(onALlSelectionChanges: (Boolean) -> Unit) =
        adapterDelegateViewBinding<FilterItem.FilterDivider, FilterItem, ResetItemBinding>(
            viewBinding = { inflater, root -> inflateResetItem(inflater, root) },
            block = {
                bindResetClicks(onALlSelectionChanges, this)
            }
        )

    fun selectDirection(onDirectionChanges: (TransfersDirection) -> Unit) =
        adapterDelegateViewBinding<FilterItem.DirectionItem, FilterItem, FilterItemBinding>(
            viewBinding = { inflater, root -> inflateDirectionItem(inflater, root) },
            block = {
                bind { bindDirectionDelegate(onDirectionChanges, this) }
            }
        )

    private fun inflateDirectionItem(inflater: LayoutInflater, root: ViewGroup) =
        FilterItemBinding.inflate(inflater, root, false)

    private fun bindDirectionDelegate(
        onChange: (TransfersDirection) -> Unit,
        adapterDelegate: AdapterDelegateViewBindingViewHolder<FilterItem.DirectionItem, FilterItemBinding>
    ) {
        with(adapterDelegate.binding) {
            radioButton.text = adapterDelegate.item.title
            // The checked state is set before the new listener is attached, so on a recycled
            // holder this change can reach only the previous listener. That listener reads the
            // holder's current item, whose isSelected equals the state just set, so no callback
            // fires during binding.
            radioButton.isChecked = adapterDelegate.item.isSelected
            radioButton.setOnCheckedChangeListener { button, b ->
                onDirectionToggled(button, b, onChange, adapterDelegate)
            }
        }
    }

    private fun onDirectionToggled(
        button: CompoundButton?,
        b: Boolean,
        onChange: (TransfersDirection) -> Unit,
        adapterDelegate: AdapterDelegateViewBindingViewHolder<FilterItem.DirectionItem, FilterItemBinding>
    ) {
        // Example: a recycled row showing checked is bound to an item with isSelected false, and
        // setting isChecked to false fires the listener with b false, which matches, so nothing is
        // reported. A tap on an unchecked option gives b true against false and calls onChange. A
        // RadioButton does not uncheck itself on a second tap.
        if (b != adapterDelegate.item.isSelected) {
            onChange(adapterDelegate.item.direction)
        }
    }

    private fun inflatePeriodItem(inflater: LayoutInflater, root: ViewGroup) =
        FilterItemBinding.inflate(inflater, root, false)

    private fun bindPeriodDelegate(
        onChange: (FilterItem.PeriodItem) -> Unit,
        adapterDelegate: AdapterDelegateViewBindingViewHolder<FilterItem.PeriodItem, FilterItemBinding>
    ) {
        with(adapterDelegate.binding) {
            radioButton.text = adapterDelegate.item.title
            // State is set first and the listener second, as in the direction binding, so
            // rebinding alone never reports a period change.
            radioButton.isChecked = adapterDelegate.item.isSelected
            radioButton.setOnCheckedChangeListener { button, b ->
                onPeriodToggled(button, b, onChange, adapterDelegate)
            }
        }
    }

    private fun onPeriodToggled(
        button: CompoundButton?,
        b: Boolean,
        onChange: (FilterItem.PeriodItem) -> Unit,
        adapterDelegate: AdapterDelegateViewBindingViewHolder<FilterItem.PeriodItem, FilterItemBinding>
    ) {
        if (b != adapterDelegate.item.isSelected) {
            onChange(adapterDelegate.item)
        }
    }

    private fun inflateTeamItem(inflater: LayoutInflater, root: ViewGroup) =
        TeamItemBinding.inflate(inflater, root, false)

    private fun bindTeamDelegate(
        onChange: (String, Boolean) -> Unit,
        adapterDelegate: AdapterDelegateViewBindingViewHolder<FilterItem.ParticipantFilter, TeamItemBinding>
    ) {
        with(adapterDelegate.binding) {
            checkBox.text = adapterDelegate.item.title
            checkBox.isChecked = adapterDelegate.item.isSelected
            checkBox.setOnCheckedChangeListener { button, b ->
                onTeamToggled(button, b, onChange, adapterDelegate)
            }
        }
    }

    private fun onTeamToggled(
        button: CompoundButton?,
        b: Boolean,
        onChange: (String, Boolean) -> Unit,
        adapterDelegate: AdapterDelegateViewBindingViewHolder<FilterItem.ParticipantFilter, TeamItemBinding>
    ) {
        if (b != adapterDelegate.item.isSelected) {
            // Unlike a radio button, a checkbox can be cleared by a tap, so b is passed on to tell
            // selection from deselection.
            onChange(adapterDelegate.item.id, b)
        }
    }

    private fun inflateResetItem(inflater: LayoutInflater, root: ViewGroup) =
        ResetItemBinding.inflate(inflater, root, false)

    private fun bindResetClicks(
        onChange: (Boolean) -> Unit,
        adapterDelegate: AdapterDelegateViewBindingViewHolder<FilterItem.FilterDivider, ResetItemBinding>
    ) {
        // The title view reports true and the subtitle view reports false through the same
        // callback, so the Boolean is the only thing that tells the two clicks apart.
        adapterDelegate.binding.titleView.setOnClickListener {
            onSelectAllClick(onChange, it)
        }

        adapterDelegate.binding.subtitleView.setOnClickListener {
            onResetClick(onChange, it)
        }
    }

    private fun onSelectAllClick(onChange: (Boolean) -> Unit, it: View?) {
        onChange(true)
    }

    private fun onResetClick(onChange: (Boolean) -> Unit, it: View?) {
        onChange(false)
    }
}
