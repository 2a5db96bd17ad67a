/*
 * Names each fragment lifecycle callback and numbers it from 0 to 13 in declaration order.
 */
package com.lornera.lornera_android.core.type

/**
 * Each type equals the entry's ordinal, so inserting or reordering entries breaks that match
 * unless every number after it is updated.
 */
enum class FragmentCallBackType(val hook: String, val type: Int) {

    PRE_ATTACHED("onFragmentPreAttached", 0),
    ATTACHED("onFragmentAttached", 1),

    PRE_CREATED("onFragmentPreCreated", 2),
    CREATED("onFragmentCreated", 3),

    ACTIVITY_CREATED("onFragmentActivityCreated", 4),

    VIEW_CREATED("onFragmentViewCreated", 5),

    STARTED("onFragmentStarted", 6),

    RESUMED("onFragmentResumed", 7),
    PAUSED("onFragmentPaused", 8),

    STOPPED("onFragmentStopped", 9),

    SAVE_INSTANCE_STATE("onFragmentSaveInstanceState", 10),

    VIEW_DESTROYED("onFragmentViewDestroyed", 11),

    DESTROYED("onFragmentDestroyed", 12),

    DETACHED("onFragmentDetached", 13)

}
