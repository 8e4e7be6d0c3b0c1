package core;

/**
 * A stored session.
 */
public class SessionRecord {
}
