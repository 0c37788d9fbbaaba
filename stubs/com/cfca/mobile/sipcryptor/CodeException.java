// Stand-in for the CFCA SIP cryptor library (not served here): the checked error its input
// comparisons may throw.
package com.cfca.mobile.sipcryptor;

public class CodeException extends Exception {

    private static final long serialVersionUID = 1L;

    private final int code;

    public CodeException(String message) {
        this(-1, message);
    }

    public CodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
