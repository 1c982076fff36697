package com.evlevia.mix.baidu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
