/*
 * Declares the list delegates a feed adapter uses for ad rows. Each builder is generic in the list
 * item type T, so one factory serves adapters over differently typed lists.
 */
package com.valvorix.core.core_ads.presentation

import androidx.lifecycle.LifecycleOwner
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate

/** Builds the list delegates that show ad slots inside a feed's adapter. */
interface AdsDelegateFactory {

    fun <T> createActionDelegate(adShownListener: (String) -> Unit, adClickListener: (String) -> Unit): AdapterDelegate<List<T>>

    fun <T> createBaseDelegate(): AdapterDelegate<List<T>>

    fun <T> createClickDelegate(onAdShown: (String) -> Unit, onAdClicked: (String) -> Unit): AdapterDelegate<List<T>>

    // Ad slot defaults: no start offset, 8dp bottom margin.
    fun <T> createDelegate(
        startOffset: Int = 0,
        bottomMargin: Int = 8,
        adShownListener: (String) -> Unit,
        adClickListener: (String) -> Unit,
        lifecycleOwner: LifecycleOwner,
        screenKey: String,
    ): AdapterDelegate<List<T>>

    /**
     * NoAdsDelegateFactory returns a delegate that claims no item for this builder and for the
     * lifecycle, loading and placeholder builders.
     */
    fun <T> createEmptyDelegate(): AdapterDelegate<List<T>>

    fun <T> createLifecycleDelegate(lifecycleOwner: LifecycleOwner, screenKey: String): AdapterDelegate<List<T>>

    fun <T> createLoadingDelegate(): AdapterDelegate<List<T>>

    fun <T> createPlaceholderDelegate(): AdapterDelegate<List<T>>
}
