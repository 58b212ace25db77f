package com.valvorix.feature_post_editor.presentation.domain;

import kotlin.coroutines.Continuation;

public interface PostPublisher {
    /**
     * Suspend function called from Java. It returns either the result or the coroutine suspension
     * marker.
     */
    Object publishPost(String html, Continuation continuation);
}
