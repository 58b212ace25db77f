/*
 * Deletes a discussion by id as a Kotlin suspend call whose Result2 carries an Integer.
 */
package com.valvorix.feature.feature_profile.domain.interactor.discussions;

import com.valvorix.common.common_models.domain.Result2;
import kotlin.coroutines.Continuation;

public interface DeleteDiscussionInteractor {
    Object execute(String id, Continuation<? super Result2<Integer>> continuation);
}
