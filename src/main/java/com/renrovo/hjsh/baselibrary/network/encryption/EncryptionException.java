/*
 * Unchecked exception that carries a message, and optionally the underlying cause, for errors
 * while encrypting or decrypting.
 */
package com.renrovo.hjsh.baselibrary.network.encryption;

/**
 * 加解密过程中的错误（密钥或 IV 无法解析等），不受检异常。
 */
public class EncryptionException extends RuntimeException {

    public EncryptionException(String message) {
        super(message);
    }

    public EncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
