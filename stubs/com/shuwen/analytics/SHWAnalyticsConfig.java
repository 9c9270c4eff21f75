// Stand-in for the Shuwen analytics SDK's settings, which no registry serves.
package com.shuwen.analytics;

public class SHWAnalyticsConfig {

    boolean printLog;

    public static class Builder {
        private SHWAnalyticsConfig config = new SHWAnalyticsConfig();

        // No server is contacted: the address goes unused.
        public Builder logServer(String logServer) {
            return this;
        }

        public Builder printLog(boolean printLog) {
            config.printLog = printLog;
            return this;
        }

        public SHWAnalyticsConfig build() {
            return config;
        }
    }
}
