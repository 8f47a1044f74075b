package com.peltedex.scorpius.views.callback;

import java.util.List;

/**
 * Generic over the child type T, so each parent can hold its own kind of child item.
 */
public interface ParentMixerSource<T>
{
    /**
     * If the parent view is initially expanded or not, When creating the view.
     *
     * @return If the parent view is initially expanded or not, When creating the view.
     */
    boolean isInitiallyExpanded();

    /**
     * The List of child items associated with this parent view.
     *
     * @return The List of child items associated with this parent view.
     */
    List<T> getChildList();
}
