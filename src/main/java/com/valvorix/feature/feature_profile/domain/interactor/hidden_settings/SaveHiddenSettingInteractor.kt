/*
 * One suspend call taking a string; its Result2 carries only success or failure.
 */
package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings

import com.valvorix.common.common_models.domain.Result2

interface SaveHiddenSettingInteractor {
    suspend fun execute(value: String): Result2<Unit>
}
