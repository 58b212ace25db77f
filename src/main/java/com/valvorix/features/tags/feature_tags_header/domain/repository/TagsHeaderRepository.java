/*
 * Three suspend loaders, one each for person, team and tournament tags, each keyed by a String and
 * returning an Object.
 */
package com.valvorix.features.tags.feature_tags_header.domain.repository;

import kotlin.coroutines.Continuation;

public interface TagsHeaderRepository {
    Object loadPersonTags(String id, Continuation continuation);

    Object loadTeamTags(String id, Continuation continuation);

    Object loadTournamentTags(String id, Continuation continuation);
}
