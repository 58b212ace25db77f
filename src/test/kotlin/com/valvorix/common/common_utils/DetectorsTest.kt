/*
 * Tests two device-dependent helpers from a freshly built app component. The shake detector is
 * driven by accelerometer readings injected through Robolectric's sensor shadow. The dark-mode
 * holder is driven by the night qualifier and a system property. The shake test subscribes before
 * any reading is sent, then sends jolts given as multiples of standard gravity. The dark-mode test
 * expects the night configuration to count only once the MIUI version property is present.
 */
package com.valvorix.common.common_utils

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowSystemProperties

@RunWith(RobolectricTestRunner::class)
class DetectorsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun aSecondStrongJoltWithinHalfASecondIsAShake() = runBlocking {
        val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        val sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)
        // The sensor is added to the shadow manager before start(), so it exists when the detector
        // registers its listener. sendSensorEventToListeners reaches only listeners that are
        // already registered.
        shadowOf(sensorManager).addSensor(sensor)
        val detector = buildAppComponent().shakeDetector
        detector.start()
        // UNDISPATCHED runs the collector up to its first suspension at once, so it is subscribed
        // before the first jolt. The 5 s timeout turns a missing shake into a failure instead of a
        // hang.
        val shake = async(start = CoroutineStart.UNDISPATCHED) { withTimeout(5_000) { detector.observeShakes().first() } }
        // Each jolt is one x-axis reading of g times standard gravity. jolt(3f) is about 29.4
        // m/s², while jolt(1f) equals resting gravity.
        val jolt = { g: Float ->
            shadowOf(sensorManager).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(sensor).setValues(floatArrayOf(g * SensorManager.GRAVITY_EARTH, 0f, 0f)).build(),
            )
        }

        jolt(1f) // at rest: not counted
        jolt(3f) // first jolt: count 1, no shake yet
        assertFalse(shake.isCompleted)
        Thread.sleep(300) // the listener reads the wall clock
        jolt(3f) // second jolt 300 ms later: count 2

        assertEquals(Unit, shake.await())
        detector.dispose()
    }

    @Test
    fun darkModeFollowsTheNightConfigurationOnMiuiOnly() {
        RuntimeEnvironment.setQualifiers("+night")
        val plain = buildAppComponent().darkMode
        plain.updateDarkMode(context.resources)
        assertFalse(plain.isDarkMode)

        // A new component is built after the override, so its dark-mode holder sees the version
        // property. The first holder, built without the property, reported light mode despite the
        // +night qualifier.
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V140")
        val miui = buildAppComponent().darkMode
        miui.updateDarkMode(context.resources)
        assertTrue(miui.isDarkMode)
    }
}
