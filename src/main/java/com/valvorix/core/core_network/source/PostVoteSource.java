package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.ContentType;

import kotlin.coroutines.Continuation;

/**
 * Two ContentType arguments; only their position separates contentType from limit.
 */
public interface PostVoteSource {
    Object submitPostVote(String requestModel, ContentType contentType, String requestHeader, ContentType limit, String type, Continuation continuation);
}
