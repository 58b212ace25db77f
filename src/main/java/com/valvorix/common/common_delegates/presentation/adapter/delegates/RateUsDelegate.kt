/*
 * Builds an adapter delegate that shows RateUsBannerItem entries from a mixed list using the
 * ButtonBlockBinding layout, and forwards its three clickable views to caller-supplied callbacks.
 */
package com.valvorix.common.common_delegates.presentation.adapter.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.valvorix.common.common_delegates.databinding.ButtonBlockBinding
import com.valvorix.common.common_ui.presentation.ui_model.rate_us.RateUsBannerItem

object RateUsDelegate {

    fun createBannerDelegate(
        onPositiveClick: () -> Unit,
        onNegativeClick: () -> Unit,
        onCloseClick: () -> Unit,
    ): AdapterDelegate<List<Any>> = adapterDelegateViewBinding<RateUsBannerItem, Any, ButtonBlockBinding>(
        { layoutInflater, root ->
            ButtonBlockBinding.inflate(layoutInflater, root, false)
        }
    ) {
        // Listeners are set again on every bind, so a recycled view calls the callbacks given to
        // this delegate, not stale ones.
        bind { items ->
            binding.apply {
                buttonButton.setOnClickListener { onPositiveClick() }
                captionText.setOnClickListener { onNegativeClick() }
                buttonIcon.setOnClickListener { onCloseClick() }
            }
        }
    }
}
