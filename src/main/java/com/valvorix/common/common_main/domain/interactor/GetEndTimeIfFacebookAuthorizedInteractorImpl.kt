/*
 * Builds the Facebook support end date for the current user as dd.MM.yyyy text, or returns a
 * failure. Chained flatMapSuspend steps pass along the user info, then the fetched remote config,
 * then the formatted date, and a failed step ends the chain.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_bl.settings.domain.SettingsDomain
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.user.UserAuthProviderType
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.result_api.failure
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.runWithResult
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource

internal class GetEndTimeIfFacebookAuthorizedInteractorImpl(
    private val dateFormat: DateUtils,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val remoteConfigSource: RemoteConfigSource,
    private val shouldIgnoreFacebookDeprecationInteractor: SettingsDomain
) : DateInteractor {

    override suspend fun execute(ignoreDayLimit: Boolean): Result2<String> =
        getCurrentUserInfoInteractor.execute()
            .flatMapSuspend {
                // Users not signed in with Facebook fail here; for the rest, the config fetch is
                // wrapped in runWithResult so that it yields a Result2.
                if (it.userAuthProviderType != UserAuthProviderType.FACEBOOK) failure(Exception("No end time for this user auth provider."))
                else runWithResult { remoteConfigSource.fetchAndActivate() }
            }
            .flatMapSuspend {
                // Zero means no end time. Seconds become milliseconds, so 1,700,000,000 becomes
                // 1,700,000,000,000 before formatting.
                if (it.facebookSupportEndTimeSeconds != 0L) success(
                    dateFormat.formatTimestamp(
                        it.facebookSupportEndTimeSeconds * 1000L,
                        "dd.MM.yyyy"
                    )
                )
                else failure(Exception("No end time for facebook auth provider"))
            }.flatMapSuspend {
                // A true setting hides the date unless ignoreDayLimit is true; otherwise the date
                // from the previous step passes through.
                shouldIgnoreFacebookDeprecationInteractor.execute()
                    .flatMapSuspend { shouldIgnore ->
                        if (shouldIgnore && !ignoreDayLimit) failure(Exception("Ignore facebook deprecation"))
                        else success(it)
                    }
            }
}
