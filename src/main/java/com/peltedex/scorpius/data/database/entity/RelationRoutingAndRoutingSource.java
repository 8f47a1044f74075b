/*
 * Pairs one MixAmpRouting with its MixAmpRoutingSourceType list.
 */
package com.peltedex.scorpius.data.database.entity;

import java.util.List;

public class RelationRoutingAndRoutingSource {
    public MixAmpRouting mixAmpRouting;

    public List<MixAmpRoutingSourceType> routingSourceTypeList;
}
