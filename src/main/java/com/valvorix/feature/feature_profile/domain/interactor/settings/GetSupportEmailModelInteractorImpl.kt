/*
 * Builds the SupportInfo behind the support email. The address and the subject come from string
 * resources. The body is assembled from the app's name and version, the package name, the stored
 * user id and locale, the device, and the user's active subscription periods. The periods are
 * fetched first through another interactor; everything else is read inside the same
 * resultHandler.catchingResult block.
 */
package com.valvorix.feature.feature_profile.domain.interactor.settings

import android.content.Context
import android.os.Build
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.common.common_bl.subscriptions.domain.GetUserActiveSubscriptionPeriodsInteractor
import com.valvorix.common.common_models.domain.settings.SupportInfo
import com.valvorix.common.common_utils.common_app.app_type_holder.AppTypeHolder
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.R

/**
 * The support mail the settings screen opens: the support address, the app's name as subject, and
 * a body with what support needs to know (app version, user id, language, device, active premium
 * periods).
 */
class GetSupportEmailModelInteractorImpl(
    private val context: Context,
    private val resourceManager: ResourceManager,
    private val userDataSource: UserDataLocalSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val getUserActiveSubscriptionPeriodsInteractor: GetUserActiveSubscriptionPeriodsInteractor,
    private val resultHandler: ResultHandler,
    private val appTypeHolder: AppTypeHolder,
) : GetSettingsInteractor {

    override suspend fun execute(): Result2<SupportInfo> = resultHandler.catchingResult {
        // If the periods lookup fails, the email is still built: getOrNull yields null and orEmpty
        // turns it into an empty list.
        val periods = getUserActiveSubscriptionPeriodsInteractor.execute().getOrNull().orEmpty()
        // Six lines are joined with newlines, and the postfix adds two more newlines so whatever
        // the user types starts below a blank line. With no periods, joinToString returns an empty
        // string and ifEmpty turns it into "-", giving "Premium: -".
        val body = listOf(
            "${appTypeHolder.appName} ${appTypeHolder.appVersion} (${appTypeHolder.appVersionCode})",
            context.packageName,
            "User: ${userDataSource.getUserId()}",
            "Language: ${settingsLocalSource.getLocaleCode()}",
            "Device: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}",
            "Premium: ${periods.joinToString().ifEmpty { "-" }}",
        ).joinToString(separator = "\n", postfix = "\n\n")
        // The subject resource is formatted with the app's name as its argument.
        SupportInfo(
            email = resourceManager.getString(R.string.profile_support_email),
            subject = resourceManager.getString(R.string.profile_support_subject, appTypeHolder.appName),
            body = body,
        )
    }
}
