/*
 * Stores strings in app-private files encrypted with a key kept in the Android keystore, reads
 * them back, and deletes them. Reading must use the same file name and encryption scheme as
 * writing; a file written any other way fails to decrypt and reads as null.
 */
package com.garnelix.lids.android.utils

import android.content.Context
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys
import java.io.File

fun writeToSecureFile(context: Context, fileName: String, content: String): Boolean {
    val fileKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
    val file = File(context.filesDir, fileName)
    // EncryptedFile refuses to open output over an existing file, so the old one is deleted first.
    if (file.exists()) {
        file.delete()
    }
    val encryptedFile = EncryptedFile.Builder(
        file,
        context,
        fileKey,
        EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
    ).build()

    return kotlin.runCatching {
        encryptedFile.openFileOutput().bufferedWriter().use {
            it.write(content)
            it.flush()
        }
    }.isSuccess
}

fun readFromSecureFile(context: Context, fileName: String): String? {
    return if (File(context.filesDir, fileName).exists()) {
        try {
            val fileKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            val encryptedFile = EncryptedFile.Builder(
                File(context.filesDir, fileName),
                context,
                fileKey,
                EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
            ).build()
            encryptedFile.openFileInput().bufferedReader().use {
                it.readText()
            }
        } catch (e: Exception) {
            null
        }
    } else {
        null
    }
}

fun removeFile(context: Context, fileName: String) {
    val file = File(context.filesDir, fileName)
    if (file.exists()) {
        file.delete()
    }
}
