// Stand-in for the Channel.io SDK as this app names it (com.dordavel.channel.plugin.android), which no
// registry serves: only the members the app calls.
package com.dordavel.channel.plugin.android.open.model;

public class User {
    private final String memberId;
    private final Profile profile;

    public User(String memberId, Profile profile) {
        this.memberId = memberId;
        this.profile = profile;
    }

    public String getMemberId() { return memberId; }
    public Profile getProfile() { return profile; }
}
