/*
 * Single static setter that stores a Lazy into HiddenSettingsFragment.factoryCreator, whatever the
 * method name suggests.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings;

import dagger.Lazy;

public abstract class HiddenSettingsFragmentMembersInjector {
    public static void injectViewModelFactory(HiddenSettingsFragment hiddenSettingsFragment, Lazy factoryCreator) {
        hiddenSettingsFragment.factoryCreator = factoryCreator;
    }
}
