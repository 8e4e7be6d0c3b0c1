package repository;

import java.util.HashMap;
import java.util.Map;

import app.event.DroppedEvent;
import logging.LogTag;

/**
 * Keeps the counts of dropped events per source and reason, and the clock used for timestamps.
 */
public class CallerInfoRepository {
    public static final LogTag LOG_TAG = new LogTag("CallerInfoRepository");

    public final Clock clock = System::currentTimeMillis;
    public final Map<String, Long> droppedEvents = new HashMap<>();

    /**
     * Adds count to the number of events from source dropped for reason.
     */
    public void recordDroppedEvents(int count, DroppedEvent.MessageType reason, String source) {
        String key = source + "/" + reason.name();
        Long old = droppedEvents.get(key);
        droppedEvents.put(key, (old == null ? 0L : old) + count);
    }

    public interface Clock {
        long getTime();
    }

    /**
     * Runs on one query result or database and returns a value or null.
     */
    public interface CallerInfoCallback {
        Object apply(Object input);
    }

    /**
     * One name/value pair read from a row; extra may be null.
     */
    public static final class Entry {
        public final String name;
        public final String value;
        public final Object extra;

        public Entry(String name, String value, Object extra) {
            this.name = name;
            this.value = value;
            this.extra = extra;
        }
    }
}
