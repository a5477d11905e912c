/*
 * Builds each endpoint URL by appending its name to one base address; all of them are fixed when
 * the class is first loaded.
 */
package com.example.administrator.wisdom.utils;

/**
 * The server's addresses. The base is read once from the system property wisdom.server, and is
 * this machine by default.
 */
public class NetworkConnectionsUtils {
    /**
     * This is read at class load, so wisdom.server must be set before the class is first used.
     * BackendStandIn.start sets it for the tests.
     */
    private static final String BASE = System.getProperty("wisdom.server", "http://127.0.0.1:8080/");
    /** Turns the SMS notifications on or off. */
    public static final String tuiding = BASE + "tuiding";
    /** The user's addresses. */
    public static final String dizhi = BASE + "dizhi";
    /** The user's warnings. */
    public static final String yujinged = BASE + "yujinged";
    /** The detail of one measurement. */
    public static final String xiangqingcha = BASE + "xiangqingcha";
}
