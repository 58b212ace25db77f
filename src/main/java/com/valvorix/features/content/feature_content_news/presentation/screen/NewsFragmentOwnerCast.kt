/*
 * Calls ownerProducer and casts its result to ViewModelStoreOwner; a result that is not a
 * ViewModelStoreOwner throws ClassCastException.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

class NewsFragmentOwnerCast(
    private val ownerProducer: () -> Any
) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {

    override fun invoke() = ownerProducer() as ViewModelStoreOwner
}
