package com.valvorix.core.core_ads.presentation.adapter.delegate;

import com.hannesdorfmann.adapterdelegates4.d;
import com.hannesdorfmann.adapterdelegates4.e;
import com.valvorix.common.common_ui.presentation.ItemDiffCallback;

public final class AdsAdapterDelegate extends e {
    /**
     * Items are compared with ItemDiffCallback. The one delegate passed comes from
     * AdsDelegates.delegate.
     */
    public AdsAdapterDelegate() {
        super(new ItemDiffCallback(), new d(AdsDelegates.delegate.getAdapterDelegate()));
    }
}
