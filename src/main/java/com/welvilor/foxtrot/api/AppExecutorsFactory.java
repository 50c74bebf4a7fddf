/*
 * Dagger factory whose get() builds a new AppExecutors on every call; only the factory itself is a
 * single instance, created lazily through the nested holder class.
 */
package com.welvilor.foxtrot.api;

public final class AppExecutorsFactory implements dagger.internal.Factory<AppExecutors> {

    public static AppExecutorsFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static AppExecutors newAppExecutors() {
        return new AppExecutors();
    }

    @Override
    public AppExecutors get() {
        return newAppExecutors();
    }

    private static final class SingletonHolder {
        private static final AppExecutorsFactory INSTANCE = new AppExecutorsFactory();
    }
}
