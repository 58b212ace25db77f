package com.valvorix.feature.feature_profile.domain.interactor.rules

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.feature.feature_profile.domain.repository.SettingsRepository

/**
 * The rules page address in the app's language. No file names the rules page: RULES_URL is a
 * placeholder address (see the README); the language and the app's name go along as parameters.
 */
class GetRulesUrlInteractorImpl(
    private val appTypeHolder: AppTypeHolder,
    private val settingsRepository: SettingsRepository,
    private val resultHandler: ResultHandler,
) : GetRulesInteractor {

    override suspend fun execute(): Result2<String> = resultHandler.catchingResult {
        val language = settingsRepository.loadSettings().language.languageCode
        "$RULES_URL?lang=$language&app=${appTypeHolder.appName}"
    }

    private companion object {
        const val RULES_URL = "https://example.com/rules"
    }
}
