/*
 * Produces a ViewModelStore on demand: invoke reads viewModelStore from the owner that
 * ownerDelegate holds.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class NewsFragmentViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    /**
     * Each call reads viewModelStore afresh; this class caches nothing.
     */
    override fun invoke() = ownerDelegate.value.viewModelStore
}
