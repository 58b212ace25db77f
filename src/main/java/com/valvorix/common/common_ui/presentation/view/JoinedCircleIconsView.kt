package com.valvorix.common.common_ui.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.loadImageSimple

/**
 * Two round images joined side by side, the second overlapping the first (a player and his team,
 * or two teams).
 */
class JoinedCircleIconsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** The two images and the drawables shown while they load or when they fail. */
    data class ImagesData(
        val firstImageUrl: String?,
        val secondImageUrl: String?,
        @DrawableRes val firstFallbackDrawableRes: Int,
        @DrawableRes val secondFallbackDrawableRes: Int,
        val isImagesEqualRatio: Boolean = true,
    )

    private val firstImage = ImageView(context)
    private val secondImage = ImageView(context)

    init {
        addView(firstImage)
        addView(secondImage)
    }

    fun setImages(data: ImagesData) {
        val size = context.dpToPx(32)
        // Without an equal ratio the second image is the smaller badge of the first one.
        val secondSize = if (data.isImagesEqualRatio) size else context.dpToPx(16)
        firstImage.layoutParams = LayoutParams(size, size, Gravity.START or Gravity.CENTER_VERTICAL)
        secondImage.layoutParams = LayoutParams(secondSize, secondSize, Gravity.START or Gravity.CENTER_VERTICAL).apply {
            marginStart = size * 3 / 4
        }
        firstImage.loadImageSimple(url = data.firstImageUrl.orEmpty(), placeholder = data.firstFallbackDrawableRes)
        secondImage.loadImageSimple(url = data.secondImageUrl.orEmpty(), placeholder = data.secondFallbackDrawableRes)
    }
}
