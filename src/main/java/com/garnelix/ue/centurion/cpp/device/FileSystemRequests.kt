/*
 * Builds the FileSystem requests that open, read, write, close, erase and size files on the
 * device. Every request names its file by one byte, the low eight bits of fileNumber, so numbers
 * above 255 wrap: 256 is sent as 0. Read and write also carry a 16-bit length. Open, write, close
 * and erase are set requests with no parser; read and size parse the reply.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.FileReadData
import com.garnelix.ue.centurion.cpp.devicedata.FileSizeData
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CPPDataUnpacker

/*
 * The requests of the FileSystem feature that CPPDevice calls, named as it calls them.
 */

internal class FileOpen(private val fileNumber: Int, private val fileAccess: FileAccess) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.FileSystem
        function = Features.FileSystem.Functions.FILE_OPEN
        // The payload is the file number byte followed by the access mode's code byte.
        data = CPPDataPacker().add(fileNumber.toByte()).add(fileAccess.code.toByte()).build()
    }
}

internal class FileRead(private val fileNumber: Int, private val bytesToRead: Int) : (CPPGetRequestDSL<FileReadData>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<FileReadData>) = with(dsl) {
        feature = Features.FileSystem
        function = Features.FileSystem.Functions.FILE_READ
        // The length is sent as a Short, so only its low 16 bits survive; for example, 70000 goes
        // out as 4464.
        data = CPPDataPacker().add(fileNumber.toByte()).add(bytesToRead.toShort()).build()
        // The first reply byte is read unsigned, so 0xFF gives 255, and the remaining bytes are
        // the data. A one-byte reply gives empty data, and an empty reply throws
        // ArrayIndexOutOfBoundsException at it[0].
        parser = { FileReadData(it[0].toInt() and 0xFF, it.copyOfRange(1, it.size)) }
    }
}

internal class FileWrite(private val fileNumber: Int, private val bytesToWrite: Int, private val fileData: ByteArray) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.FileSystem
        function = Features.FileSystem.Functions.FILE_WRITE
        // copyOf pads or trims fileData to exactly bytesToWrite bytes, so the length field matches
        // the data sent. For example, a 4-byte array with bytesToWrite 6 gets two zero bytes
        // appended, and a negative count throws.
        data = CPPDataPacker().add(fileNumber.toByte()).add(bytesToWrite.toShort()).add(fileData.copyOf(bytesToWrite)).build()
    }
}

internal class FileClose(private val fileNumber: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.FileSystem
        function = Features.FileSystem.Functions.FILE_CLOSE
        data = CPPDataPacker().add(fileNumber.toByte()).build()
    }
}

internal class FileErase(private val fileNumber: Int) : (CPPSetRequestDSL) -> Unit {
    override fun invoke(dsl: CPPSetRequestDSL) = with(dsl) {
        feature = Features.FileSystem
        function = Features.FileSystem.Functions.FILE_ERASE
        data = CPPDataPacker().add(fileNumber.toByte()).build()
    }
}

internal class FileSize(private val fileNumber: Int) : (CPPGetRequestDSL<FileSizeData>) -> Unit {
    override fun invoke(dsl: CPPGetRequestDSL<FileSizeData>) = with(dsl) {
        feature = Features.FileSystem
        function = Features.FileSystem.Functions.FILE_SIZE
        data = CPPDataPacker().add(fileNumber.toByte()).build()
        // Reads one unsigned byte and then an int, in argument order, into FileSizeData.
        parser = { CPPDataUnpacker(it).run { FileSizeData(unsignedByte, int) } }
    }
}
