package core;

/**
 * Checks a builder was given every module it needs.
 */
public final class BuilderChecks {
    private BuilderChecks() {
    }

    public static <T> void requireSet(T module, Class<T> type) {
        if (module == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }
}
