package com.valvorix.feature.feature_profile.domain.interactor.settings;

import com.valvorix.common.common_models.domain.settings.LanguageValue;

import kotlin.coroutines.Continuation;

/**
 * Every operation is a suspend call. Each boolean setter takes the new state, and true turns the
 * option on.
 */
public interface SettingsInteractor {
    Object changeLanguage(LanguageValue languageValue, Continuation continuation);

    Object loadSettings(Continuation continuation);

    Object setCommentsNotifications(boolean enabled, Continuation continuation);

    Object setEmailNotifications(boolean enabled, Continuation continuation);

    Object setPrivateProfile(boolean enabled, Continuation continuation);
}
