/*
 * Fetches the rules as a String inside Result2 through a suspend call that takes no arguments.
 */
package com.valvorix.feature.feature_profile.domain.interactor.rules;

import com.valvorix.common.common_models.domain.Result2;
import kotlin.coroutines.Continuation;

public interface GetRulesInteractor {
    Object execute(Continuation<? super Result2<String>> continuation);
}
