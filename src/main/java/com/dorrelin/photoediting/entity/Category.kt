package com.dorrelin.photoediting.entity

/**
 * A sticker album: its icon and its stickers.
 */
data class Category(val icon: String, val stickers: List<Sticker>)
