/*
 * Supplies three adapter delegates for a List<Any> list: a colored title row, a plain row showing
 * a position's name, and a field view with a short-name label for each position at its
 * coordinates. Each public create function pairs an inflate function with a setup function. The
 * setup function registers a bind block that copies holder.item into the view binding. For the
 * field, labels are rebuilt as TextViews inside the container after pre-draw, scaled from model
 * space to pixels and centered once they are measured.
 */
package com.valvorix.features.tags.feature_tag_career.presentation.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.core.view.doOnPreDraw
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_resources.R
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.setBackgroundTintRes
import com.valvorix.common.common_ui.presentation.extensions.setMainBackground
import com.valvorix.common.common_ui.presentation.extensions.setMargins
import com.valvorix.features.tags.feature_tag_career.databinding.SimpleTextBinding
import com.valvorix.features.tags.feature_tag_career.databinding.SingleTextBinding
import com.valvorix.features.tags.feature_tag_career.databinding.TagFieldBinding
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PositionFieldItemUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PositionItemUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PositionsFieldUIModel
import com.valvorix.features.tags.feature_tag_career.presentation.screen.state.model.PositionsTitleUIModel

/**
 * Holds only functions and no fields, so one set of delegates can be created and registered per
 * adapter.
 */
internal object PlayerPositionsDelegate {

    /**
     * The binding is inflated with attachToParent set to false because RecyclerView attaches the
     * item view itself.
     */
    private fun inflateTitle(inflater: LayoutInflater, root: ViewGroup): SimpleTextBinding = SimpleTextBinding.inflate(
        inflater, root, false
    )

    private fun inflateItem(inflater: LayoutInflater, root: ViewGroup): SingleTextBinding = SingleTextBinding.inflate(
        inflater, root, false
    )

    private fun inflateField(inflater: LayoutInflater, root: ViewGroup): TagFieldBinding = TagFieldBinding.inflate(
        inflater, root, false
    )
    /**
     * Runs once per created view holder, and the registered block then runs on every bind of that
     * holder.
     */
    private fun setupTitleDelegate(dsl: AdapterDelegateViewBindingViewHolder<PositionsTitleUIModel, SimpleTextBinding>) {
        dsl.bind { bindTitle(dsl, it) }
    }

    /**
     * Each call reassigns every view property it sets, so a recycled holder shows no leftovers
     * from an earlier item; the payload list items is not consulted.
     */
    private fun bindTitle(
        holder: AdapterDelegateViewBindingViewHolder<PositionsTitleUIModel, SimpleTextBinding>, items: List<Any>
    ) {
        holder.binding.root.setMainBackground(holder.item.background)
        // The horizontal margins are fixed at 8 on both sides, and only the top margin comes from
        // the model.
        holder.binding.root.setMargins(8, holder.item.topMargin, 8)
        holder.binding.textView.text = holder.item.text
        // item.color is passed to ContextCompat.getColor as a color resource id and resolved
        // against the holder's context.
        holder.binding.textView.setTextColor(ContextCompat.getColor(holder.context, holder.item.color))
    }

    private fun setupItemDelegate(dsl: AdapterDelegateViewBindingViewHolder<PositionItemUIModel, SingleTextBinding>) {
        dsl.bind { bindItem(dsl, it) }
    }

    private fun bindItem(
        holder: AdapterDelegateViewBindingViewHolder<PositionItemUIModel, SingleTextBinding>, items: List<Any>
    ) {
        holder.binding.root.setMainBackground(holder.item.background)
        // This row shows the full name, while field labels show positionData.shortName.
        holder.binding.textView.text = holder.item.positionData.name
    }

    private fun setupFieldDelegate(dsl: AdapterDelegateViewBindingViewHolder<PositionsFieldUIModel, TagFieldBinding>) {
        dsl.bind { bindField(dsl, it) }
    }

    private fun bindField(
        holder: AdapterDelegateViewBindingViewHolder<PositionsFieldUIModel, TagFieldBinding>, items: List<Any>
    ) {
        holder.binding.root.setMainBackground(holder.item.background)
        // Positions depend on the container size, so they are placed once it has been laid out
        holder.binding.containerLayout.doOnPreDraw {
            holder.binding.containerLayout.removeAllViews()
            holder.item.positions.forEach { addPosition(it, holder.binding.containerLayout) }
        }
    }

    private fun addPosition(item: PositionFieldItemUIModel, layout: FrameLayout) {
        val defaultTextView = TextView(layout.context)
        // Scale the model coordinates to the size of the field layout
        val x = (item.positionData.coordinates.x * layout.width / item.scale.width)
        val y = (item.positionData.coordinates.y * layout.height / item.scale.height)
        defaultTextView.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // Each padding value is converted from dp to pixels, with the horizontal value on the left
        // and right sides and the vertical value on the top and bottom.
        defaultTextView.setPadding(
            layout.context.dpToPx(item.horizontalPadding),
            layout.context.dpToPx(item.verticalPadding),
            layout.context.dpToPx(item.horizontalPadding),
            layout.context.dpToPx(item.verticalPadding)
        )
        defaultTextView.text = item.positionData.shortName
        // The rounded drawable is set before the tint so that the tint from item.bgColor applies
        // to that drawable.
        defaultTextView.setBackgroundResource(R.drawable.rounded_background)
        defaultTextView.setBackgroundTintRes(item.bgColor)
        defaultTextView.setTextAppearance(R.style.Text_Small_M_500)
        defaultTextView.setTextColor(ContextCompat.getColor(layout.context, item.textColor))
        // The label must be added first so it gets measured and laid out, which is what triggers
        // doOnLayout with its real size.
        layout.addView(defaultTextView)
        // Center the label on its position once its size is known
        defaultTextView.doOnLayout { size ->
            defaultTextView.setX(x - (size.width / 2))
            // Example: with a center at (500, 300) and a label measuring 80 by 40, the label is
            // placed at (460, 280).
            defaultTextView.setY(y - (size.height / 2))
        }
    }


    /**
     * Builds a delegate for PositionsFieldUIModel entries of a List<Any>, drawing each
     * position as a label on the field.
     */
    fun createFieldDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<PositionsFieldUIModel, Any, TagFieldBinding>(
            { layoutInflater, viewGroup -> inflateField(layoutInflater, viewGroup) }
        ) { setupFieldDelegate(this) }

    /**
     * Handles PositionItemUIModel entries, shown as single-text rows.
     */
    fun createItemDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<PositionItemUIModel, Any, SingleTextBinding>(
            { layoutInflater, viewGroup -> inflateItem(layoutInflater, viewGroup) }
        ) { setupItemDelegate(this) }

    /**
     * Handles PositionsTitleUIModel entries, shown as title rows.
     */
    fun createTitleDelegate(): AdapterDelegate<List<Any>> =
        adapterDelegateViewBinding<PositionsTitleUIModel, Any, SimpleTextBinding>(
            { layoutInflater, viewGroup -> inflateTitle(layoutInflater, viewGroup) }
        ) { setupTitleDelegate(this) }
}
