/*
 * One suspend call taking a Boolean; its Result2 carries only success or failure.
 */
package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings

import com.valvorix.common.common_models.domain.Result2

interface SetHiddenSettingEnabledInteractor {
    suspend fun execute(enabled: Boolean): Result2<Unit>
}
