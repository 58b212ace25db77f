/*
 * Gets the current user's unread discussions count from the live network source.
 */
package com.valvorix.common.common_bl.discussions.data

import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.LiveSource

internal class GetUnreadDiscussionsCountInteractorImpl(
    private val discussionsNetworkSource: LiveSource,
    private val resultHandler: ResultHandler,
) : GetUnreadDiscussionsCountInteractor {
    /**
     * The network call runs inside the result handler's catchingResult, which yields the
     * Result2<Int>.
     */
    override suspend fun execute(): Result2<Int> = resultHandler.catchingResult {
        discussionsNetworkSource.getCurrentUserUnreadDiscussionsCount()
    }
}
