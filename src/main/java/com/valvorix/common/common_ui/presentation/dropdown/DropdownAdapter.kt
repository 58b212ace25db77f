/*
 * Turns a list of strings into dropdown rows, one row per string, each bound through
 * DropdownViewHolder. The row's position decides its background shape and whether it shows a
 * divider, and a tap on a row reports that position to the callback given at construction.
 */
package com.valvorix.common.common_ui.presentation.dropdown

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_ui.databinding.TextItemBinding
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

internal class DropdownAdapter(
    private val onPositionClick: (position: Int) -> Unit,
    private val showDividers: Boolean,
) : RecyclerView.Adapter<DropdownViewHolder>() {

    private var items: List<String> = listOf()

    /**
     * Replaces the list reference and redraws every row, since nothing is diffed; the caller must
     * call this before rows are expected.
     */
    fun setItems(value: List<String>) {
        items = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DropdownViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TextItemBinding.inflate(inflater, parent, false)
        return DropdownViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DropdownViewHolder, position: Int) {
        // For three items, row 0 gets TOP_ROUNDED, row 1 FLAT and row 2 BOTTOM_ROUNDED; a single
        // item matches the first branch and is ROUNDED on all corners.
        val backgroundType = when {
            position == 0 && position == items.lastIndex -> BackgroundMainType.ROUNDED
            position == 0 -> BackgroundMainType.TOP_ROUNDED
            position == items.lastIndex -> BackgroundMainType.BOTTOM_ROUNDED
            else -> BackgroundMainType.FLAT
        }
        // The last row never gets a divider, so with three items only rows 0 and 1 show one.
        val showDivider = showDividers && position != items.lastIndex
        holder.bind(
            text = items[position],
            position = position,
            backgroundType = backgroundType,
            showDivider = showDivider,
            onPositionClick = onPositionClick
        )
    }
}
