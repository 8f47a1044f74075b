/*
 * Pairs an image's name with its URL string.
 */
package com.peltedex.scorpius.common.model

data class ImageInfoModel(var imageName: String, var imageURL: String)
