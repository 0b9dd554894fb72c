/*
 * Checked exception carrying a numeric error code and its own message field, kept apart from the
 * Throwable message.
 */
package com.dalnotra.easyuse.network.error;

public class ApiException extends Exception {
    private int code;
    private String message;

    /**
     * The Throwable message stays null here, so getMessage() returns null; read the text with
     * getErrorMessage().
     */
    public ApiException(int code, String msg) {
        this.code = code;
        this.message = msg;
    }

    public ApiException(int code, String msg_exception, String msg) {
        super(msg_exception);
        this.code = code;
        this.message = msg;
    }

    public int getCode() {
        return code;
    }

    public String getErrorMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
