package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.match_new.MatchPoll;
import com.valvorix.common.common_models.domain.match_new.MatchPollOption;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls on one match's poll (by match id); the chosen option is passed as a
 * MatchPollOption. Both give the poll as the server has it after the call.
 */
public interface MatchPollSource {
    Object loadMatchPoll(String requestModel, Continuation<? super MatchPoll> continuation);

    Object submitMatchPollOption(String text, MatchPollOption option, Continuation<? super MatchPoll> continuation);
}
