/*
 * Produces a ViewModelStore on demand: invoke passes ownerDelegate to FragmentViewModelLazyKt.a
 * and reads viewModelStore from what it returns.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import androidx.fragment.app.FragmentViewModelLazyKt
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class NewsFragmentViewModelStore(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    /**
     * Each call reads viewModelStore afresh; this class caches nothing.
     */
    override fun invoke() = FragmentViewModelLazyKt.a(ownerDelegate).viewModelStore
}
