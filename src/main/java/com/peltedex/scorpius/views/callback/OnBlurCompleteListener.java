package com.peltedex.scorpius.views.callback;

/**
 * The interface On blur complete listener.
 */
public interface OnBlurCompleteListener
{
    /**
     * On blur complete.
     */
    void onBlurComplete();
}
