package com.lornera.lornera_android.utils

import com.google.firebase.crashlytics.CustomKeysAndValues
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * The served Crashlytics has no recordException(Throwable, CustomKeysAndValues): the keys are set
 * first, then the exception is recorded with them.
 */
fun FirebaseCrashlytics.recordException(throwable: Throwable, keysAndValues: CustomKeysAndValues) {
    setCustomKeys(keysAndValues)
    recordException(throwable)
}
