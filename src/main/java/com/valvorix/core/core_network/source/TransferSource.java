package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls; the single-transfer lookups take only transferId, while the list calls also
 * take locale.
 */
public interface TransferSource {
    Object loadTransfers(String requestModel, String locale, Continuation continuation);

    Object loadTransferById(String transferId, Continuation continuation);

    Object loadTransferStatus(String transferId, Continuation continuation);

    Object loadTransfersByClub(String id, String locale, Continuation continuation);

    Object loadTransfersByPlayer(String id, String locale, Continuation continuation);
}
