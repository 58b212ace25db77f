/*
 * Repository contract for fetching a tournament by id, in Continuation-passing coroutine form.
 */
package com.valvorix.features.tags.feature_tag_table.domain.repository;

import kotlin.coroutines.Continuation;

public interface TableRepository {
    Object getTournament(String id, Continuation continuation);
}
