package com.valvorix.feature.feature_profile.domain.interactor.user;

import com.valvorix.common.common_models.domain.posts.PostStatus;
import com.valvorix.common.common_models.domain.user.UserInfoModel;
import kotlin.coroutines.Continuation;

/**
 * The profile interactor factories draw this from a provider. Every method is a suspend call whose
 * Object is the result or the suspension marker.
 */
public interface UserActions {
    Object loadUser(String userId, Continuation continuation);

    Object loadPostsByStatus(PostStatus postStatus, Continuation continuation);

    Object loadCurrentUser(Continuation continuation);

    Object loadPage(int page, int pageSize, Continuation continuation);

    Object updateUser(UserInfoModel userInfoModel, Continuation continuation);

    Object deleteUser(String userId, Continuation continuation);

    /**
     * Takes the old password first and the new one second.
     */
    Object changePassword(String oldPassword, String newPassword, Continuation continuation);

    Object loadUserPosts(String userId, int page, int pageSize, PostStatus postStatus, Continuation continuation);

    Object logout(Continuation continuation);
}
