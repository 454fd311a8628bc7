package unnamed

import com.teltalor.sdk.utils.AesCbcEncryptor

/**
 * 加密实例提供者
 */
object EncryptorProvider {
    // 获取AES加密解密实例
    @JvmStatic
    val instance: AesCbcEncryptor
        get() = AesCbcEncryptor.getInstance()
}
