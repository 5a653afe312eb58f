/*
 * Holds one process-wide IPhloxAPI in a static field: setApi replaces it and getApi returns
 * whatever was last set, or null before any call.
 */
package com.melbenor.phlox.api;

/**
 * Static wrapper class for the PhloxAPI.
 */
public final class PhloxAPI {

    private static IPhloxAPI api;

    private PhloxAPI() {}

    /**
     * Gets the raw PhloxAPI.
     *
     * @return The api object
     */
    public static IPhloxAPI getApi() {
        return api;
    }

    /**
     * Sets the PhloxAPI.
     *
     * @param api The raw PhloxAPI
     */
    public static void setApi(IPhloxAPI api) {
        PhloxAPI.api = api;
    }
}
