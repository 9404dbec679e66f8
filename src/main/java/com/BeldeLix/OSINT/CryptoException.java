/*
 * An unchecked exception that only wraps its cause, so throwers need not declare it.
 */
package com.BeldeLix.OSINT;

public class CryptoException extends RuntimeException {

    public CryptoException(Throwable cause) {
        super(cause);
    }
}
