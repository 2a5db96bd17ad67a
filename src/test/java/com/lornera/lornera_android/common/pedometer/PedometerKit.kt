package com.lornera.lornera_android.common.pedometer

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import com.lornera.lornera_android.AppDriver
import com.lornera.lornera_android.core.room.StepDatabase
import com.lornera.lornera_android.core.service.PedometerService
import com.lornera.lornera_android.startProviders
import com.lornera.lornera_android.utils.PreferenceUtils
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor
import standin.server.StandInServer
import standin.server.State

/** A signed-in user of the pedometer, and its service counting a step sensor, as the phone would have them. */
object PedometerKit {
    private val app get() = AppDriver.app

    /** Signs in a user of [userType] on empty step tables; [on] is the pedometer switch, [allowed] the activity permission. */
    fun user(server: StandInServer, userType: Int, on: Boolean = true, allowed: Boolean = true): State.User {
        AppDriver.startProviders()
        // The database outlives a test (a static instance): each test starts from empty tables.
        kotlin.concurrent.thread { StepDatabase.getInstance(app).clearAllTables() }.join()
        val user = AppDriver.signIn(server, userType)
        PreferenceUtils.putInt(app, "userIdx", user.idx)
        PreferenceUtils.putBoolean(app, "usePedometerKey", on)
        if (allowed) shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        else shadowOf(app).denyPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        return user
    }

    private val sensors get() = shadowOf(app.getSystemService(Context.SENSOR_SERVICE) as SensorManager)

    /** Gives the phone a step counter. */
    fun stepSensor(): Sensor = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER).also { sensors.addSensor(it) }

    /** Starts the pedometer service on a step counter (screens bind to it) and walks [steps] steps today. */
    fun walk(steps: Int): ServiceController<PedometerService> {
        val counter = stepSensor()
        val controller = Robolectric.buildService(PedometerService::class.java).create().startCommand(0, 1)
        val service = controller.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, PedometerService::class.java), service.onBind(Intent(app, PedometerService::class.java)))
        AppDriver.idleUntil { sensors.hasListener(service) }
        // the first value is the sensor's baseline
        for (value in listOf(1000, 1000 + steps)) sensors.sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(counter).setValues(floatArrayOf(value.toFloat())).build())
        AppDriver.idleUntil { service.getStepCount() == steps }
        return controller
    }
}
