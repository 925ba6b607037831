package com.eltevio.api.lifecycle;

/**
 * Lifecycle moments that a request can be bound to, so that it ends with its screen.
 */
public enum LifecycleEvent {
    DESTROY
}
