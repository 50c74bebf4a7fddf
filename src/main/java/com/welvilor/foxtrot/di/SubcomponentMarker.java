/*
 * Empty interface that declares no methods, so implementing it adds no obligations.
 */
package com.welvilor.foxtrot.di;

public interface SubcomponentMarker {

}
