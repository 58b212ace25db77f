/*
 * Comment data operations, declared as Kotlin suspend functions seen from Java: each takes a
 * trailing Continuation and returns Object, which is either the result or the coroutine suspension
 * marker. Comments are loaded per parent content with a source URL, a sort type and an after
 * cursor for paging. Delete, get and like each act on one comment id, and updateTimestamp pairs an
 * id with a long timestamp.
 */
package com.valvorix.feature.feature_profile.domain.repository;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.comments.CurrentUserDiscussionsData;
import com.valvorix.common.common_models.domain.comments.DiscussionCommentsData;
import com.valvorix.common.common_models.domain.comments.DiscussionMainInfoData;
import com.valvorix.common.common_models.domain.comments.ParentContentModel;
import com.valvorix.common.common_models.domain.comments.SortType;

import kotlin.coroutines.Continuation;

public interface DiscussionsRepository {

    Object loadComments(
            ParentContentModel parentContentModel,
            String sourceUrl,
            SortType sortType,
            String after,
            Continuation<? super Result2<DiscussionCommentsData>> continuation);

    Object deleteComment(String commentId, Continuation<? super Result2<Integer>> continuation);

    Object getComment(String commentId, Continuation<? super Result2<DiscussionMainInfoData>> continuation);

    Object likeComment(String commentId, Continuation<? super Result2<CurrentUserDiscussionsData>> continuation);

    Object updateTimestamp(String id, long timestamp, Continuation<? super Result2<String>> continuation);

}
