package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * addReaction and removeReaction take the same text and mode pair.
 */
public interface ReactionSource {
    Object addReaction(String text, String mode, Continuation continuation);

    Object removeReaction(String text, String mode, Continuation continuation);
}
