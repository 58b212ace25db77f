/*
 * Three suspending calls keyed by team id, the last also by locale; their untyped Continuations
 * leave the result types open.
 */
package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

public interface TeamSource {
    Object loadTeam(String teamId, Continuation continuation);

    Object loadTeamSquad(String teamId, Continuation continuation);

    Object loadTeamMatches(String teamId, String locale, Continuation continuation);
}
