package com.valvorix.feature.feature_profile.domain.interactor.user;

import com.valvorix.common.common_models.domain.posts.PostStatus;
import kotlin.coroutines.Continuation;

/**
 * Arguments go in the order userId, page, pageSize, postStatus; nothing here checks page bounds.
 */
public interface GetUserPostsInteractor {
    Object execute(String userId, int page, int pageSize, PostStatus postStatus, Continuation continuation);
}
