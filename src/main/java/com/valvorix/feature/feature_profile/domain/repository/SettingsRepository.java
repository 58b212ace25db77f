/*
 * Settings operations, declared as Kotlin suspend functions seen from Java. Each takes a trailing
 * Continuation and returns Object. The getters take only the continuation. Each setter takes one
 * value before it: a LanguageValue, a boolean flag, or a profile name string. clearCache takes no
 * value at all.
 */
package com.valvorix.feature.feature_profile.domain.repository;

import com.valvorix.common.common_models.domain.settings.LanguageValue;

import kotlin.coroutines.Continuation;

public interface SettingsRepository {

    Object clearCache(Continuation continuation);

    Object getLanguage(Continuation continuation);

    Object setLanguage(LanguageValue languageValue, Continuation continuation);

    Object setHiddenSettings(boolean enabled, Continuation continuation);

    Object getNotificationsEnabled(Continuation continuation);

    Object setNotificationsEnabled(boolean enabled, Continuation continuation);

    Object setPrivateProfile(boolean isPrivate, Continuation continuation);

    Object setProfileName(String name, Continuation continuation);

}
