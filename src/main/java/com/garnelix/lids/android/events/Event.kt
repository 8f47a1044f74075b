/*
 * Marker type; EventBus only publishes and filters instances of it.
 */
package com.garnelix.lids.android.events

interface Event
