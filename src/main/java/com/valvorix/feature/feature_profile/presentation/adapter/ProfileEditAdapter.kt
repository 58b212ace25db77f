/*
 * Lists country items for profile editing. There is one delegate, so only items the country
 * delegate accepts can be shown, and a tap passes the tapped ProfileEditCountryItem to
 * countryClickListener.
 */
package com.valvorix.feature.feature_profile.presentation.adapter

import com.valvorix.feature.feature_profile.presentation.screen.edit.model.ProfileEditCountryItem
import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.valvorix.common.common_ui.presentation.ItemDiffCallback
import com.valvorix.feature.feature_profile.presentation.adapter.delegates.ProfileEditDelegates

internal class ProfileEditAdapter(
    countryClickListener: (ProfileEditCountryItem) -> Unit
) : AsyncListDifferDelegationAdapter<Any>(
    ItemDiffCallback(),
    AdapterDelegatesManager<List<Any>>(
        ProfileEditDelegates.createCountryDelegate(countryClickListener)
    )
)
