/*
 * One suspend call with no arguments, giving a string in a Result2.
 */
package com.valvorix.feature.feature_profile.domain.interactor.edit

import com.valvorix.common.common_models.domain.Result2

interface GetEditableProfileInteractor {
    suspend fun execute(): Result2<String>
}
