package com.valvorix.features.tags.feature_tag_cost.domain;

/**
 * Exposes only loadCostSummary, with the same suspend signature as TagCostRepository.
 */
public interface TagCostSummaryLoader {
    Object loadCostSummary(String id, kotlin.coroutines.Continuation continuation);
}
