/*
 * Stand-in for the Elvoro Cloud SDK (see ElvoroCloud): queues one device's log chunks and uploads
 * them, a batch per request, to POST {base}/elvoro/chunks?serial=..&api_key=.. as a sequence of
 * (4-byte big-endian length, bytes) records. A chunk leaves the queue only once the server has
 * accepted it; a failed upload is retried with a doubling delay.
 */
package com.elvoro.cloud.sdk;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * send schedules sendAll on the client's executor. sendAll peeks up to 32 chunks and uploads them
 * as one request. Only after that succeeds does it remove that many from the head and add them to
 * the sent count, looping until a peek is empty. Queue calls hold the queue's lock, so addChunks
 * may run between a peek and its remove. A failed upload reschedules the loop after 1 s, 2 s, 4 s
 * and so on, capped at 300 s. A shut-down executor leaves the chunks queued.
 */
public final class ChunkSender {

    private static final int BATCH_SIZE = 32;
    private static final long FIRST_RETRY_DELAY_MILLIS = 1000;
    private static final long MAX_RETRY_DELAY_MILLIS = 5 * 60 * 1000;

    private final ElvoroCloud elvoroCloud;
    private final ChunkQueue chunkQueue;
    private final String deviceSerialNumber;

    private ChunkSender(ElvoroCloud elvoroCloud, ChunkQueue chunkQueue, String deviceSerialNumber) {
        this.elvoroCloud = elvoroCloud;
        this.chunkQueue = chunkQueue;
        this.deviceSerialNumber = deviceSerialNumber;
    }

    public void addChunks(List<byte[]> chunks) {
        synchronized (chunkQueue) {
            chunkQueue.add(chunks);
        }
    }

    /** Uploads the queued chunks in the background and reports the outcome to callback. */
    public void send(SendChunksCallback callback) {
        submit(callback, 0, 0, FIRST_RETRY_DELAY_MILLIS);
    }

    private void submit(SendChunksCallback callback, int sent, long delay, long nextDelay) {
        try {
            elvoroCloud.executor.schedule(() -> sendAll(callback, sent, nextDelay), delay,
                    TimeUnit.MILLISECONDS);
        } catch (RejectedExecutionException e) {
            ElvoroCloud.log(ElvoroCloud.LogLevel.WARN, "client deinitialised, chunks kept queued");
        }
    }

    private void sendAll(SendChunksCallback callback, int sent, long retryDelay) {
        while (true) {
            List<byte[]> batch;
            synchronized (chunkQueue) {
                batch = chunkQueue.peek(BATCH_SIZE);
            }
            if (batch.isEmpty()) {
                callback.onQueueEmpty(sent);
                return;
            }
            try {
                upload(batch);
            } catch (IOException e) {
                ElvoroCloud.log(ElvoroCloud.LogLevel.WARN, "upload failed: " + e);
                callback.onRetryAfterDelay(retryDelay, sent, e);
                submit(callback, sent, retryDelay, Math.min(retryDelay * 2, MAX_RETRY_DELAY_MILLIS));
                return;
            }
            synchronized (chunkQueue) {
                chunkQueue.remove(batch.size());
            }
            sent += batch.size();
            ElvoroCloud.log(ElvoroCloud.LogLevel.VERBOSE, "sent " + batch.size() + " chunks");
        }
    }

    private void upload(List<byte[]> batch) throws IOException {
        String base = ElvoroCloud.baseUrl();
        if (base == null) {
            throw new IOException("no upload server set (elvoro.base_url)");
        }
        URL url = new URL((base.endsWith("/") ? base : base + "/") + "elvoro/chunks?serial="
                + URLEncoder.encode(deviceSerialNumber, "UTF-8")
                + "&api_key=" + URLEncoder.encode(elvoroCloud.apiKey, "UTF-8"));
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream records = new DataOutputStream(body);
        for (byte[] chunk : batch) {
            records.writeInt(chunk.length);
            records.write(chunk);
        }
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            try (OutputStream out = connection.getOutputStream()) {
                body.writeTo(out);
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("server answered " + code);
            }
        } finally {
            connection.disconnect();
        }
    }

    public static final class Builder {
        private ElvoroCloud elvoroCloud;
        private ChunkQueue chunkQueue;
        private String deviceSerialNumber;

        public Builder setElvoroCloud(ElvoroCloud elvoroCloud) {
            this.elvoroCloud = elvoroCloud;
            return this;
        }

        public Builder setChunkQueue(ChunkQueue chunkQueue) {
            this.chunkQueue = chunkQueue;
            return this;
        }

        public Builder setDeviceSerialNumber(String deviceSerialNumber) {
            this.deviceSerialNumber = deviceSerialNumber;
            return this;
        }

        public ChunkSender build() {
            if (elvoroCloud == null || chunkQueue == null || deviceSerialNumber == null) {
                throw new IllegalStateException("ElvoroCloud, chunk queue and serial number are required");
            }
            return new ChunkSender(elvoroCloud, chunkQueue, deviceSerialNumber);
        }
    }
}
