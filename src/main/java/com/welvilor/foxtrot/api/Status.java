/*
 * The three states a Resource carries, which ResourceObserver2 switches on.
 */
package com.welvilor.foxtrot.api;

public enum Status{
        SUCCESS,
        ERROR,
        LOADING;
}
