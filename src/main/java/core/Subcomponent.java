package core;

/**
 * A component built from modules under an AppComponent.
 */
public interface Subcomponent {
}
