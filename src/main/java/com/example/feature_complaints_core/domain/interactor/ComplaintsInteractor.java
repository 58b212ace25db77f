/*
 * Declares the single complaints action, makeComplaint, which takes a Continuation and returns
 * Object, the Java view of a Kotlin suspend function. DefaultImpls lets Java callers leave out
 * parentId and commentParentContentType by setting mask bits, which become null before the call is
 * delegated.
 */
package com.example.feature_complaints_core.domain.interactor;

import com.valvorix.common.common_models.domain.ContentType;

import kotlin.coroutines.Continuation;

public interface ComplaintsInteractor {
    Object makeComplaint(String contentId, ContentType contentType, String parentId,
            ContentType commentParentContentType, String message, Continuation continuation);

    abstract class DefaultImpls {
        // Fills in the Kotlin default arguments selected by the bit mask.
        public static Object makeComplaint$default(ComplaintsInteractor interactor, String contentId,
                ContentType contentType, String parentId, ContentType commentParentContentType, String message,
                Continuation continuation, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: makeComplaint");
            } else {
                // Bit 4 is the third argument, parentId, and bit 8 is the fourth; mask 12 nulls
                // both, while mask 4 keeps the passed content type.
                if ((mask & 4) != 0) {
                    parentId = null;
                }

                if ((mask & 8) != 0) {
                    commentParentContentType = null;
                }

                return interactor.makeComplaint(contentId, contentType, parentId, commentParentContentType, message, continuation);
            }
        }
    }
}
