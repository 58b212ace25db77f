/*
 * Turns captured bitmaps into final images. captureBitmapsAndSort runs each capture, groups the
 * results by key and orders each group by position. composeResults then handles each key in turn:
 * it transforms every bitmap, stacks them vertically and transforms the stacked image.
 * applyTransformations folds a list of BitmapKey steps over a bitmap, and each step works on the
 * previous step's output. dpToPercent and percentToDp convert between dp and a percentage of an
 * image size using the display density.
 */
package com.valvorix.common_tool.share.bitmap_capture

import android.content.Context
import android.graphics.Bitmap
import com.valvorix.common.common_ui.presentation.bitmap.BackgroundTransformation
import com.valvorix.common.common_ui.presentation.bitmap.BitmapKey
import com.valvorix.common.common_ui.presentation.bitmap.CropTransparentBorders
import com.valvorix.common.common_ui.presentation.bitmap.PaddingTransformation
import com.valvorix.common.common_ui.presentation.bitmap.ResizeByWidthTransformation
import com.valvorix.common.common_utils.util.image.BitmapUtils

/**
 * Each bitmap first goes through toArgb8888 and then through the same transformation list, and the
 * output keeps the input order.
 */
internal fun processBitmaps(
    bitmaps: List<Bitmap>,
    bitmapTransformations: List<BitmapKey>
): List<Bitmap> = bitmaps.map { bm ->
    applyTransformations(with(BitmapUtils) { bm.toArgb8888() }, bitmapTransformations)
}

/**
 * The steps run in list order and each receives the previous step's output, so reordering the list
 * changes the result; an empty list returns original unchanged.
 */
internal fun applyTransformations(
    original: Bitmap,
    transformations: List<BitmapKey>
): Bitmap {
    var result = original
    // The when is used as a value and has no else, so it compiles only while these four branches
    // cover every BitmapKey subtype; a new subtype needs a branch here.
    transformations.forEach { transformation ->
        result = when (transformation) {
            is BackgroundTransformation -> {
                applyTransformation(transformation, result)
            }

            is ResizeByWidthTransformation -> {
                BitmapUtils.scaleToWidth(result, transformation.width)
            }

            is PaddingTransformation -> {
                BitmapUtils.addBorder(
                    leftWidth = transformation.startPx,
                    rightWidth = transformation.endPx,
                    topWidth = transformation.topPx,
                    bottomWidth = transformation.bottomPx,
                    color = transformation.color,
                    bitmap = result
                )
            }

            is CropTransparentBorders -> {
                BitmapUtils.cropTransparentBorders(result)
            }
        }
    }
    return result
}

/**
 * A non-null backgroundColor wins over backgroundDrawable, and with neither set the bitmap is
 * returned unchanged.
 */
private fun applyTransformation(
    transformation: BackgroundTransformation,
    result: Bitmap
): Bitmap = when {
    transformation.backgroundColor != null -> BitmapUtils.withColorBackground(
        bitmap = result,
        color = transformation.backgroundColor
    )

    transformation.backgroundDrawable != null -> BitmapUtils.withDrawableBackground(
        bitmap = result,
        drawable = transformation.backgroundDrawable
    )

    else -> result
}

/**
 * The captures run one after another in list order. For example, results (a,2), (b,0), (a,1) give
 * a:[1,2] and b:[0]. Keys keep first-seen order because mutableMapOf preserves insertion order,
 * and composeResults emits its images in that order.
 */
internal suspend fun List<suspend () -> BitmapCaptureResult>.captureBitmapsAndSort(): Map<String, MutableList<BitmapCaptureResult>> {
    val resultMap = mutableMapOf<String, MutableList<BitmapCaptureResult>>()
    forEach {
        val result = it.invoke()
        if (resultMap[result.key] == null) {
            resultMap[result.key] = mutableListOf()
        }
        resultMap[result.key]?.add(result)
    }
    // sortBy is stable, so equal positions keep their capture order.
    resultMap.values.forEach { list ->
        if (list.size > 1) list.sortBy { it.position }
    }
    return resultMap
}


/**
 * For example, 10 dp at density 2 is 20 px, which is 5% of a 400 px image; an imageSize of zero or
 * less returns 0 instead of dividing.
 */
internal fun dpToPercent(context: Context, dp: Float, imageSize: Int): Float {
    // Переводим dp в пиксели
    val px = dp * context.resources.displayMetrics.density
    // Высчитываем процент от исходящего размера изображения
    return if (imageSize > 0) px / imageSize * 100 else 0f
}

internal fun percentToDp(context: Context, imageSize: Int, percent: Float): Float {
    // This reverses dpToPercent: 5% of 400 px is 20 px, and 20 px at density 2 gives 10 dp.
    val size = percent / 100f * imageSize / context.resources.displayMetrics.density
    return size
}

/**
 * Produces at most one bitmap per key, in the map's iteration order.
 */
internal fun composeResults(
    resultMap: Map<String, List<BitmapCaptureResult>>,
    bitmapTransformations: List<BitmapKey>,
    resultTransformations: List<BitmapKey>
): List<Bitmap> {
    val result = mutableListOf<Bitmap>()
    resultMap.entries.forEach { entry ->
        val bitmaps = entry.value.mapNotNull { it.bitmap }
        // A transformation with an empty widgetKey applies to every key, while any other applies
        // only to its matching key; the right-hand side still reads the parameter that this local
        // shadows.
        val bitmapTransformations = bitmapTransformations.filter {
            it.widgetKey.isEmpty() || it.widgetKey == entry.key
        }
        val transformed = processBitmaps(
            bitmaps = bitmaps,
            bitmapTransformations = bitmapTransformations
        )
        val concatenated = BitmapUtils.concatenateVertically(transformed)
        // A key for which concatenateVertically returns null adds nothing to the output.
        if (concatenated != null) {
            val resultTransformations = resultTransformations.filter {
                it.widgetKey.isEmpty() || it.widgetKey == entry.key
            }
            result.add(
                applyTransformations(
                    concatenated,
                    transformations = resultTransformations
                )
            )
        }
    }
    return result
}
