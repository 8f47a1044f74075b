package com.peltedex.scorpius.headset.carbonite.old.elvoro

import com.elvoro.cloud.sdk.ChunkQueue
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.EOFException
import java.io.File

/**
 * Chunk queue kept in a file, so that chunks not yet uploaded survive a restart of the app. The
 * file holds the chunks in order, each as a 4-byte length followed by its bytes.
 */
class PersistentChunkQueue(private val file: File) : ChunkQueue {

    private val chunks: MutableList<ByteArray> = read()

    @Synchronized
    override fun add(chunks: List<ByteArray>) {
        this.chunks.addAll(chunks)
        write()
    }

    @Synchronized
    override fun peek(max: Int): List<ByteArray> = chunks.take(max)

    @Synchronized
    override fun remove(count: Int) {
        repeat(minOf(count, chunks.size)) { chunks.removeAt(0) }
        write()
    }

    @Synchronized
    override fun size(): Int = chunks.size

    private fun read(): MutableList<ByteArray> {
        val list = mutableListOf<ByteArray>()
        if (!file.exists()) return list
        DataInputStream(file.inputStream().buffered()).use { input ->
            try {
                while (true) {
                    val chunk = ByteArray(input.readInt())
                    input.readFully(chunk)
                    list.add(chunk)
                }
            } catch (e: EOFException) {
                // End of the file; a record cut short by a crash is dropped.
            }
        }
        return list
    }

    private fun write() {
        val temp = File(file.path + ".tmp")
        DataOutputStream(temp.outputStream().buffered()).use { output ->
            chunks.forEach {
                output.writeInt(it.size)
                output.write(it)
            }
        }
        temp.renameTo(file)
    }
}
