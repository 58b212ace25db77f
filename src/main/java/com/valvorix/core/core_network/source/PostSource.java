package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.match.ShortTeaserMatchModel;
import com.valvorix.common.common_models.domain.match.TeaserMatchModel;
import com.valvorix.common.common_models.domain.match_new.Match;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending match teaser calls (MatchesNetworkSourceImpl); each Object result may be the
 * suspension marker. loadPost: a team's teasers, loadPostComments: the popular ones (by locale),
 * loadPostLikes: a match's short info, deletePost: a player's club's teasers, updatePost: a team's
 * short teasers, reportPost: a tournament's teasers; the second string is the locale.
 */
public interface PostSource {
    Object loadPost(String id, String locale, Continuation<? super List<TeaserMatchModel>> continuation);

    Object loadPostComments(String requestModel, Continuation<? super List<ShortTeaserMatchModel>> continuation);

    Object loadPostLikes(String requestModel, Continuation<? super Match> continuation);

    Object deletePost(String id, String requestModel, Continuation<? super List<TeaserMatchModel>> continuation);

    Object updatePost(String text, String requestModel, Continuation<? super List<ShortTeaserMatchModel>> continuation);

    Object reportPost(String requestModel, String requestHeader, Continuation<? super List<TeaserMatchModel>> continuation);
}
