/*
 * Wraps native ad content in an inner FrameLayout, so views that callers add or remove land in
 * that container instead of in this view. init adds the container first, and later addView calls
 * are redirected into it unless they add the container itself. attachContainer and resetContent
 * move the container into another ViewGroup, which becomes this view's only child. removeAllViews
 * restores the container as a direct child.
 */
package com.velvovik.internal.impl

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.velvovik.internal.removeFromParent
import com.velvovik.sdk.base.Scheduler
import com.velvovik.sdk.nativead.NativeAdContent
import java.lang.ref.WeakReference

internal abstract class NativeContainerView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    defStyleRes: Int
) : FrameLayout(context, null, 0) {

    /**
     * Styling attributes are applied to this inner layout, while the outer frame is created
     * without them.
     */
    private val contentContainer = FrameLayout(context, attrs, defStyleAttr, defStyleRes)
    internal var pendingAd: WeakReference<NativeAdContent>? = null

    init {
        super.addView(contentContainer)
    }

    final override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // The first child (the container, added during init) and the container itself are added to
        // this view directly.
        if (super.getChildCount() == 0 || contentContainer === child) {
            super.addView(child, index, params)
        } else {
            // Once the content container is attached, other views go inside it
            contentContainer.addView(child, index, params)
        }
    }

    final override fun removeView(child: View) {
        if (child !== contentContainer) {
            contentContainer.removeView(child)
            return
        }
        (child.parent as? ViewGroup)?.let {
            if (it === this) {
                super.removeView(child)
            } else {
                it.removeView(child)
                super.removeView(it)
            }
        }
    }

    final override fun removeAllViews() {
        setOnClickListener(null)
        contentContainer.removeAllViews()
        // If the container was moved into a wrapper, the wrapper is dropped and the container is
        // added back as a direct child.
        if (indexOfChild(contentContainer) < 0) {
            super.removeAllViews()
            contentContainer.removeFromParent()
            addView(contentContainer, -1, generateDefaultLayoutParams())
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The view is marked selected two seconds after it is attached.
        Scheduler.postDelayed(2000) { isSelected = true }
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        // WRAP_CONTENT in either dimension only logs an error with a stack trace. The params are
        // still applied.
        if (params?.height == ViewGroup.LayoutParams.WRAP_CONTENT || params?.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val error = Error()
            Log.e(
                "CAS.AI",
                "Native View does not support LayoutParams.WRAP_CONTENT size.: " + error.javaClass.name,
                error
            )
        }
        super.setLayoutParams(params)
    }

    fun attachContainer(container: ViewGroup) {
        container.removeFromParent()
        container.addView(
            resetContent(),
            -1,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        super.addView(container, -1, generateDefaultLayoutParams())
    }

    fun resetContent(): ViewGroup {
        setOnClickListener(null)
        super.removeAllViews()
        contentContainer.removeFromParent()
        return contentContainer
    }
}
