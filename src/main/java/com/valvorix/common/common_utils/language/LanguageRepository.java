/*
 * Gives read access to app language models: the current language, the default language and the
 * list of supported ones.
 */
package com.valvorix.common.common_utils.language;

import java.util.List;

import com.valvorix.common.common_models.domain.settings.AppLanguageModel;

public interface LanguageRepository {
    AppLanguageModel getCurrentLanguage();

    AppLanguageModel getDefaultLanguage();

    List<AppLanguageModel> getSupportedLanguages();
}
