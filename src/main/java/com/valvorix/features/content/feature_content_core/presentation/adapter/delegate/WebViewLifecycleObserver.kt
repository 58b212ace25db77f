/*
 * Ties a view holder's WebView to a lifecycle. On destroy it first unregisters itself, then
 * destroys the WebView, then resets the shared video id ref. The holder's binding must be a
 * WebViewBinding, or the cast throws.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.valvorix.features.content.feature_content_core.databinding.WebViewBinding
import kotlin.jvm.internal.Ref

class WebViewLifecycleObserver internal constructor(
    private val lifecycle: Lifecycle,
    private val holder: AdapterDelegateViewBindingViewHolder<*, *>,
    private val videoId: Ref.ObjectRef<String>
) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        lifecycle.removeObserver(this)
        (holder.binding as WebViewBinding).webView.destroy()
        videoId.element = ""
    }

}
