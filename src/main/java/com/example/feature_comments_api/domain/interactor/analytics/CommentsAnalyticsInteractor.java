/*
 * Declares the analytics hooks of the comments screen: one fire-and-forget call per user action,
 * each keyed by a String id, with sort changes also carrying the chosen SortType and votes
 * carrying the VoteResult.
 */
package com.example.feature_comments_api.domain.interactor.analytics;

import com.valvorix.common.common_models.domain.comments.SortType;
import com.valvorix.common.common_models.domain.vote.VoteResult;

public interface CommentsAnalyticsInteractor {
    void trackScreenOpened(String id);

    void trackReplyClick(String id);

    void trackCommentClick(String id);

    void trackEditClick(String id);

    void trackDeleteClick(String id);

    void trackSortChanged(SortType sort, String id);

    void trackLoadMore(String id);

    void trackShare(String id);

    void trackReport(String id);

    void trackVote(String commentId, VoteResult voteResult);

    void onProfileOpened(String userId);

    void onReplyClosed(String id);

    void onAdClick(String adUnitId);

    void onAdShown(String adUnitId);
}
