/*
 * Declares a single suspending repository query keyed by content id, content type and a boolean
 * flag.
 */
package com.valvorix.core.core_content_subscriptions.domain.repository;

import com.valvorix.common.common_models.domain.ContentType;

import kotlin.coroutines.Continuation;

public interface ContentSubscriptionsRepository {
    Object isSubscribed(String contentId, ContentType contentType, boolean subscribe, Continuation continuation);
}
