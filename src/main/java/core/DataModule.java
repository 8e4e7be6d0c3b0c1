package core;

/**
 * A module the component is built from; it carries no state of its own.
 */
public class DataModule {
}
