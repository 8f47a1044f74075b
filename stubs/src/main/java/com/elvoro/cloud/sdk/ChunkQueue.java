/*
 * Stand-in for the Elvoro Cloud SDK (see ElvoroCloud): the queue a ChunkSender takes its chunks
 * from. The app supplies its own, persisted implementation.
 */
package com.elvoro.cloud.sdk;

import java.util.List;

public interface ChunkQueue {
    void add(List<byte[]> chunks);

    /** Up to max chunks from the head of the queue, left in place. */
    List<byte[]> peek(int max);

    /** Drops count chunks from the head of the queue. */
    void remove(int count);

    int size();
}
