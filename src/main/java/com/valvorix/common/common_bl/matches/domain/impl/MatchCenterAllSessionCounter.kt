/*
 * Forwards the session increment to the repository and returns its Result2 of Unit; nothing here
 * deduplicates repeated calls.
 */
package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.IncreaseMatchCenterAllSessionCountInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/** Adds one to the stored count of all-matches sessions. */
class MatchCenterAllSessionCounter(private val repository: MatchesRepository) : IncreaseMatchCenterAllSessionCountInteractor {
    override suspend fun execute() = repository.increaseMatchCenterAllSessionCount()
}
