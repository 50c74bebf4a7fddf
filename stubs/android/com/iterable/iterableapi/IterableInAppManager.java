// Stand-in for the Iterable SDK's in-app message manager (com.iterable:iterableapi is not served
// here): there is no Iterable backend on this machine, so it never has messages to show.
package com.iterable.iterableapi;

public class IterableInAppManager {
}
