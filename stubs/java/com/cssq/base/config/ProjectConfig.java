/*
 * Stand-in for the maker's framework (com.cssq.base, not served): the project's ad switches and
 * the list of live activities. Ads are stand-ins, so the switches keep their plain defaults.
 */
package com.cssq.base.config;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ProjectConfig {
    public static final Config config = new Config();
    /** Set by a screen while its feed ads are to stay hidden. */
    public static boolean removeAdFeed = false;
    public static final List<Activity> activityList = new ArrayList<>();

    public static Config getConfig() {
        return config;
    }

    public static class Config {
        public boolean isMemberADFree() {
            return false;
        }

        public boolean isShowAdIcon() {
            return true;
        }

        public boolean isBlackAd() {
            return false;
        }

        public boolean hideCallShow() {
            return false;
        }

        /** Whether this ring is free of its reward video, for download or for setting. */
        public boolean isADRewordFree(String musicId, boolean isDownload) {
            return false;
        }
    }
}
