/*
 * Supplies a fixed language setup: a two-entry list of UK and RU options, with both the current
 * and the default language reported as UK.
 */
package ru.pelrorex.dinamokiev.language;

import com.valvorix.common.common_models.domain.settings.AppLanguageModel;
import com.valvorix.common.common_models.domain.settings.LanguageValue;
import com.valvorix.common.common_utils.language.LanguageRepository;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LanguageOptionsProvider implements LanguageRepository {

    /**
     * This model is built once per provider and placed in every list that getSupportedLanguages
     * returns, so all those lists share this instance.
     */
    private final AppLanguageModel currentLanguage = new AppLanguageModel(true, LanguageValue.UK);

    @Override
    public List<AppLanguageModel> getSupportedLanguages() {
        // Builds a new two-element list on each call, with UK first and RU second. Only the UK
        // entry is built with true as its first argument.
        return CollectionsKt.listOf(
                currentLanguage,
                new AppLanguageModel(false, LanguageValue.RU));
    }

    @Override
    public AppLanguageModel getCurrentLanguage() {
        // Delegates to getDefaultLanguage, so the result is always a new UK model built with false
        // as its first argument.
        return getDefaultLanguage();
    }

    @Override
    public AppLanguageModel getDefaultLanguage() {
        return new AppLanguageModel(false, LanguageValue.UK);
    }
}
