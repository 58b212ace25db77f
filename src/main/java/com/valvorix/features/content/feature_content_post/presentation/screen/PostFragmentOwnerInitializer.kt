/*
 * Defers to the given owner producer on every run, so the ViewModelStoreOwner is resolved at call
 * time rather than captured once.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PostFragmentOwnerInitializer(
    private val ownerProducer: Function0<ViewModelStoreOwner>,
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke()
    }
}
