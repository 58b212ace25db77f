package com.valvorix.core.core_settings.di;

import android.content.Context;

import com.valvorix.common.common_utils.coroutines.MainDispatchers;
import com.valvorix.common.common_utils.language.LanguageRepository;

/**
 * What the settings core takes from its host: the app context (for the settings file), the
 * language repository and the app scopes.
 */
public interface SettingsCoreDependencies {
    Context getContext();

    LanguageRepository getLanguageRepository();

    MainDispatchers getMainDispatchers();
}
