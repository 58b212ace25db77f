/*
 * Sets the view model factory on a SubscriptionFragment by assigning the fragment's field
 * directly, replacing whatever factory had been set there before.
 */
package com.valvorix.features.feature_subscriptions.presentation.screen;

import com.valvorix.features.feature_subscriptions.presentation.screen.view_model.SubscriptionViewModelFactory;

public abstract class SubscriptionFragmentBinder {

    // Injects the view model factory into the fragment.
    public static void bindViewModel(
            SubscriptionFragment fragment, SubscriptionViewModelFactory viewModel) {
        fragment.viewModelFactory = viewModel;
    }
}
