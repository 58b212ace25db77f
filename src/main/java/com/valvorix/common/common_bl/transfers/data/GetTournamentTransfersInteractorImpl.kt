/*
 * Answers a tournament transfers request by passing the given params straight to the transfers
 * repository and returning whatever it yields, with no checks or changes of its own.
 */
package com.valvorix.common.common_bl.transfers.data

import com.valvorix.common.common_bl.transfers.domain.GetTournamentTransfersInteractor
import com.valvorix.common.common_bl.transfers.domain.TransfersRepository
import com.valvorix.common.common_models.domain.transfers.TournamentTransfersParams

internal class GetTournamentTransfersInteractorImpl(
    private val transfersRepository: TransfersRepository,
) : GetTournamentTransfersInteractor {

    override suspend fun invoke(params: TournamentTransfersParams) =
        transfersRepository.getTournamentTransfers(params)
}
