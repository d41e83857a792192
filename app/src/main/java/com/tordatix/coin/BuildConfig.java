package com.tordatix.coin;

/**
 * Build constants for this app.
 */
public final class BuildConfig {

    /**
     * Compile-time constant, so code guarded by it is dropped from release builds; changing it
     * requires recompiling every class that reads it.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.cad";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "qq";
    public static final int VERSION_CODE = 8;
    public static final String VERSION_NAME = "1.0.8";

    /**
     * Matches FLAVOR here; keep the two consistent when adding channels.
     */
    public static final String channel = "qq";
    public static final String protocolUrl = "http://app.vendor.example/public/web/cad/protocol.html";
    public static final String memberProtocolUrl = "http://app.vendor.example/public/web/cad/member_protocol.html";
    public static final String privacyUrl = "http://app.vendor.example/public/web/cad/privacy.html";

}
