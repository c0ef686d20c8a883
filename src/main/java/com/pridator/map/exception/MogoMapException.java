package com.pridator.map.exception;

/**
 * A map or search call that failed.
 */
public class MogoMapException extends Exception {
    /**
     * Wraps the cause, so its message and stack trace travel with it.
     */
    public MogoMapException(Throwable cause) {
        super(cause);
    }
}
