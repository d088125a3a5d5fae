package yc.com.socialWork;

import server.ApiServer;

/** Starts the backend stand-in (stubs/server) once per JVM and points the app at it; call before the first request. */
public final class Backend {
    private Backend() {}

    /**
     * Synchronized so parallel callers do not start the server concurrently; the URL is placed in
     * api.base.url on every call.
     */
    public static synchronized String start() {
        String url = ApiServer.start();
        System.setProperty("api.base.url", url);
        return url;
    }
}
