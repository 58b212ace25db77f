package com.valvorix.features.tags.feature_tag_cost.domain;

/**
 * Exposes only loadCostHistory, with the same suspend signature as TagCostRepository.
 */
public interface TagCostHistoryLoader {
    Object loadCostHistory(String id, kotlin.coroutines.Continuation continuation);
}
