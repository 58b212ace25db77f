package com.valvorix.feature_post_editor.presentation.domain;

import kotlin.coroutines.Continuation;

public interface PostDraftStore {
    /**
     * Both methods are suspend functions. Callers pass a Continuation and may get the suspension
     * marker back instead of a value.
     */
    Object loadDraft(Continuation continuation);

    Object saveDraft(String draft, Continuation continuation);
}
