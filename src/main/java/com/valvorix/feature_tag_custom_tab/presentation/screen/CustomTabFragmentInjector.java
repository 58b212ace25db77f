/*
 * Static setter that writes a CustomTabViewModelFactory into a CustomTabFragment field; the
 * custom-tab component calls it from inject.
 */
package com.valvorix.feature_tag_custom_tab.presentation.screen;

import com.valvorix.feature_tag_custom_tab.presentation.screen.view_model.CustomTabViewModelFactory;

public abstract class CustomTabFragmentInjector {
    public static void injectViewModel(CustomTabFragment instance, CustomTabViewModelFactory viewModel) {
        instance.viewModelFactory = viewModel;
    }
}
