/*
 * Blurs a bitmap for a Coil request into a new ARGB_8888 bitmap of the same width and height. On
 * API 31 and up it renders through a RenderEffect blur; on older devices it uses RenderScript's
 * intrinsic blur. The cache key includes the radius, so results for different radii are cached
 * separately.
 */
package com.valvorix.common.common_ui.presentation.image.transformation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.HardwareRenderer
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RenderEffect
import android.graphics.RenderNode
import android.graphics.Shader
import android.hardware.HardwareBuffer
import android.media.ImageReader
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil3.size.Size
import coil3.transform.Transformation

class BlurTransformation(private val context: Context, private val radius: Float) : Transformation() {
    override val cacheKey: String
        get() = "BlurTransformation-$radius"

    @Suppress("DEPRECATION")
    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // The input bitmap is only read and the blurred pixels go into this fresh bitmap. The
        // requested size is ignored.
        val output = Bitmap.createBitmap(input.width, input.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        if (Build.VERSION.SDK_INT >= 31) {
            val imageReader = ImageReader.newInstance(
                input.width, input.height, PixelFormat.RGBA_8888, 1,
                HardwareBuffer.USAGE_GPU_SAMPLED_IMAGE or HardwareBuffer.USAGE_GPU_COLOR_OUTPUT
            )
            val renderNode = RenderNode("BlurTransformation")
            val hardwareRenderer = HardwareRenderer()
            hardwareRenderer.setSurface(imageReader.surface)
            hardwareRenderer.setContentRoot(renderNode)
            renderNode.setPosition(0, 0, input.width, input.height)
            renderNode.setRenderEffect(RenderEffect.createBlurEffect(radius, radius, Shader.TileMode.CLAMP))
            val recordingCanvas = renderNode.beginRecording()
            recordingCanvas.drawBitmap(input, 0f, 0f, null)
            renderNode.endRecording()
            hardwareRenderer.createRenderRequest().setWaitForPresent(true).syncAndDraw()
            val image = imageReader.acquireNextImage()
            val hardwareBuffer = image.hardwareBuffer
            val hardwareBitmap = hardwareBuffer?.let { Bitmap.wrapHardwareBuffer(it, null) }
            val softwareBitmap = hardwareBitmap?.copy(Bitmap.Config.ARGB_8888, false)
            if (softwareBitmap != null) {
                canvas.drawBitmap(softwareBitmap, 0f, 0f, Paint())
                softwareBitmap.recycle()
            }
            hardwareBitmap?.recycle()
            hardwareBuffer?.close()
            image.close()
            hardwareRenderer.destroy()
            renderNode.discardDisplayList()
            imageReader.close()
        } else {
            // A RenderScript context is created for each call and destroyed after the copy, so
            // nothing is kept between transforms.
            val rs = RenderScript.create(context)
            val inputAllocation = Allocation.createFromBitmap(rs, input)
            val outputAllocation = Allocation.createFromBitmap(rs, output)
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // ScriptIntrinsicBlur accepts only radii greater than 0 and up to 25.
            script.setRadius(radius)
            script.setInput(inputAllocation)
            script.forEach(outputAllocation)
            // copyTo writes the blurred allocation back into output, the same bitmap the canvas
            // wraps, which is then returned.
            outputAllocation.copyTo(output)

            rs.destroy()
        }
        return output
    }
}
