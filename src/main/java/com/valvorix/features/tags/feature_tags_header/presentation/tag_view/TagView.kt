/*
 * A padded, wrap-content chip that inflates one layout into itself and drives the
 * AppCompatTextView inside it. setEnabled switches the text color and background drawable between
 * enabled and disabled resources. setText and setIconRes fill the label, and click listeners are
 * forwarded to the text view rather than kept on the frame.
 */
package com.valvorix.features.tags.feature_tags_header.presentation.tag_view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.extensions.setTextColorRes
import com.valvorix.features.tags.feature_tags_header.TagsHeaderDimens
import com.valvorix.features.tags.feature_tags_header.TagsHeaderIds
import com.valvorix.features.tags.feature_tags_header.TagsHeaderLayouts

internal class TagView(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val paddingSize = resources.getDimensionPixelSize(TagsHeaderDimens.dimenTagsHeader)
    private val textView: AppCompatTextView

    init {
        // The same dimension pads the frame on all sides and later spaces the icon from the text.
        setPadding(paddingSize, paddingSize, paddingSize, paddingSize)
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        inflate(
            context,
            TagsHeaderLayouts.layoutTagsHeaderFifth,
            this
        )
        // The !! throws if the inflated layout lacks this id.
        textView = findViewById<AppCompatTextView>(TagsHeaderIds.arrowId)!!
    }

    private fun setColorText(isEnable: Boolean) {
        if (isEnable) {
            textView.setTextColorRes(ColorIds.tagTextEnabled)
        } else {
            textView.setTextColorRes(ColorIds.tagTextDisabled)
        }
    }

    private fun setColorTint(isEnable: Boolean) {
        if (isEnable) {
            textView.setBackgroundResource(DrawableIds.tagBackgroundEnabled)
        } else {
            textView.setBackgroundResource(DrawableIds.tagBackgroundDisabled)
        }
    }

    /**
     * Styling is only applied here, so until setEnabled is called the text view keeps whatever
     * colors and background the layout gives it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        textView.isEnabled = enabled
        setColorTint(enabled)
        setColorText(enabled)
    }

    fun setIconRes(iconRes: Int) {
        // Zero is treated as no icon: the call then leaves any earlier drawable and padding in
        // place.
        if (iconRes != 0) {
            val icon = ResourcesCompat.getDrawable(resources, iconRes, context.theme)
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null)
            textView.compoundDrawablePadding = paddingSize
        }
    }

    fun setText(text: String) {
        textView.text = text
    }

    /**
     * Clicks on the frame's padding outside the text view do not reach this listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        textView.setOnClickListener(l)
    }
}
