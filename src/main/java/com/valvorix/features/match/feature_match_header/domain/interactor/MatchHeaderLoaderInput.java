/*
 * Declares a single suspending load of the match header by match id.
 */
package com.valvorix.features.match.feature_match_header.domain.interactor;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.match_new.MatchHeaderData;
import kotlin.coroutines.Continuation;

public interface MatchHeaderLoaderInput {

    Object loadMatchHeader(String id, Continuation<? super Result2<MatchHeaderData>> continuation);
}
