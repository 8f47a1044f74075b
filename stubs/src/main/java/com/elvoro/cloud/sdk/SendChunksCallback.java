/*
 * Stand-in for the Elvoro Cloud SDK (see ElvoroCloud): the result callback of ChunkSender.send.
 */
package com.elvoro.cloud.sdk;

public interface SendChunksCallback {
    /** Every queued chunk was uploaded; sent counts those of this send. */
    void onQueueEmpty(int sent);

    /** An upload failed; the sender tries again after delay milliseconds. */
    void onRetryAfterDelay(long delay, int sent, Exception exception);
}
