/*
 * Builds new bitmaps from existing ones: solid or drawable backgrounds, borders, a bottom-centred
 * overlay, cropping of fully transparent edges, rasterized drawables, rounded corners, vertical
 * stacks and a 9:16 collage. Most functions allocate an ARGB_8888 bitmap, wrap it in a Canvas and
 * draw layers back to front, so later draws cover earlier ones. The object holds no state. The two
 * stacking functions first normalize their inputs with toArgb8888, and createCollage shrinks
 * images through scaleToWidth when they would not fit.
 */
package com.valvorix.common.common_utils.util.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources

object BitmapUtils {

    /**
     * The drawable is stretched to the bitmap's full size and drawn first, so it shows only
     * through transparent or translucent pixels of the bitmap; the drawable keeps these new bounds
     * after the call.
     */
    fun withDrawableBackground(bitmap: Bitmap, drawable: Drawable): Bitmap {
        val result = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        with(Canvas(result)) {
            drawable.setBounds(0, 0, bitmap.width, bitmap.height)
            drawable.draw(this)
            drawBitmap(bitmap, 0f, 0f, null)
            setBitmap(null)
        }
        return result
    }

    fun withColorBackground(bitmap: Bitmap, @ColorInt color: Int): Bitmap {
        val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newBitmap)
        canvas.drawColor(color)
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        canvas.setBitmap(null)
        return newBitmap
    }

    /**
     * The output grows by the border widths, e.g. 100x50 with left 2, right 3, top 4, bottom 5
     * gives 105x59 with the bitmap drawn at (2, 4); the four bands overlap at the corners, and the
     * bitmap is drawn last over the interior.
     */
    fun addBorder(
        leftWidth: Int,
        rightWidth: Int,
        topWidth: Int,
        bottomWidth: Int,
        @ColorInt color: Int,
        bitmap: Bitmap
    ): Bitmap {
        val newWidth = bitmap.width + leftWidth + rightWidth
        val newHeight = bitmap.height + topWidth + bottomWidth
        val updatedBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(updatedBitmap)
        val paint = Paint().apply { this.color = color }
        canvas.drawRect(0f, 0f, newWidth.toFloat(), topWidth.toFloat(), paint)
        canvas.drawRect(0f, (bitmap.height + topWidth).toFloat(), newWidth.toFloat(), newHeight.toFloat(), paint)
        canvas.drawRect(0f, 0f, leftWidth.toFloat(), newHeight.toFloat(), paint)
        canvas.drawRect((bitmap.width + leftWidth).toFloat(), 0f, newWidth.toFloat(), newHeight.toFloat(), paint)
        canvas.drawBitmap(bitmap, leftWidth.toFloat(), topWidth.toFloat(), null)
        return updatedBitmap
    }

    /**
     * The overlay is centred horizontally and aligned to the bottom edge, e.g. a 50x20 overlay on
     * a 200x100 original lands at (75, 80); an overlay larger than the original gets negative
     * offsets and is clipped.
     */
    fun overlay(original: Bitmap, overlay: Bitmap): Bitmap {
        val finalBitmap = original.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(finalBitmap)
        canvas.drawBitmap(overlay, (original.width - overlay.width) / 2f, (original.height - overlay.height).toFloat(), null)
        canvas.setBitmap(null)
        return finalBitmap
    }

    /**
     * Reads every pixel into a row-major array, where a pixel at column c and row r sits at r *
     * width + c; a pixel counts as content whenever its whole ARGB value is non-zero.
     */
    fun cropTransparentBorders(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixelsArray = IntArray(width * height)
        bitmap.getPixels(pixelsArray, 0, width, 0, 0, width, height)

        fun containsNotEmptyPixelInColumn(columnIndex: Int): Boolean {
            for (i in 0 until height) {
                if (pixelsArray[i * width + columnIndex] != 0) {
                    return true
                }
            }
            return false
        }

        fun containsNotEmptyPixelInLine(lineIndex: Int): Boolean {
            for (i in 0 until width) {
                if (pixelsArray[lineIndex * width + i] != 0) {
                    return true
                }
            }
            return false
        }

        // Left and top are scanned forward; right and bottom are scanned backward only down to
        // left and top and are made exclusive with plus(1). For a 10x10 bitmap with content only
        // in columns 3 to 6, left is 3 and right is 7, giving a width of 4. A fully transparent
        // bitmap finds nothing and keeps its full size.
        val leftBorderIndex = (0 until width).firstOrNull { containsNotEmptyPixelInColumn(it) } ?: 0
        val topBorderIndex = (0 until height).firstOrNull { containsNotEmptyPixelInLine(it) } ?: 0
        val rightBorderIndex = (width - 1 downTo leftBorderIndex).firstOrNull { containsNotEmptyPixelInColumn(it) }?.plus(1) ?: width
        val bottomBorderIndex = (height - 1 downTo topBorderIndex).firstOrNull { containsNotEmptyPixelInLine(it) }?.plus(1) ?: height
        return Bitmap.createBitmap(bitmap, leftBorderIndex, topBorderIndex, rightBorderIndex - leftBorderIndex, bottomBorderIndex - topBorderIndex)
    }

    /**
     * Throws a plain Exception when the resource does not resolve; drawables that report no
     * positive intrinsic size are rendered at 500 px on that side.
     */
    fun vectorDrawableToBitmap(context: Context, @DrawableRes id: Int): Bitmap {
        val drawable = AppCompatResources.getDrawable(context, id) ?: throw Exception("Vector drawable: $id not found")
        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 500
        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 500
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        canvas.setBitmap(null)
        return bitmap
    }

    /**
     * The CLAMP shader paints the source pixels at their own positions inside the rounded
     * rectangle, so the corners outside the radius stay transparent; anti-aliasing smooths the
     * curved edge.
     */
    fun roundCorners(bitmap: Bitmap, radius: Float): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val rect = Rect(0, 0, width, height)
        val rectF = RectF(rect)
        paint.shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        canvas.drawRoundRect(rectF, radius, radius, paint)
        canvas.setBitmap(null)
        return result
    }

    /**
     * Returns null for an empty list; otherwise the result is as wide as the widest bitmap and as
     * tall as all heights together, and each bitmap is centred, e.g. a 60-wide bitmap under a
     * 100-wide one starts at x 20, leaving transparent sides.
     */
    fun concatenateVertically(bitmaps: List<Bitmap>): Bitmap? {
        if (bitmaps.isEmpty()) return null

        val argbBitmaps = bitmaps.map { bitmap -> bitmap.toArgb8888() }

        val maxWidth = argbBitmaps.maxOf { it.width }
        val totalHeight = argbBitmaps.sumOf { it.height }

        val result = Bitmap.createBitmap(maxWidth, totalHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        var currentY = 0

        argbBitmaps.forEach { bitmap ->
            val xPos = (maxWidth - bitmap.width) / 2f
            canvas.drawBitmap(bitmap, xPos, currentY.toFloat(), null)
            currentY += bitmap.height
        }

        return result
    }

    /**
     * The width is fixed at the widest image plus horizontal padding on each side, and the height
     * is that width times 16/9, truncated. Content that fits is centred vertically; content that
     * is too tall keeps topPadding and has its images shrunk.
     */
    fun createCollage(
        bitmaps: List<Bitmap>,
        topPadding: Int,
        spacing: Int,
        horizontalPadding: Int,
        background: Drawable?,
    ): Bitmap? {
        if (bitmaps.isEmpty()) return null

        val argbBitmaps = bitmaps.map { it.toArgb8888() }
        val maxImageWidth = argbBitmaps.maxOf { it.width }
        val collageWidth = maxImageWidth + horizontalPadding * 2
        val totalVerticalSpacing = (bitmaps.size - 1) * spacing
        val totalImageHeight = argbBitmaps.sumOf { it.height }
        val defaultCollageHeight = totalImageHeight + topPadding * 2 + totalVerticalSpacing

        // Portrait 9:16 canvas: the height is 16/9 of the width
        val ratio = 16f / 9f
        val collageHeight = (collageWidth * ratio).toInt()

        val adjustedBitmaps: List<Bitmap>
        val finalTopPadding: Int

        if (defaultCollageHeight > collageHeight) {
            val totalHeight = totalImageHeight + topPadding * 2 + totalVerticalSpacing
            // Paddings and spacings keep their size; only the images are shrunk to fit
            val reservedHeight = totalVerticalSpacing + topPadding * 2
            // Example: widest image 100 and padding 10 give width 120 and height 213; two images
            // of total height 300 with topPadding 10 and spacing 5 reserve 25, so the factor is
            // 300 / 188, about 1.6, and a 100-wide image is scaled to 62.
            val scaleFactor = (totalHeight - reservedHeight).toFloat() / (collageHeight - reservedHeight)

            adjustedBitmaps = argbBitmaps.map { bitmap ->
                scaleToWidth(bitmap, (bitmap.width / scaleFactor).toInt())
            }
            finalTopPadding = topPadding
        } else {
            adjustedBitmaps = argbBitmaps
            val contentHeight = totalImageHeight + totalVerticalSpacing
            // Here topPadding only influences the fit check; e.g. content 150 high in a 213-high
            // collage starts at (213 - 150) / 2 = 31.
            finalTopPadding = (collageHeight - contentHeight) / 2
        }

        val collage = Bitmap.createBitmap(collageWidth, collageHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(collage)

        // Without a background the space around the images stays transparent.
        background?.apply {
            setBounds(0, 0, collage.width, collage.height)
            draw(canvas)
        }

        var yOffset = finalTopPadding
        adjustedBitmaps.forEachIndexed { index, bitmap ->
            val xOffset = (collageWidth - bitmap.width) / 2f
            canvas.drawBitmap(bitmap, xOffset, yOffset.toFloat(), null)
            yOffset += bitmap.height
            // Spacing goes only between images, never after the last one.
            if (index < adjustedBitmaps.size - 1) {
                yOffset += spacing
            }
        }

        return collage
    }

    /**
     * Only shrinks: a target at or above the current width returns the same instance; otherwise
     * height follows the aspect ratio, truncated, e.g. 400x300 to width 200 gives 150.
     */
    fun scaleToWidth(bitmap: Bitmap, targetWidth: Int): Bitmap {
        if (targetWidth >= bitmap.width) return bitmap
        val aspectRatio = bitmap.width.toFloat() / bitmap.height
        val targetHeight = (targetWidth / aspectRatio).toInt()
        return Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true)
    }

    /**
     * Bitmaps that are already ARGB_8888 come back as the same instance; others are copied into a
     * mutable one.
     */
    fun Bitmap.toArgb8888(): Bitmap =
        if (config != Bitmap.Config.ARGB_8888) copy(Bitmap.Config.ARGB_8888, true) else this
}
