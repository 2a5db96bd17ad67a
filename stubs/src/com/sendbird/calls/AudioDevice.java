// Stand-in for the Sendbird Calls SDK (com.sendbird.calls), which no registry serves: only the
// members the app calls.
package com.sendbird.calls;

public enum AudioDevice { EARPIECE, SPEAKERPHONE, WIRED_HEADSET, BLUETOOTH }
