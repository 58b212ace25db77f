/*
 * Declares no members, so implementing it only marks a class with this type.
 */
package com.valvorix.features.tags.feature_tag_cost.domain;

public interface TagCostMarker {
}
