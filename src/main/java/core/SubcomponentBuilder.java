package core;

/**
 * Collects the modules of a Subcomponent, then builds it.
 */
public interface SubcomponentBuilder {
    SubcomponentBuilder lifecycleModule(LifecycleModule lifecycleModule);

    SubcomponentBuilder networkModule(NetworkModule networkModule);

    Subcomponent build();
}
