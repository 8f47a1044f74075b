/*
 * Stand-in for the Elvoro Cloud SDK (com.elvoro.cloud.sdk), which is not available here: a small
 * replacement with only the members the app calls. It sends device log chunks to the app's
 * replacement server (stubs, standin.AstroServer) at the URL that the system property
 * elvoro.base_url names, or else astro.base_url.
 */
package com.elvoro.cloud.sdk;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The client that chunk senders upload through; one thread does every upload. */
public final class ElvoroCloud {

    public enum LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

    private static volatile LogLevel minLogLevel = LogLevel.INFO;

    final String apiKey;
    final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "elvoro-upload");
        thread.setDaemon(true);
        return thread;
    });

    private ElvoroCloud(String apiKey) {
        this.apiKey = apiKey;
    }

    public static void setMinLogLevel(LogLevel level) {
        minLogLevel = level;
    }

    static void log(LogLevel level, String message) {
        if (level.ordinal() >= minLogLevel.ordinal()) {
            System.out.println("ElvoroCloud " + level + ": " + message);
        }
    }

    /** Base URL of the upload server, or null when no setting names one. */
    static String baseUrl() {
        return System.getProperty("elvoro.base_url", System.getProperty("astro.base_url"));
    }

    /** Stops uploads, including pending retries, of every sender built on this client. */
    public void deinit() {
        executor.shutdownNow();
    }

    public static final class Builder {
        private String apiKey;

        public Builder setApiKey(String apiKey) {
            this.apiKey = apiKey;
            return this;
        }

        public ElvoroCloud build() {
            if (apiKey == null) {
                throw new IllegalStateException("API key not set");
            }
            return new ElvoroCloud(apiKey);
        }
    }
}
