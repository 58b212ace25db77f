/*
 * Creates a new LanguageOptionsProvider as the LanguageRepository on every provideLanguage call;
 * no instance is shared.
 */
package ru.pelrorex.dinamokiev.di;

import com.valvorix.common.common_utils.language.LanguageRepository;

import ru.pelrorex.dinamokiev.language.LanguageOptionsProvider;

public final class LanguageModule {
    public final LanguageRepository provideLanguage() {
        return new LanguageOptionsProvider();
    }
}
