package com.nortatra.app.vankhan;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
