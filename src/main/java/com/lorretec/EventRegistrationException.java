/*
 * Unchecked exception the dispatcher throws when a handler call fails.
 */
package com.lorretec;

public class EventRegistrationException extends RuntimeException {
    public EventRegistrationException(String message) {
        super(message);
    }
}
