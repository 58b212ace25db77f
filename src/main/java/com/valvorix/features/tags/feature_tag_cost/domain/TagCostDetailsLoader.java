package com.valvorix.features.tags.feature_tag_cost.domain;

/**
 * Exposes only loadCostDetails, with the same suspend signature as TagCostRepository.
 */
public interface TagCostDetailsLoader {
    Object loadCostDetails(String id, kotlin.coroutines.Continuation continuation);
}
