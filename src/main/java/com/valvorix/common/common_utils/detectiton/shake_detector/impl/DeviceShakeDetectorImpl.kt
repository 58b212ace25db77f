/*
 * Turns accelerometer readings into shake events. start registers a ShakeListener with the sensor
 * service, and each qualifying shake is emitted on a shared flow from the IO scope. The flow has
 * no replay, so only collectors active at emit time see a shake.
 */
package com.valvorix.common.common_utils.detectiton.shake_detector.impl

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.detectiton.shake_detector.ShakeDetector
import com.valvorix.common.common_utils.logger.Logger
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class DeviceShakeDetectorImpl(
    private val context: Context,
    private val appScopeProvider: MainDispatchers,
) : ShakeDetector {
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var shakeListener: ShakeListener? = null
    private val shakeFlow = MutableSharedFlow<Unit>()

    private fun createListener() =
        ShakeListener {
            // The listener counts shakes that come close together, so a lone jolt (count 1) is
            // ignored and the second and later ones emit.
            if (it >= 2) {
                emitShake()
            }
        }

    private fun emitShake() {
        appScopeProvider.getIo().launch {
            observeShakes().emit(Unit)
            Logger.log("Shake detected")
        }
    }

    override fun start() {
        sensorManager =
            context.getSystemService(
                Context.SENSOR_SERVICE,
            ) as? SensorManager
        accelerometer =
            sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

        // Each start makes a fresh listener whose count begins at zero. dispose unregisters only
        // the listener from the latest start.
        shakeListener = createListener()
        sensorManager?.registerListener(
            shakeListener,
            accelerometer,
            SensorManager.SENSOR_DELAY_UI,
        )
    }

    override fun dispose() {
        sensorManager?.unregisterListener(
            shakeListener,
        )
    }

    override fun observeShakes(): MutableSharedFlow<Unit> = shakeFlow
}
