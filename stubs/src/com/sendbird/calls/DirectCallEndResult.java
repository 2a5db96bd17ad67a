// Stand-in for the Sendbird Calls SDK (com.sendbird.calls), which no registry serves: only the
// members the app calls.
package com.sendbird.calls;

public enum DirectCallEndResult { NONE, COMPLETED, CANCELED, TIMED_OUT, NO_ANSWER, DECLINED, CONNECTION_LOST }
