/*
 * Pairs one MixAmpRouting with its list of RoutingSourceTypeProfiles entries.
 */
package com.peltedex.scorpius.data.database.entity;

import java.util.List;

public class RelationRoutingSourceTypeProfile {
    public MixAmpRouting mixAmpRouting;

    public List<RoutingSourceTypeProfiles> mixerSourceTypeProfilesList;
}
