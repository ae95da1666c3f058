/*
 * Holds app settings parsed from JSON by Gson, and each @SerializedName gives the exact JSON key
 * for its property. Gson sets fields reflectively, so a key missing from the JSON can leave a
 * non-null-typed property null.
 */
package com.dorrelin.photoediting.settings

import com.google.gson.annotations.SerializedName

data class SettingsDTO(
    @SerializedName("buttonsIcons")
    val buttonsIcons: ButtonsIcons,
    @SerializedName("customStickerAlbums")
    val customStickerAlbums: List<CustomStickerAlbum>,
    @SerializedName("defaultStickers")
    val defaultStickers: Boolean,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("packageName")
    val packageName: String,
    @SerializedName("startImage")
    val startImage: String,
    @SerializedName("template")
    val template: String,
    @SerializedName("themeColors")
    val themeColors: ThemeColors
) {
    data class ButtonsIcons(
        @SerializedName("menuLayout")
        val menuLayout: String
    )

    /**
     * One named sticker album, with its icon and the list of stickers it holds.
     */
    data class CustomStickerAlbum(
        @SerializedName("stickerAlbum")
        val stickerAlbum: List<StickerAlbum>,
        @SerializedName("stickerAlbumName")
        val stickerAlbumName: String,
        @SerializedName("stickerIcon")
        val stickerIcon: String
    ) {
        /**
         * Each sticker has a path and a separate thumbnail string.
         */
        data class StickerAlbum(
            @SerializedName("path")
            val path: String,
            @SerializedName("thumb")
            val thumb: String
        )
    }

    /**
     * The colors stay as raw strings here, and nothing in this class parses them.
     */
    data class ThemeColors(
        @SerializedName("colorAccent")
        val colorAccent: String,
        @SerializedName("colorPrimary")
        val colorPrimary: String,
        @SerializedName("colorPrimaryDark")
        val colorPrimaryDark: String
    )
}
