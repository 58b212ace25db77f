/*
 * Suspending premium check; onlyAutoRenewing defaults to false, so a plain execute() call passes
 * false.
 */
package com.valvorix.common.common_bl.subscriptions.domain

import com.valvorix.common.common_models.domain.Result2

interface HasUserActivePremiumInteractor {
    suspend fun execute(onlyAutoRenewing: Boolean = false): Result2<Boolean>
}
