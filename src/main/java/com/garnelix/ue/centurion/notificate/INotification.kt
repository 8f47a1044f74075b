package com.garnelix.ue.centurion.notificate

/**
 * An event reported by a device without being asked for.
 */
interface INotification
