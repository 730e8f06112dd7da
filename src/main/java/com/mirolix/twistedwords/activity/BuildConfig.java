package com.mirolix.twistedwords.activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
