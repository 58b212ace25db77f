package com.valvorix.core.core_network.type

import com.apollographql.apollo.api.Optional

/**
 * Chat id plus pagination, which has no default and must be passed.
 */
data class HistoryMessagesInput(
    val chatId: String,
    val pagination: Optional<PaginationInput?>,
)
