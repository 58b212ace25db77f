/*
 * Marker interface with no methods; any class can declare itself a feed item.
 */
package com.valvorix.common.common_models.domain;

public interface FeedItem {}
