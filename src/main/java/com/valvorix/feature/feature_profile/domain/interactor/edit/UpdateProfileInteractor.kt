/*
 * One suspend call taking two strings, giving a string in a Result2.
 */
package com.valvorix.feature.feature_profile.domain.interactor.edit

import com.valvorix.common.common_models.domain.Result2

interface UpdateProfileInteractor {
    suspend fun execute(first: String, second: String): Result2<String>
}
