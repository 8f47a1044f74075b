package com.peltedex.scorpius.common.ui.customviews.expandablerecyclerview.model

/**
 * A parent object which contains a list of children objects of the type specified.
 */
public interface Parent<C> {
    /**
     * Returns the children of type C that this parent groups.
     */
    public fun getChildList(): List<C>
    public fun isInitiallyExpanded(): Boolean
}
