// Stand-in for the maker's SDK yc.com.sdk install statistics (an outside statistics service, not rebuilt): sends nothing.
package yc.com.sdk.core;

import java.util.Map;

public class StatsReporter {
    public static void setPublicKey(String key) {
    }

    public static void report(Map<String, String> parameters) {
    }
}
