/*
 * Builds adapter delegates for the profile list. One inflates a loader layout for LoaderItem
 * entries and has no binding logic. The other inflates a text row for StatusTitleUIModel entries.
 */
package com.valvorix.feature.feature_profile.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_models.domain.LoaderItem
import com.valvorix.feature.feature_profile.ProfileLayouts
import com.valvorix.feature.feature_profile.databinding.ProfileTextBinding
import com.valvorix.feature.feature_profile.presentation.screen.profile.posts.model.StatusTitleUIModel

object ProfileDelegates {

    //Profile
    fun loaderDelegate() = adapterDelegate<LoaderItem, Any>(ProfileLayouts.loaderLayout) { }

    /**
     * Handles only StatusTitleUIModel items. Each bind writes the title into the label.
     */
    fun postHeaderDelegate() = adapterDelegateViewBinding<StatusTitleUIModel, Any, ProfileTextBinding>(
        { inflater, root -> ProfileTextBinding.inflate(inflater, root, false) },
        { item, _, _ -> item is StatusTitleUIModel }
    ) {
        bind {
            binding.label.text = item.title
        }
    }
}
