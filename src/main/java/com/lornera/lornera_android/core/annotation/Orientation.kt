/*
 * Declares a marker annotation with no values, kept at runtime, for value parameters and
 * properties.
 */
package com.lornera.lornera_android.core.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.PROPERTY
)
annotation class Orientation
