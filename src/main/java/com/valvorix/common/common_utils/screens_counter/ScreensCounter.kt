/*
 * Declares a screen counter that can be reset, told through a suspending call that a screen was
 * shown, and observed per flag. The flag defaults to false.
 */
package com.valvorix.common.common_utils.screens_counter

import kotlinx.coroutines.flow.Flow

interface ScreensCounter {
    fun reset()

    suspend fun screenShown(flag: Boolean = false)

    fun observeScreensCount(flag: Boolean): Flow<Int>
}
