/*
 * Shakes reach observers as a flow of Unit, carrying no data.
 */
package com.valvorix.common.common_utils.detectiton.shake_detector

import kotlinx.coroutines.flow.Flow

interface ShakeDetector {
    fun start()

    fun dispose()

    fun observeShakes(): Flow<Unit>
}
