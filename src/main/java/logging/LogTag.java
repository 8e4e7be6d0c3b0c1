package logging;

/**
 * Names the component that writes a log line.
 */
public final class LogTag {
    public final String name;

    public LogTag(String name) {
        this.name = name;
    }
}
