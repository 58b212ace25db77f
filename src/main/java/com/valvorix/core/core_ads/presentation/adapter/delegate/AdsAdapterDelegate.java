package com.valvorix.core.core_ads.presentation.adapter.delegate;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegatesManager;
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter;
import com.valvorix.common.common_ui.presentation.ItemDiffCallback;

public final class AdsAdapterDelegate extends AsyncListDifferDelegationAdapter {
    /**
     * Items are compared with ItemDiffCallback. The one delegate passed is
     * AdsDelegates.bannerAdDelegate (header or footer banner).
     */
    public AdsAdapterDelegate() {
        super(new ItemDiffCallback(), new AdapterDelegatesManager(AdsDelegates.INSTANCE.bannerAdDelegate()));
    }
}
