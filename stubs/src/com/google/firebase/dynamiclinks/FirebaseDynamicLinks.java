// Stand-in for Firebase Dynamic Links (com.google.firebase.dynamiclinks), whose served 18.0.0 lacks
// getUtmParameters(): only the members the app calls. The link is the Uri the app was opened with, when it is
// on the app's dynamic-link domain.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks instance = new FirebaseDynamicLinks();

    private FirebaseDynamicLinks() {}

    public static FirebaseDynamicLinks getInstance() {
        return instance;
    }

    /** The domain of the app's dynamic links: the https host of MainActivity's intent filter in the app's manifest. */
    static final String DOMAIN = "app.onelink-domain.example";

    /** A task with the intent's data Uri as the link, or with null when the intent has none or it is no dynamic link. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        return getDynamicLink(intent == null ? null : intent.getData());
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        boolean dynamic = dynamicLinkUri != null && "https".equals(dynamicLinkUri.getScheme()) && DOMAIN.equals(dynamicLinkUri.getHost());
        return Tasks.forResult(dynamic ? new PendingDynamicLinkData(dynamicLinkUri) : null);
    }
}
