package com.valvorix.common.common_main.push.firebase

import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.feature.feature_profile.domain.push.CheckIfFirebaseTestAppSupportedInteractor

/**
 * Whether the hidden settings may switch pushes to the Firebase test app: only the flagship apps
 * have one.
 */
class FirebaseTestAppOptionProvider(
    private val appTypeHolder: AppTypeHolder,
) : CheckIfFirebaseTestAppSupportedInteractor {

    override fun execute(): Result<*> = Result.Success(appTypeHolder.isMainApp)
}
