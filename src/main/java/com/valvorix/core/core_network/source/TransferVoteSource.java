package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.transfers.TeamTransfersRequest;
import com.valvorix.common.common_models.domain.transfers.TournamentTransfersParams;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls; both submit methods send image64 beside their typed request object, which
 * cannot be interchanged.
 */
public interface TransferVoteSource {
    Object loadVotes(String transferId, Continuation continuation);

    Object loadVoteOptions(String postId, Continuation continuation);

    Object submitTransferVote(TournamentTransfersParams request, String image64, Continuation continuation);

    Object submitTransferOpinion(TeamTransfersRequest request, String image64, Continuation continuation);
}
