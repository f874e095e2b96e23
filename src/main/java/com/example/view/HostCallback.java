package com.example.view;

/**
 * Callback from views and adapters to their host; what s carries depends on the caller.
 */
public interface HostCallback {
    void onEvent(String s);
}
