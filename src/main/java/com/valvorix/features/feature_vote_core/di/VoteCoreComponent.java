/*
 * Exposes the VoteInteractor that a built vote component provides to its callers.
 */
package com.valvorix.features.feature_vote_core.di;

import com.valvorix.features.feature_vote_core.domain.interactor.VoteInteractor;

public interface VoteCoreComponent {
    VoteInteractor getVoteInteractor();
}
