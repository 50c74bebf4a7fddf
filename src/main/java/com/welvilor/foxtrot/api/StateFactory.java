package com.welvilor.foxtrot.api;

public final class StateFactory implements dagger.internal.Factory<AppExecutors> {

    /**
     * Only the factory is a singleton, created on first access through the holder class.
     */
    public static StateFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static AppExecutors newState() {
        return new AppExecutors();
    }

    @Override
    public AppExecutors get() {
        // Every call returns a new AppExecutors. Nothing is cached.
        return newState();
    }

    private static final class SingletonHolder {
        private static final StateFactory INSTANCE = new StateFactory();
    }
}
