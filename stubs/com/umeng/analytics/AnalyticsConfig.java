// Small replacement for Umeng analytics' settings (its served versions lack setAppkey and setChannel).
package com.umeng.analytics;

public class AnalyticsConfig {
    static String appkey;
    static String channel;
    static boolean encrypt;

    public static void setAppkey(String key) {
        appkey = key;
    }

    public static void setChannel(String name) {
        channel = name;
    }

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }
}
