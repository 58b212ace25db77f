package com.valvorix.common.common_utils.content_blocker

interface ContentBlocker {
    /** Whether content must stay blocked until the app is updated. */
    suspend fun isBlocked(): Boolean
}
