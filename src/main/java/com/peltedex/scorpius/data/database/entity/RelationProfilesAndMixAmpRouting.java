/*
 * Pairs one Profiles with its list of MixAmpRouting entries.
 */
package com.peltedex.scorpius.data.database.entity;

import java.util.List;

public class RelationProfilesAndMixAmpRouting {
    public Profiles profiles;

    public List<MixAmpRouting> mixAmpRoutingList;
}
