/*
 * Holds three balance values; only maxStep can be reassigned after construction.
 */
package com.garnelix.ue.centurion.balance

data class GetBalanceInfoResponse(var maxStep: Int, val leftSource: Int, val rightSource: Int)
