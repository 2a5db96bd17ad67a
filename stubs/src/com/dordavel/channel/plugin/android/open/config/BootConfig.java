// Stand-in for the Channel.io SDK as this app names it (com.dordavel.channel.plugin.android), which no
// registry serves: only the members the app calls.
package com.dordavel.channel.plugin.android.open.config;

import com.dordavel.channel.plugin.android.open.model.Profile;

public class BootConfig {
    private final String pluginKey;
    private String memberId;
    private Profile profile;

    private BootConfig(String pluginKey) {
        this.pluginKey = pluginKey;
    }

    public static BootConfig create(String pluginKey) {
        return new BootConfig(pluginKey);
    }

    public BootConfig setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public BootConfig setProfile(Profile profile) {
        this.profile = profile;
        return this;
    }

    public String getPluginKey() { return pluginKey; }
    public String getMemberId() { return memberId; }
    public Profile getProfile() { return profile; }
}
