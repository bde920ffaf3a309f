// Stand-in for the InMobi ad SDK's entry point; the ad service is not here.
package com.inmobi.sdk;

import android.content.Context;

public final class InMobiSdk {
    public enum LogLevel { NONE, ERROR, DEBUG }

    public static void setLogLevel(LogLevel level) {
    }

    public static void init(Context context, String accountId) {
    }
}
