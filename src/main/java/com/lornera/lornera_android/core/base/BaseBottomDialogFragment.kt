package com.lornera.lornera_android.core.base

// The bottom dialogs extend BaseBottomSheetDialogFragment under this name.
typealias BaseBottomDialogFragment<T> = BaseBottomSheetDialogFragment<T>
