/*
 * Converts accelerometer events into a running shake count for onShake, using total acceleration
 * in multiples of Earth gravity.
 */
package com.valvorix.common.common_utils.detectiton.shake_detector.impl

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

class ShakeListener(
    private var onShake: (Int) -> Unit,
) : SensorEventListener {
    private var lastShakeTime: Long = 0
    private var shakeCount = 0

    override fun onSensorChanged(event: SensorEvent) {
        val threshold = 2.7f
        val gravity = SensorManager.GRAVITY_EARTH
        val (x, y, z) = event.values
        val gX = x / gravity
        val gY = y / gravity
        val gZ = z / gravity
        // At rest this magnitude is about 1, so only readings above 2.7 g count as shakes.
        val gForce = sqrt(gX * gX + gY * gY + gZ * gZ)

        if (gForce > threshold) {
            val now = System.currentTimeMillis()

            // Readings within 250 ms of the last counted shake are dropped, so one jerk yields one
            // count.
            if (lastShakeTime + SHAKE_TIME_SHIFT_IN_MILLIS > now) return

            // A gap over 500 ms restarts the count. For example, shakes at 0, 300 and 600 ms give
            // counts 1, 2 and 3, and a next one at 1200 ms gives 1.
            if (lastShakeTime + RESET_TIME_LIMIT_IN_MILLIS < now) shakeCount = 0

            lastShakeTime = now
            shakeCount++
            onShake(shakeCount)
        }
    }

    override fun onAccuracyChanged(
        sensor: Sensor,
        accuracy: Int,
    ) { /* no-op */ }

    companion object {
        private const val SHAKE_TIME_SHIFT_IN_MILLIS = 250L
        private const val RESET_TIME_LIMIT_IN_MILLIS = 500L
    }
}
