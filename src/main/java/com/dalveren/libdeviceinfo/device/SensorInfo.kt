/*
 * Reports the latest ambient light and proximity readings as strings. startListening registers
 * this object for both sensors, with callbacks delivered on one background thread. onSensorChanged
 * overwrites the volatile fields, and the getters read them from any thread. stopListening removes
 * both registrations.
 */
package com.dalveren.libdeviceinfo.device

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Handler
import android.os.HandlerThread
import androidx.annotation.WorkerThread

@WorkerThread
internal class SensorInfo(context: Context) : SensorEventListener {

    private var sensorManager: SensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    /**
     * Both readings stay at -1.0 until the first event for that sensor arrives, so the getters
     * return "-1.0" before any data.
     */
    @Volatile private var lightValue: Float
    @Volatile private var proximityValue: Float

    fun getLightValue() = lightValue.toString()
    fun getProximityValue() = proximityValue.toString()

    init {
        lightValue = -1.0F
        proximityValue = -1.0F
    }

    @WorkerThread
    fun startListening() {
        // Events arrive on the shared background looper, not on the calling thread.
        val handler = Handler(handlerThread.looper)
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT), SensorManager.SENSOR_DELAY_NORMAL, handler)
        sensorManager.registerListener(this,
                sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY), SensorManager.SENSOR_DELAY_NORMAL, handler)
    }

    fun stopListening() {
        // Passing only the listener removes its registrations for all sensors at once.
        sensorManager.unregisterListener(this)
    }

    private companion object {
        /**
         * Created and started on first use, then shared by every SensorInfo instance.
         */
        val handlerThread: HandlerThread by lazy {
            HandlerThread(SensorInfo::class.java.simpleName).apply { start() }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onSensorChanged(event: SensorEvent?) {
        // Null events are ignored, leaving the last reading in place.
        event ?: return

        when (event.sensor.type) {
            Sensor.TYPE_LIGHT -> {
                // The first element of the values array is the sensor's reading; other sensor
                // types are ignored.
                lightValue = event.values[0]
            }
            Sensor.TYPE_PROXIMITY -> {
                proximityValue = event.values[0]
            }
        }
    }
}
