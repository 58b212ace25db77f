package com.valvorix.feature.feature_profile.domain.interactor.edit;

import com.valvorix.common.common_models.domain.user.UserInfoModel;
import kotlin.coroutines.Continuation;

/**
 * Suspend call taking the whole UserInfoModel to be saved.
 */
public interface SaveProfileInteractor {
    Object execute(UserInfoModel userInfoModel, Continuation continuation);
}
