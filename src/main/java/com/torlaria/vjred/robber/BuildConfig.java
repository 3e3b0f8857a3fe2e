package com.torlaria.vjred.robber;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
