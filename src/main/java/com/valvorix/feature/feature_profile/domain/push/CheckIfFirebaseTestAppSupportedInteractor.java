/*
 * Single check with no parameters that returns a Result synchronously, with no coroutine
 * continuation.
 */
package com.valvorix.feature.feature_profile.domain.push;

import com.valvorix.common.common_models.domain.Result;

public interface CheckIfFirebaseTestAppSupportedInteractor {
    Result execute();
}
