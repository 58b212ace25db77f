package com.valvorix.common.common_main.domain.interactor;

import com.valvorix.common.common_models.domain.settings.LanguageValue;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Language operations used by the main screen. Every method that takes a Continuation suspends and
 * returns an untyped result. clearLanguageCache and getAvailableLanguages run synchronously, and
 * getAvailableLanguages returns a raw List.
 */
public interface MainActivityInteractor {
    Object checkLanguage(Continuation continuation);

    Object loadCurrent(Continuation continuation);

    Object loadLanguages(Continuation continuation);

    void clearLanguageCache();

    Object observeLanguage(Continuation continuation);

    Object refresh(Continuation continuation);

    Object saveLanguage(LanguageValue languageValue, Continuation continuation);

    Object setEnabled(boolean enabled, Continuation continuation);

    Object syncLanguage(Continuation continuation);

    Object updateLanguage(Continuation continuation);

    List getAvailableLanguages();
}
