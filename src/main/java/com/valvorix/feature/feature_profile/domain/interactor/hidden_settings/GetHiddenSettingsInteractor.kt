/*
 * One suspend call with no arguments, giving a Boolean in a Result2.
 */
package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings

import com.valvorix.common.common_models.domain.Result2

interface GetHiddenSettingsInteractor {
    suspend fun execute(): Result2<Boolean>
}
