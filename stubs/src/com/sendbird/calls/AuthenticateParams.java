// Stand-in for the Sendbird Calls SDK (com.sendbird.calls), which no registry serves: only the
// members the app calls.
package com.sendbird.calls;

public class AuthenticateParams {
    final String userId;
    String accessToken;

    public AuthenticateParams(String userId) {
        this.userId = userId;
    }

    public AuthenticateParams setAccessToken(String accessToken) {
        this.accessToken = accessToken;
        return this;
    }
}
