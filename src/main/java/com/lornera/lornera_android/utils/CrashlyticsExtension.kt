package com.lornera.lornera_android.utils

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Records a non-fatal exception with custom keys. The served Crashlytics has no two-argument
 * recordException, so the keys are set first and the exception is recorded after them.
 */
fun FirebaseCrashlytics.recordException(throwable: Throwable, keysAndValues: CustomKeysAndValues) {
    setCustomKeys(keysAndValues)
    recordException(throwable)
}
