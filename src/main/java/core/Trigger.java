package core;

/**
 * Something that can be set off.
 */
public interface Trigger {
    void fire();
}
