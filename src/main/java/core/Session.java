package core;

/**
 * A session run by a host.
 */
public interface Session {
    void prepare();

    Object getHost();
}
