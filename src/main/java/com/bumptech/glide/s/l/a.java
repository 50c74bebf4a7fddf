package com.bumptech.glide.s.l;

import android.util.Log;

import c.h.l.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides factory methods for creating pool instances.
 */
public final class a {
    /**
     * A single no-op instance serves every element type because it never touches its argument.
     */
    private static final g_2<Object> a = new g_2<Object>() {
        @Override
        public void a(Object object) {
            // Do nothing.
        }
    };

    /**
     * Wraps the given pool so that new instances are created using the provided factory as necessary.
     *
     * @param factory The factory.
     * @param <T> The type of object that will be created and pooled.
     */
    private static <T extends f_2> c.h.l.f_2<T> a(
            c.h.l.f_2<T> delegate, d_2<T> factory) {
        // Objects here are not cleared on release. Only their state verifier is flipped.
        return b(delegate, factory, c());
    }

    private static <T> c.h.l.f_2<T> b(
            c.h.l.f_2<T> delegate, d_2<T> factory, g_2<T> resetter) {
        return new e_2<>(delegate, factory, resetter);
    }

    private static <T> g_2<T> c() {
        return (g_2<T>) a;
    }

    public static <T extends f_2> c.h.l.f_2<T> d(int size, d_2<T> factory) {
        c.h.l.f_2<T> delegatePool = new h_2<T>(size);
        return a(delegatePool, factory);
    }

    public static <T> c.h.l.f_2<List<T>> e() {
        // Uses a default pool size of 20.
        return f(20);
    }

    public static <T> c.h.l.f_2<List<T>> f(int size) {
        c.h.l.f_2<List<T>> delegatePool = new h_2<>(size);
        d_2<List<T>> factory = new d_2<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList<>();
            }
        };
        g_2<List<T>> resetter = new g_2<List<T>>() {
            @Override
            public void a(List<T> object) {
                // Lists are emptied before reuse so a borrower never sees earlier elements.
                object.clear();
            }
        };
        return b(delegatePool, factory, resetter);
    }

    /** A factory that is used with a pool to create new instances of a given type. */
    public interface d_2<T> {
        T create();
    }

    /** Resets an instance before it is returned to a pool. */
    public interface g_2<T> {
        void a(T object);
    }

    /** Implemented by pooled objects that expose a state verifier. */
    public interface f_2 {
        c_2 f();
    }

    // Creates missing instances with the factory and resets instances before they go back to the delegate pool.
    private static final class e_2<T> implements c.h.l.f_2<T> {

        private final c.h.l.f_2<T> c;
        private final d_2<T> a;
        private final g_2<T> b;

        e_2(c.h.l.f_2<T> pool, d_2<T> factory, g_2<T> resetter) {
            this.c = pool;
            this.a = factory;
            this.b = resetter;
        }

        @Override
        public T b() {
            // A null from the delegate means it had nothing pooled, so the factory makes a new
            // object.
            T created = c.b();
            if (created == null) {
                created = a.create();
                // The message is built only when verbose logging is on.
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + created.getClass());
                }
            }
            if (created instanceof f_2) {
                ((f_2) created).f().b(false);
            }
            return created;
        }

        @Override
        public boolean a(T resource) {
            if (resource instanceof f_2) {
                ((f_2) resource).f().b(true);
            }
            // The resetter runs before the delegate takes the object back, so a pooled object is
            // always reset. The delegate's result is returned unchanged.
            b.a(resource);
            return c.a(resource);
        }
    }
}
