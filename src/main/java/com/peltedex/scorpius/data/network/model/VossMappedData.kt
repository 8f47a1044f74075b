package com.peltedex.scorpius.data.network.model

/** A voss headphone preset as the cloud preset sync returns it; the tour tells the family by this type. */
class VossMappedData
