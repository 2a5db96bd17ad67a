// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.android), which no registry serves: only the
// members the app calls.
package com.sendbird.android.exception

class SendbirdException(message: String?, val code: Int = 0) : Exception(message)
