/*
 * The board versions this app is built for. CURR_VERSION names this build's version; it is a plain
 * static field, so it can be switched without rebuilding the classes that read it.
 */
package com.cyratra.volume.config;

public class Config {
    public static final int R818_TWO_CHANNEL = 1;
    public static final int R818_TWO_CHANNEL_500 = 2;
    public static final int R818_TWO_CHANNEL_500_6203 = 3;
    public static final int R818_TWO_CHANNEL_300_6203 = 4;
    public static final int R818_TWO_CHANNEL_500_6203_39 = 5;
    public static final int R818_TWO_CHANNEL_300_6203_39 = 6;

    public static int CURR_VERSION = R818_TWO_CHANNEL;
}
