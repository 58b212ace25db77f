/*
 * Loads comment data for a piece of content, given its parent model, a comment id and a sort
 * order. It is a Kotlin suspend call: the returned Object is either the Result2 or a suspension
 * marker, with the value then delivered through the continuation. DefaultImpls.execute$default
 * lets callers omit the sort order.
 */
package com.valvorix.feature.feature_profile.domain.interactor.discussions;

import com.valvorix.common.common_models.domain.comments.SortType;
import com.valvorix.common.common_models.domain.comments.ParentContentModel;
import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.comments.DiscussionCommentsData;
import kotlin.coroutines.Continuation;

public interface GetCommentsInteractor {
    Object execute(String contentId, ParentContentModel parentContentModel, String commentId, SortType sortType, Continuation<? super Result2<DiscussionCommentsData>> continuation);

    public abstract class DefaultImpls {

        // Applies the Kotlin default argument for each bit set in mask.
        public static Object execute$default(GetCommentsInteractor getCommentsInteractor, String contentId, ParentContentModel parentContentModel, String commentId, SortType sortType, Continuation continuation, int mask, Object handler) {
            // A non-null handler stops the call with UnsupportedOperationException before any
            // loading starts.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            }
            // Bit 8 of mask marks sortType as omitted: mask 8 forces SortType.AT_FIRST, while mask
            // 0 keeps the passed value. No other bit changes anything here.
            if ((mask & 8) != 0) {
                sortType = SortType.AT_FIRST;
            }
            return getCommentsInteractor.execute(contentId, parentContentModel, commentId, sortType, continuation);
        }
    }
}
