package com.garnelix.ue.centurion.eq

/**
 * Custom EQ struct
 */
data class CustomEQ(var frequency: Int,
                    var qRatio: Int,
                    var gain:  Int)
