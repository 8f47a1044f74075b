/*
 * Declares one no-argument callback, onEnableSwipe, for implementers to act on.
 */
package com.peltedex.scorpius.views.callback;

public interface SwipeEnableListener
{
    void onEnableSwipe();
}
