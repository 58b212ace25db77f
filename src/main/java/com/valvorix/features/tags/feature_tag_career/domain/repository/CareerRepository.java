/*
 * Three suspending loads keyed by a tag id; the season stats load also needs a season id, and all
 * results are untyped.
 */
package com.valvorix.features.tags.feature_tag_career.domain.repository;

import kotlin.coroutines.Continuation;

public interface CareerRepository {
    Object loadCareerHistory(String tagId, Continuation continuation);
    Object loadTransferHistory(String tagId, Continuation continuation);
    Object loadSeasonStats(String tagId, String seasonId, Continuation continuation);
}
