package com.valvorix.feature.feature_profile.domain.interactor.user;

import com.valvorix.common.common_models.domain.posts.PostStatus;
import kotlin.coroutines.Continuation;

/**
 * Suspend call that filters by one PostStatus value per call.
 */
public interface GetUserPostsByStatusInteractor {
    Object execute(PostStatus postStatus, Continuation continuation);
}
