/*
 * Kotlin coroutine-style tag fetch by tag id and tab id; instances come from TagRepositoryFactory.
 */
package com.valvorix.feature_tag_custom_tab.domain;

import kotlin.coroutines.Continuation;

public interface TagRepository {
    Object fetchTags(String tagId, String tabId, Continuation continuation);
}
