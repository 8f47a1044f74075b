/*
 * Pairs one Profiles with its list of MixAmpEqualizer entries.
 */
package com.peltedex.scorpius.data.database.entity;

import java.util.List;

public class RelationMixAmpProfilesEqualizer {
    public Profiles profiles;

    public List<MixAmpEqualizer> equalizerList;
}
