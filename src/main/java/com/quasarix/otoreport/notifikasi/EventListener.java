/*
 * Single-method callback that EventBus calls on the main thread with each posted event.
 */
package com.quasarix.otoreport.notifikasi;

public interface EventListener<T> {
    void onEvent(T event);
}
