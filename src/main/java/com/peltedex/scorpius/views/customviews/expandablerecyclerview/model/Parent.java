package com.peltedex.scorpius.views.customviews.expandablerecyclerview.model;

import java.util.List;

/**
 * Represents a parent list item and is used to differentiate between parent
 * items and child items.
 * <p>
 * The generic type C is the type of the child list of this parent list item.
 */
public interface Parent<C> {

    /**
     * The list of child objects held by this parent.
     *
     * @return The list of children belonging to this parent.
     */
    List<C> getChildList();

    /**
     * Whether or not this parent should begin expanded.
     *
     * @return True to start expanded, false otherwise.
     */
    boolean isInitiallyExpanded();
}
