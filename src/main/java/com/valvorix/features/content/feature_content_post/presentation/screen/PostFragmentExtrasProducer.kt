/*
 * Picks the CreationExtras used to build the view model: caller-supplied extras come first, then
 * the owner's default extras, and finally the empty set.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PostFragmentExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        if (extrasProducer != null) {
            val extras = extrasProducer.invoke()
            // A producer that returns null is treated the same as having no producer and falls
            // through to the owner.
            if (extras != null) {
                return extras
            }
        }
        // The owner is resolved only on this fallback path, so supplied extras never force the
        // lazy owner.
        val owner = ownerDelegate.value
        // Owners without a default factory still work: the as? cast yields null and
        // CreationExtras.Empty is used.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
