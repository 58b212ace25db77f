/*
 * Fetches the current user's discussions data for an id through a suspend call returning Result2.
 * DefaultImpls.execute$default lets callers leave out the id.
 */
package com.valvorix.feature.feature_profile.domain.interactor.discussions;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.comments.CurrentUserDiscussionsData;
import kotlin.coroutines.Continuation;

public interface GetDiscussionsInteractor {
    Object execute(String id, Continuation<? super Result2<CurrentUserDiscussionsData>> continuation);

    public abstract class DefaultImpls {

        // Applies the Kotlin default argument for each bit set in mask.
        public static Object execute$default(GetDiscussionsInteractor getDiscussionsInteractor, String id, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            }
            // With mask 1 the passed id is discarded and the default is used before delegating;
            // with mask 0 the caller's id goes through unchanged.
            if ((mask & 1) != 0) {
                id = "";
            }
            return getDiscussionsInteractor.execute(id, continuation);
        }
    }
}
