package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.match_new.MatchPollOption;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls; the chosen option is passed as a MatchPollOption.
 */
public interface MatchPollSource {
    Object loadMatchPoll(String requestModel, Continuation continuation);

    Object submitMatchPollOption(String text, MatchPollOption option, Continuation continuation);
}
