package app.crypto2

/**
 *@Description: [String]加密解密接口
 */
interface StringCipher {
    /**
     * 加密方法
     */
    fun encrypt(data: String): String

    /**
     * 解密方法
     */
    fun decrypt(data: String): String
}
