/*
 * Renders each ProfileEditCountryItem as a selectable country row inside a list adapter whose
 * items are typed as Any. The delegate inflates ProfileItemBinding, sets up colors and a click
 * listener once per view holder, then fills the views on every bind. The selected row shows a
 * badge and the selected tint, and it is disabled, so the click callback only fires for countries
 * that are not already selected.
 */
package com.valvorix.feature.feature_profile.presentation.adapter.delegates

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_resources.ColorIds
import com.valvorix.common.common_ui.presentation.extensions.loadImageSimple
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.feature.feature_profile.ProfileDrawables
import com.valvorix.feature.feature_profile.databinding.ProfileItemBinding
import com.valvorix.feature.feature_profile.presentation.screen.edit.model.ProfileEditCountryItem

object ProfileEditDelegates {

    fun createCountryDelegate(
        countryClickListener: (ProfileEditCountryItem) -> Unit,
    ) = adapterDelegateViewBinding<ProfileEditCountryItem, Any, ProfileItemBinding>(
        { inflater, viewGroup -> createBinding(layoutInflater = inflater, root = viewGroup) },
    ) {
        // Both tints are resolved once when the view holder is created, so binding only swaps
        // between them.
        val selectedBackgroundColor = ColorStateList.valueOf(
            getColor(ColorIds.selectedBackground)
        )
        val defaultBackgroundColor = ColorStateList.valueOf(
            getColor(ColorIds.defaultBackground)
        )

        // The listener is attached once but reads item when clicked, so it always reports the
        // country bound at that moment.
        binding.root.setOnClickListener {
            countryClickListener.invoke(item)
        }

        bind {
            binding.apply {
                item.let { profileEditCountry ->
                    avatar.loadImageSimple(
                        url = profileEditCountry.flagUrl,
                        placeholder = ProfileDrawables.flagPlaceholder
                    )

                    label.text = profileEditCountry.name

                    badge.setVisibilityState(isVisible = profileEditCountry.isSelected)

                    root.apply {
                        // A disabled view does not run its click listener, so tapping the current
                        // country does nothing.
                        isEnabled = profileEditCountry.isSelected.not()
                        backgroundTintList = if (profileEditCountry.isSelected) selectedBackgroundColor else defaultBackgroundColor
                    }
                }
            }
        }
    }

    private fun createBinding(layoutInflater: LayoutInflater, root: ViewGroup): ProfileItemBinding {
        // The parent is passed only for layout params; the RecyclerView attaches the view itself.
        return ProfileItemBinding.inflate(layoutInflater, root, false)
    }
}
