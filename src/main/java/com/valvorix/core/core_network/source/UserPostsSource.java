package com.valvorix.core.core_network.source;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending post feed calls; several bridges below supply null or true defaults through mask
 * bits.
 */
public interface UserPostsSource {
    Object loadUserPosts(String requestModel, int locale, int value, boolean enabled, String limit, String requestHeader, Continuation continuation);

    Object loadPostsFeedEditorial(List list, String page, int locale, int value, String source, boolean contentCategory, String tag, Continuation continuation);

    Object loadUserPostsByTag(String userId, String categoryId, String tag, int locale, int value, String requestModel, Continuation continuation);

    Object loadPostFeedWithSports(List list, String args, String requestModel, int locale, int value, boolean optionId, String requestHeader, Continuation continuation);

    Object loadPostsByTournament(String id, String locale, int value, int column, String type, Continuation continuation);

    Object loadPostsFeedPopular(List list, String page, int locale, int value, String source, boolean contentCategory, String tag, Continuation continuation);

    Object loadPostsByTeam(String teamId, String userId, int locale, int value, String type, Continuation continuation);

    Object loadPostsFeed(List list, String userId, String userList, int locale, int value, boolean tag, Boolean firstFilter, Boolean secondFilter, String requestModel, String requestHeader, Continuation continuation);

    abstract class DefaultImpls {

        // Default-argument bridges: set bits in mask mark parameters that take their default value.
        public static Object loadPostFeedWithSports$default(UserPostsSource userPostsSource, List list, String args, String requestModel, int locale, int value, boolean optionId, String requestHeader, Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call; each bridge here rejects it before reading
            // the mask.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadPostFeedWithSports");
            }
            // Mask value 2 is args, the second parameter; when set, args becomes null and every
            // other argument passes through unchanged.
            return userPostsSource.loadPostFeedWithSports(list, (mask & 2) != 0 ? null : args, requestModel, locale, value, optionId, requestHeader, continuation);
        }

        public static Object loadPostsFeed$default(UserPostsSource userPostsSource, List list, String userId, String userList, int locale, int value, boolean tag, Boolean firstFilter, Boolean secondFilter, String requestModel, String requestHeader, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadPostsFeed");
            }
            // Mask 1 nulls list, 2 nulls userId, and 0x200 (bit 9, the tenth parameter) nulls
            // requestHeader; userList, the ints and both filters always pass through.
            return userPostsSource.loadPostsFeed((mask & 1) != 0 ? null : list, (mask & 2) != 0 ? null : userId, userList, locale, value, tag, firstFilter, secondFilter, requestModel,
                    (mask & 0x200) != 0 ? null : requestHeader, continuation);
        }

        public static Object loadPostsFeedEditorial$default(UserPostsSource userPostsSource, List list, String page, int locale, int value, String source, boolean contentCategory, String tag, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadPostsFeedEditorial");
            }
            // Mask 1 nulls list and 0x10 (fifth parameter) nulls source; 0x20 (sixth) makes
            // contentCategory true, not false. page and tag are never defaulted.
            return userPostsSource.loadPostsFeedEditorial((mask & 1) != 0 ? null : list, page, locale, value, (mask & 0x10) != 0 ? null : source,
                    (mask & 0x20) != 0 ? true : contentCategory, tag, continuation);
        }

        public static Object loadPostsFeedPopular$default(UserPostsSource userPostsSource, List list, String page, int locale, int value, String source, boolean contentCategory, String tag, Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadPostsFeedPopular");
            }
            // Same mask layout and defaults as the editorial bridge: list and source become null,
            // contentCategory becomes true.
            return userPostsSource.loadPostsFeedPopular((mask & 1) != 0 ? null : list, page, locale, value, (mask & 0x10) != 0 ? null : source,
                    (mask & 0x20) != 0 ? true : contentCategory, tag, continuation);
        }
    }
}
