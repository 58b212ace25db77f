/*
 * View extension helpers for the UI layer. They cover delayed work that is dropped when the view
 * leaves its window, copying a view's pixels into a bitmap, margin and padding setters, keyboard
 * show and hide, background setters, and a callback that fires once the view has a size. The
 * margin and padding setters share resolveDimen, where Int.MIN_VALUE means a side keeps its
 * current value. The keyboard helpers act only when the view takes focus.
 */
package com.valvorix.common.common_ui.presentation.extensions

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.PixelCopy
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowInsetsCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_utils.common_app.build_info.BuildInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Posts run after delayMillis on the view's queue. If the view is not attached, the post is
 * removed at once, so run never fires. Otherwise a listener removes the post on detach and then
 * unregisters itself.
 */
fun View.runDelayedUnlessDetached(delayMillis: Long, run: () -> Unit) {
    // One instance, so that removeCallbacks cancels the posted run
    var listener: View.OnAttachStateChangeListener? = null
    val runnable = Runnable {
        listener?.let { removeOnAttachStateChangeListener(it) }
        run()
    }
    postDelayed(runnable, delayMillis)
    if (!isAttachedToWindow) {
        removeCallbacks(runnable)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {

            }

            override fun onViewDetachedFromWindow(v: View) {
                removeOnAttachStateChangeListener(this)
                removeCallbacks(runnable)
            }
        }.also { listener = it })
    }
}

/**
 * Suspends until a bitmap of the view's current pixels is ready. It returns null when no activity
 * window is found through the context.
 */
suspend fun View.captureBitmap(): Bitmap? {
    val window = context.findAppCompatActivity()?.window ?: return null
    return suspendCancellableCoroutine<Bitmap?> { continuation ->
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26+ PixelCopy reads the window region under the view. For example, a 100x50
            // view at window position (10, 200) copies Rect(10, 200, 110, 250).
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val locationOfViewInWindow = IntArray(2)
            getLocationInWindow(locationOfViewInWindow)
            PixelCopy.request(
                window,
                Rect(
                    locationOfViewInWindow[0],
                    locationOfViewInWindow[1],
                    locationOfViewInWindow[0] + width,
                    locationOfViewInWindow[1] + height
                ),
                bmp,
                { copyResult ->
                    if (copyResult == PixelCopy.SUCCESS) {
                        // The copy callback runs on the main looper. Any result other than SUCCESS
                        // resumes with null instead of a partial bitmap.
                        continuation.resume(bmp)
                    } else {
                        continuation.resume(null)
                    }
                },
                Handler(Looper.getMainLooper())
            )
        } else {
            // Below API 26 the view redraws itself onto a canvas backed by the bitmap, and the
            // coroutine resumes right away.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)
            draw(canvas)
            // Detaches the bitmap from the canvas before handing it out.
            canvas.setBitmap(null)
            continuation.resume(bmp)
        }
    }
}

fun View.drawToBitmap(): Bitmap? {
    // Bitmap.createBitmap rejects zero or negative sizes, so a view that has not been laid out
    // yields null.
    if (width <= 0 || height <= 0) return null
    val bitmap = Bitmap.createBitmap(
        width,
        height,
        Bitmap.Config.ARGB_8888
    )
    val canvas = Canvas(bitmap)
    draw(canvas)
    canvas.setBitmap(null)
    return bitmap
}

private fun resolveDimen(context: Context, dimenRes: Int, defaultValue: Int): Int {
    // Int.MIN_VALUE is the "not given" marker. Any other value goes through dpToPx. For example,
    // setMargins(top = 8) changes only the top margin.
    return if (dimenRes != Int.MIN_VALUE) context.dpToPx(dimenRes) else defaultValue
}

fun View.setMargins(
    start: Int = Int.MIN_VALUE,
    top: Int = Int.MIN_VALUE,
    end: Int = Int.MIN_VALUE,
    bottom: Int = Int.MIN_VALUE
) {
    (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
        // The start and end values are written to both the relative fields and the left/right
        // fields.
        marginStart = resolveDimen(context, start, marginStart)
        marginEnd = resolveDimen(context, end, marginEnd)
        leftMargin = resolveDimen(context, start, leftMargin)
        rightMargin = resolveDimen(context, end, rightMargin)
        topMargin = resolveDimen(context, top, topMargin)
        bottomMargin = resolveDimen(context, bottom, bottomMargin)
    }
}

fun View.setPaddings(
    start: Int = Int.MIN_VALUE,
    top: Int = Int.MIN_VALUE,
    end: Int = Int.MIN_VALUE,
    bottom: Int = Int.MIN_VALUE
) {
    // Sides that are not given keep their current padding.
    setPadding(
        resolveDimen(context, start, paddingStart),
        resolveDimen(context, top, paddingTop),
        resolveDimen(context, end, paddingEnd),
        resolveDimen(context, bottom, paddingBottom)
    )
}

fun View.hideKeyboard() {
    // If the view cannot take focus, nothing happens.
    if (requestFocus()) {
        if (BuildInfo.isAtLeast(Build.VERSION_CODES.R)) {
            // On API 30+ the window insets controller hides the IME. The controller is null when
            // the view has no window, and then nothing happens.
            windowInsetsController?.hide(WindowInsetsCompat.Type.ime())
        } else {
            @Suppress("DEPRECATION")
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(windowToken, 0)
        }
    }
}

fun View.showKeyboard() {
    if (requestFocus()) {
        if (BuildInfo.isAtLeast(Build.VERSION_CODES.R)) {
            // Same pattern as hideKeyboard, but this shows the IME instead.
            windowInsetsController?.show(WindowInsetsCompat.Type.ime())
        } else {
            @Suppress("DEPRECATION")
            (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}

fun View.setEnabledWithAlpha(enabled: Boolean) {
    isEnabled = enabled
    // A disabled view is drawn at half opacity, so its state is visible.
    alpha = if (enabled) 1f else 0.5f
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    // The colour is resolved against the view's theme, so themed colour resources apply.
    setBackgroundColor(ResourcesCompat.getColor(resources, colorRes, context.theme))
}

fun View.setBackgroundVectorRes(@DrawableRes vectorRes: Int) {
    background = VectorDrawableCompat.create(resources, vectorRes, context.theme)
}

fun View.setBackgroundTintRes(@ColorRes colorRes: Int) {
    // A single colour tint is used for every state of the background.
    backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, colorRes))
}

fun View.setMainBackground(
    type: BackgroundMainType,
    withBorder: Boolean = true
) {
    // Picks one of eight drawables from the shape type and the border flag. The nested when covers
    // every BackgroundMainType value, so adding a value fails to compile until it is mapped here.
    val res = when (withBorder) {
        true -> when (type) {
            BackgroundMainType.ROUNDED -> DrawableIds.bgMainRoundedBordered
            BackgroundMainType.TOP_ROUNDED -> DrawableIds.bgMainTopRoundedBordered
            BackgroundMainType.BOTTOM_ROUNDED -> DrawableIds.bgMainBottomRoundedBordered
            BackgroundMainType.FLAT -> DrawableIds.bgMainFlatBordered
        }

        else -> when (type) {
            BackgroundMainType.ROUNDED -> DrawableIds.bgMainRounded
            BackgroundMainType.TOP_ROUNDED -> DrawableIds.bgMainTopRounded
            BackgroundMainType.BOTTOM_ROUNDED -> DrawableIds.bgMainBottomRounded
            BackgroundMainType.FLAT -> DrawableIds.bgMainFlat
        }
    }
    setBackgroundResource(res)
}

fun View.whenMeasured(size: Size? = null, onMeasured: (Size) -> Unit) {
    // A size the caller already knows wins and is passed back at once.
    if (size != null) {
        onMeasured(size)
        return
    }
    // Either dimension being nonzero counts as measured. Only a 0x0 view waits for layout.
    if (width != 0 || height != 0) {
        onMeasured(Size(width, height))
    } else {
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View?,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself, so onMeasured runs only once. For example, a 0x0
                // view laid out to 300x40 gets Size(300, 40).
                v?.removeOnLayoutChangeListener(this)
                onMeasured(Size(width, height))
            }
        })
    }
}

/**
 * Sets a click listener that runs onClick, then keeps the view disabled for 500 ms, as the app's
 * other debounced buttons do; the pending re-enable is dropped if the view detaches first.
 */
fun View.setDebouncedClickListener(onClick: (View) -> Unit) {
    setOnClickListener { view ->
        onClick(view)
        view.isEnabled = false
        view.runDelayedUnlessDetached(500L) { view.isEnabled = true }
    }
}
