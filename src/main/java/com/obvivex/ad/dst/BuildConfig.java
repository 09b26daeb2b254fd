package com.obvivex.ad.dst;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
