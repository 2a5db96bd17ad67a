/*
 * Both shadowed factory methods return the same kind of dynamic proxy, so the app's location task
 * completes with whatever fix was set through Robolectric's LocationManager shadow before the
 * call.
 */
package com.lornera.lornera_android.sitter.commute_record

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.lang.reflect.Proxy

/**
 * Play services' fused location has no Play services to ask under Robolectric: its client answers
 * getCurrentLocation with the device's GPS fix from Robolectric's location shadows
 * (ShadowLocationManager.simulateLocation). Use with instrumentedPackages "com.google.android.gms.location".
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        /**
         * The Activity overload only delegates to the Context one, so both entry points behave
         * alike.
         */
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient =
            getFusedLocationProviderClient(activity as Context)

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                check(method.name == "getCurrentLocation") { "not stood in: ${method.name}" }
                // The application context is used, so the fix comes from the same LocationManager
                // that the tests reach through shadowOf.
                val manager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                // Tasks.forResult gives an already completed task; when no GPS fix has been set,
                // its result is null.
                Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
            } as FusedLocationProviderClient
    }
}
