package com.valvorix.features.tags.feature_tag_cost.domain;

/**
 * Suspending calls compiled to Java: each takes a Continuation and returns Object.
 */
public interface TagCostRepository {
    Object loadCostHistory(String id, kotlin.coroutines.Continuation continuation);

    Object loadCostDetails(String id, kotlin.coroutines.Continuation continuation);

    Object loadCostSummary(String id, kotlin.coroutines.Continuation continuation);
}
