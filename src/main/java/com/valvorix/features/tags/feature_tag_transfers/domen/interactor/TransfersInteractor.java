/*
 * Loads one page of transfers for a tag; Kotlin callers use it as a suspend function.
 */
package com.valvorix.features.tags.feature_tag_transfers.domen.interactor;

import kotlin.coroutines.Continuation;

public interface TransfersInteractor {
    Object loadTransfers(String tagId, int page, int pageSize, Continuation continuation);
}
