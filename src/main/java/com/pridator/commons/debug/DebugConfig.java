package com.pridator.commons.debug;

/**
 * Whether this is a debug build: debug builds log call stacks of map controls.
 */
public final class DebugConfig {

    /**
     * A constant, so turning debug on needs a rebuild.
     */
    private static final boolean DEBUG = false;

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return DEBUG;
    }
}
