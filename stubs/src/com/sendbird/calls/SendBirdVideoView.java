// Stand-in for the Sendbird Calls SDK (com.sendbird.calls), which no registry serves: only the
// members the app calls. The view only holds the place of the video.
package com.sendbird.calls;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SendBirdVideoView extends FrameLayout {
    public SendBirdVideoView(Context context) {
        super(context);
    }

    public SendBirdVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SendBirdVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
