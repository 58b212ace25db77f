/*
 * Renders a TagInformationUIModel with Jetpack Compose inside a view-binding layout. Each holder
 * inflates TagComposeBinding once, and every bind replaces the ComposeView content with drawWidget
 * for the current item. The tag and item click callbacks are passed through unchanged.
 */
package com.valvorix.feature_tags_main_feed.presentation.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_ui.presentation.compose.common.tag.drawWidget
import com.valvorix.common.common_ui.presentation.ui_model.tag.TagInformationUIModel
import com.valvorix.feature_tags_main_feed.databinding.TagComposeBinding

internal object TeamInformationDelegates {

    /**
     * The two callbacks are captured once per delegate and shared by every holder it creates.
     */
    fun teamInformationWidget(
        onTagClick: (String) -> Unit,
        onItemClick: (String) -> Unit,
    ): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<TagInformationUIModel, Any, TagComposeBinding>(
        viewBinding = ::inflateWidgetBinding,
        block = {
            bindWidget(onTagClick, onItemClick)
        },
    )

    private fun inflateWidgetBinding(inflater: LayoutInflater, root: ViewGroup) =
        TagComposeBinding.inflate(inflater, root, false)

    private fun AdapterDelegateViewBindingViewHolder<TagInformationUIModel, TagComposeBinding>.bindWidget(
        onTagClick: (String) -> Unit,
        onItemClick: (String) -> Unit,
    ) {
        // bind runs each time the holder gets a new item, so the composition always reflects the
        // current item.
        bind {
            renderWidget(onTagClick, onItemClick)
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<TagInformationUIModel, TagComposeBinding>.renderWidget(
        onTagClick: (String) -> Unit,
        onItemClick: (String) -> Unit,
    ) {
        // setContent replaces any earlier content, so a recycled holder never shows the previous
        // item's widget.
        binding.composeView.setContent {
            drawWidget(
                model = item,
                onTagClick = onTagClick,
                onItemClick = onItemClick,
            )
        }
    }
}
