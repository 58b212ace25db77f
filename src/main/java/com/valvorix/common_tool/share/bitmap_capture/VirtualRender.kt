/*
 * Renders a composable or an existing View offscreen by showing it in a Presentation on a private
 * VirtualDisplay backed by a SurfaceTexture. Both entry points build the same chain: texture, then
 * surface, then display, then presentation. Each gives the decor view the process lifecycle owner
 * and the shared CaptureLifecycleOwner as its saved-state owner, and hides it with alpha 0.
 * Teardown is deferred through a callback on the given BitmapCallbacks, which dismisses the
 * presentation and releases the display, the surface and the texture.
 */
package com.valvorix.common_tool.share.bitmap_capture

import android.app.Presentation
import android.content.Context
import android.graphics.SurfaceTexture
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import com.valvorix.common.common_ui.presentation.bitmap.BitmapCallbacks

private fun getDisplayManager(context: Context): DisplayManager =
    context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager

fun renderComposableVirtual(
    context: Context,
    virtualRenderFinisher: BitmapCallbacks,
    height: Int = 2500,
    width: Int = 1200,
    content: @Composable () -> Unit
) {
    // Texture name 0 without single-buffer mode; the texture only supplies a Surface for the
    // display, and nothing here reads its frames.
    val texture = SurfaceTexture(0, false)
    val surface = Surface(texture)
    // Width and height set the display size in pixels and 320 is its density in dpi, while
    // OWN_CONTENT_ONLY stops the display from mirroring other content.
    val display = getDisplayManager(context).createVirtualDisplay(
        "virtualDisplay",
        width,
        height,
        320,
        surface,
        DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
    )
    val presentation =
        Presentation(
            context.applicationContext,
            display.display,
        ).apply {
            // ComposeView needs a lifecycle owner and a saved-state registry owner on its view
            // tree, otherwise it fails when attached.
            window?.decorView?.apply {
                setViewTreeLifecycleOwner(ProcessLifecycleOwner.get())
                setViewTreeSavedStateRegistryOwner(CaptureLifecycleOwner.getInstance())
                alpha = 0f
            }
        }
    val view = ComposeView(
        context,
    ).apply {
        layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    presentation.apply {
        setContentView(view, view.layoutParams)
        show()
    }
    // The content is set after show, once the view is already attached to the presentation window.
    view.setContent {
        content()
    }
    // Until these callbacks fire, the window, display, surface and texture all stay alive.
    virtualRenderFinisher.addOnComplete {
        releaseComposableRender(presentation, display, surface, texture)
    }
}

private fun releaseComposableRender(
    presentation: Presentation,
    display: VirtualDisplay,
    surface: Surface,
    texture: SurfaceTexture
) {
    // The window is dismissed before the display it sits on is released, and the surface and its
    // texture go last.
    presentation.dismiss()
    display.release()
    surface.release()
    texture.release()
}

fun renderViewVirtual(
    view: View,
    virtualRenderFinisher: BitmapCallbacks,
    height: Int = 2500,
    width: Int = 1200
) {
    val texture = SurfaceTexture(0, false)
    val surface = Surface(texture)
    val display = getDisplayManager(view.context).createVirtualDisplay(
        "virtualDisplay",
        width,
        height,
        320,
        surface,
        DisplayManager.VIRTUAL_DISPLAY_FLAG_OWN_CONTENT_ONLY,
    )
    val presentation =
        Presentation(
            view.context.applicationContext,
            display.display,
        ).apply {
            window?.decorView?.apply {
                setViewTreeLifecycleOwner(ProcessLifecycleOwner.get())
                setViewTreeSavedStateRegistryOwner(CaptureLifecycleOwner.getInstance())
                alpha = 0f
            }
        }

    (view.parent as? ViewGroup)?.removeView(
        view,
    )

    // The view was removed from any earlier parent above because a view can have only one parent;
    // if it has no layout params, it is set to fill the window.
    val layoutParams = view.layoutParams
    if (layoutParams == null) {
        view.layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
    presentation.setContentView(view, view.layoutParams)
    presentation.apply {
        show()
    }
    virtualRenderFinisher.addOnComplete {
        releaseViewRender(
            presentation,
            display,
            surface,
            texture,
        )
    }
}

private fun releaseViewRender(
    presentation: Presentation,
    display: VirtualDisplay,
    surface: Surface,
    texture: SurfaceTexture
) {
    presentation.dismiss()
    display.release()
    surface.release()
    texture.release()
}
