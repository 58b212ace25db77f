/*
 * Reports whether this is the first session by reading a stored regular-session flag, then marks
 * later sessions as regular.
 */
package com.valvorix.common.common_main.domain.interactor.analytics

import com.valvorix.common.common_main.domain.interactor.CheckIsFirstSessionInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

internal class CheckIsFirstSessionInteractorImpl(
    private val localSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : CheckIsFirstSessionInteractor {

    /**
     * The result is true only while the stored flag is unset. After a successful read the flag is
     * written as true, so any later call returns false.
     */
    override suspend fun execute(): Result2<Boolean> = resultHandler.catchingResult {
        localSource
            .getRegularSessionFlag()
            .not()
    }.onSuccessSuspend {
        localSource.setRegularSessionFlag(true)
    }
}
