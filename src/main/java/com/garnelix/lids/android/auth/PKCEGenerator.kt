/*
 * Creates a one-time PKCE pair when constructed: the init block draws random bytes for the
 * verifier, then hashes that verifier into the challenge, so both values are ready as soon as the
 * object exists and neither can be set from outside. Calling close() afterwards blanks the
 * verifier.
 */
package com.garnelix.lids.android.auth

import android.content.Context
import android.util.Base64
import java.io.Closeable
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom

class PKCEGenerator(val context: Context) : Closeable {

    var codeVerifier: String = ""
        private set
    var codeChallenge: String = ""
        private set

    init {
        codeVerifier = generateSecureRandomVerifier()
        codeChallenge = generateCodeChallenge(codeVerifier)
    }

    companion object PKCEConstants {
        const val CODE_CHALLENGE_ALGO = "SHA-256"
        const val CODE_VERIFIER_MIN_SIZE = 50
    }

    private fun generateCodeChallenge(codeVerifier: String): String {
        // The verifier is Base64url text, which is pure ASCII, so this byte conversion loses
        // nothing.
        val bytes = codeVerifier.toByteArray(Charset.forName("US-ASCII"))
        val messageDigest = MessageDigest.getInstance(CODE_CHALLENGE_ALGO)
        messageDigest.update(bytes, 0, bytes.size)
        val digestVerifier = messageDigest.digest()
        // A 32-byte SHA-256 digest encodes to 43 characters once padding is dropped.
        return Base64.encodeToString(
            digestVerifier,
            Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING
        )
    }

    // The verifier is built from size random bytes
    private fun generateSecureRandomVerifier(size: Int = CODE_VERIFIER_MIN_SIZE): String {
        val randomBytes = ByteArray(size)
        SecureRandom().nextBytes(randomBytes)
        // With the default 50 bytes, unpadded Base64url yields 67 characters.
        return Base64.encodeToString(randomBytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    override fun close() {
        // Only the verifier is cleared; codeChallenge keeps its value.
        codeVerifier = ""
    }
}
