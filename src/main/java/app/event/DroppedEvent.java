package app.event;

/**
 * Why an event was dropped before it was sent.
 */
public final class DroppedEvent {

    private DroppedEvent() {
    }

    public enum MessageType {
        MESSAGE_TOO_OLD,
        MAX_RETRIES_REACHED
    }
}
