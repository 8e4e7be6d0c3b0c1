package core;

/**
 * The app-wide component a subcomponent is built under.
 */
public interface AppComponent {
}
