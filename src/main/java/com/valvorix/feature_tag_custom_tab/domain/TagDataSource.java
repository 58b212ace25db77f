/*
 * Kotlin coroutine-style contract, with a Continuation argument and an Object result, for fetching
 * remote tags by tag id and tab id.
 */
package com.valvorix.feature_tag_custom_tab.domain;

import kotlin.coroutines.Continuation;

public interface TagDataSource {
    Object fetchRemoteTags(String tagId, String tabId, Continuation continuation);
}
