package com.valvorix.core.core_ads.presentation

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.valvorix.core.core_ads.presentation.adapter.delegate.AdsDelegates

/**
 * Stand-in for the ad network's list delegates (ad services are not rebuilt): the ad delegates
 * (createDelegate, createBaseDelegate; createActionDelegate/createClickDelegate on the content and comments pages) draw the
 * header/footer banner rows the screens put in their lists with core_ads' own banner composables and keep
 * their native ad slots empty; every other delegate claims no item.
 */
class NoAdsDelegateFactory : AdsDelegateFactory {

    private class NoAdDelegate<T> : AdapterDelegate<List<T>>() {
        override fun isForViewType(items: List<T>, position: Int) = false

        override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
            throw UnsupportedOperationException("no ad rows")

        override fun onBindViewHolder(
            items: List<T>,
            position: Int,
            holder: RecyclerView.ViewHolder,
            payloads: MutableList<Any>,
        ) = Unit
    }

    override fun <T> createActionDelegate(adShownListener: (String) -> Unit, adClickListener: (String) -> Unit): AdapterDelegate<List<T>> = AdsDelegates.bannerAdDelegate()

    override fun <T> createBaseDelegate(): AdapterDelegate<List<T>> = AdsDelegates.bannerAdDelegate()

    override fun <T> createClickDelegate(onAdShown: (String) -> Unit, onAdClicked: (String) -> Unit): AdapterDelegate<List<T>> = AdsDelegates.bannerAdDelegate()

    override fun <T> createDelegate(
        startOffset: Int,
        bottomMargin: Int,
        adShownListener: (String) -> Unit,
        adClickListener: (String) -> Unit,
        lifecycleOwner: LifecycleOwner,
        screenKey: String,
    ): AdapterDelegate<List<T>> = AdsDelegates.bannerAdDelegate()

    override fun <T> createEmptyDelegate(): AdapterDelegate<List<T>> = NoAdDelegate()

    override fun <T> createLifecycleDelegate(lifecycleOwner: LifecycleOwner, screenKey: String): AdapterDelegate<List<T>> = NoAdDelegate()

    override fun <T> createLoadingDelegate(): AdapterDelegate<List<T>> = NoAdDelegate()

    override fun <T> createPlaceholderDelegate(): AdapterDelegate<List<T>> = NoAdDelegate()
}
