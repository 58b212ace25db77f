/*
 * Loads a discussion page by id and a timestamp, suspending until a Result2 holding a String is
 * ready.
 */
package com.valvorix.feature.feature_profile.domain.interactor.discussions;

import com.valvorix.common.common_models.domain.Result2;
import kotlin.coroutines.Continuation;

public interface LoadDiscussionPageInteractor {
    Object execute(String id, long timestamp, Continuation<? super Result2<String>> continuation);
}
