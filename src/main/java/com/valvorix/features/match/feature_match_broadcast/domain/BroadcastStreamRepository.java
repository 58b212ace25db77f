package com.valvorix.features.match.feature_match_broadcast.domain;

import kotlin.coroutines.Continuation;

public interface BroadcastStreamRepository {

    /**
     * Returns Object since the call may suspend and hand its result back through the continuation.
     */
    Object loadStreamUrl(String id, Continuation continuation);
}
