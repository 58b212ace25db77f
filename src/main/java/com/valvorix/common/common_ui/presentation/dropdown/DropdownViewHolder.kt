/*
 * Binds one dropdown row: its text, its background shape, whether its divider shows, and a click
 * listener. The listener is set again on every bind, so a recycled row reports its current
 * position rather than an old one.
 */
package com.valvorix.common.common_ui.presentation.dropdown

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvorix.common.common_ui.databinding.TextItemBinding
import com.valvorix.common.common_ui.presentation.extensions.setMainBackground
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

internal class DropdownViewHolder(private val binding: TextItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        text: String,
        position: Int,
        backgroundType: BackgroundMainType,
        showDivider: Boolean,
        onPositionClick: (position: Int) -> Unit,
    ) {
        binding.text.text = text
        binding.root.setMainBackground(backgroundType)
        binding.root.setOnClickListener { onItemClick(onPositionClick, position, it) }
        // GONE rather than INVISIBLE, so a hidden divider takes no space.
        binding.separator.visibility = if (!showDivider) View.GONE else View.VISIBLE
    }

    private fun onItemClick(onPositionClick: (position: Int) -> Unit, position: Int, v: View) {
        onPositionClick.invoke(position)
    }
}
