package com.dorrelin.photoediting.entity

/**
 * One sticker: the full image path and its thumbnail path.
 */
data class Sticker(val path: String, val thumb: String)
