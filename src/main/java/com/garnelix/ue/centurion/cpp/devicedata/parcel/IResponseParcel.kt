/*
 * Contract each response parcel implements to turn raw reply bytes into a typed value.
 */
package com.garnelix.ue.centurion.cpp.devicedata.parcel

interface IResponseParcel<T> {
    fun parcel(bytes: ByteArray): T
}
