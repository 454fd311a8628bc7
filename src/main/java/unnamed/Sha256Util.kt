/*
 * Hashes a string's UTF-8 bytes with SHA-256 and returns the digest as 64 lowercase hex
 * characters. If the runtime has no SHA-256 algorithm, it prints the stack trace and returns an
 * empty result.
 */
package unnamed

import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

object Sha256Util {
    @JvmStatic
    fun sha256(str: String): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            digest.update(str.toByteArray(StandardCharsets.UTF_8))
            val messageDigest = digest.digest()
            // Create Hex String
            val hexString = StringBuffer()
            // 字节数组转换为 十六进制 数
            for (aMessageDigest in messageDigest) {
                // Masking with 0xFF turns a signed byte such as -1 into 255, which gives "ff" and
                // not a sign-extended "ffffffff".
                val shaHex = Integer.toHexString(aMessageDigest.toInt() and 0xFF)
                // Pads single digits so that byte 0x0a becomes "0a" and every byte yields two
                // characters.
                if (shaHex.length == 1) hexString.append('0')
                hexString.append(shaHex)
            }
            hexString.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            ""
        }
    }
}
