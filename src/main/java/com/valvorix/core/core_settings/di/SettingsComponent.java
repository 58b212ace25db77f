package com.valvorix.core.core_settings.di;

import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource;
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource;
import com.valvorix.core.core_settings.data.saved_sports.SavedSportsLocalSource;
import com.valvorix.core.core_settings.data.user.UserDataLocalSource;

/** The local settings sources that the settings core hands to the rest of the app. */
public interface SettingsComponent {
    SettingsLocalSource getMainSettings();

    UserDataLocalSource getUserSettings();

    NetworkSettingsLocalSource getNetworkSettings();

    SavedSportsLocalSource getSavedSports();
}
