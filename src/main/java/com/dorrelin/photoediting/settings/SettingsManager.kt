package com.dorrelin.photoediting.settings

import android.content.Context
import android.content.res.AssetManager
import android.util.Log

import com.dorrelin.photoediting.entity.Category
import com.dorrelin.photoediting.entity.Sticker
import com.dorrelin.photoediting.icons.Cartoon
import com.dorrelin.photoediting.icons.DottedBlack
import com.dorrelin.photoediting.icons.DottedWhite
import com.dorrelin.photoediting.icons.IconStyle
import com.dorrelin.photoediting.icons.IosBlack
import com.dorrelin.photoediting.icons.IosWhite
import com.google.gson.Gson

import java.util.Locale

private const val SETTINGS_FILE_NAME = "settings.json"
const val TAG = "Settings config"

class SettingsManager(
    context: Context
) {

    /**
     * Parsed only once per SettingsManager instance, so every getter reads the same snapshot of
     * the asset.
     */
    private var settingsDTO = getSettings(context)

    private fun getSettings(context: Context): SettingsDTO {
        val json = getJsonFromAssets(context.assets)
        return Gson().fromJson(json, SettingsDTO::class.java)
    }

    /**
     * Reads the whole asset into one byte array and decodes it as UTF-8. On any exception it logs
     * and returns the literal text ERROR instead of throwing.
     */
    private fun getJsonFromAssets(assets: AssetManager): String {
        return try {
            val inputStream = assets.open(SETTINGS_FILE_NAME)
            val byteArray = ByteArray(inputStream.available())
            inputStream.read(byteArray)
            inputStream.close()
            byteArray.toString(Charsets.UTF_8)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e(TAG, "settings.json is not found")
            "ERROR"
        }
    }

    /**
     * Custom albums are used only when the first album has stickers. The default category is
     * appended last when the list is empty or defaultStickers is true. Example: two albums, the
     * first non-empty, with the flag false gives 2 categories; with the flag true it gives 3.
     */
    fun getCategoryList(): MutableList<Category> {
        val categories: MutableList<Category> =
            if (settingsDTO.customStickerAlbums[0].stickerAlbum.isNotEmpty())
                getLocalCategoryList() else ArrayList()
        if (categories.size == 0 || settingsDTO.defaultStickers) {
            categories.add(getDefaultCategory())
        }
        return categories
    }

    private fun getLocalCategoryList(): MutableList<Category> {
        val categories = settingsDTO.customStickerAlbums.map {
            // An album without its own icon uses the thumb of its first sticker as the category
            // icon.
            val categoryIcon = if (it.stickerIcon.isNullOrEmpty()) "file:///android_asset/" + it.stickerAlbum[0].thumb
            else "file:///android_asset/" + it.stickerIcon
            val stickers = it.stickerAlbum.map { sticker ->
                Sticker(
                    "file:///android_asset/" + sticker.path,
                    "file:///android_asset/" + sticker.thumb
                )
            }
            Category(
                categoryIcon,
                stickers
            )
        }
        return categories.toMutableList()
    }

    /**
     * Each default sticker uses the same URL for both its image and its thumbnail.
     */
    private fun getDefaultCategory(): Category {
        return Category(
            "https://cdn-icons-png.flaticon.com/256/4392/4392452.png",
            defaultStickers.map { Sticker(it, it) }
        )
    }

    fun getStartImagePath(): String {
        return "file:///android_asset/" + settingsDTO.startImage
    }

    fun getIconStyle(): IconStyle {
        // The match ignores case, so DottedBlack and dottedblack both select DottedBlack; any
        // unknown value falls back to Cartoon.
        return when (settingsDTO.buttonsIcons.menuLayout.lowercase(Locale.ROOT)) {
            "dottedblack" -> DottedBlack
            "dottedwhite" -> DottedWhite
            "cartoon" -> Cartoon
            "iosblack" -> IosBlack
            "ioswhite" -> IosWhite
            else -> Cartoon
        }
    }

    /**
     * This is initialized after settingsDTO, so nothing run during construction may read it.
     */
    private val defaultStickers = listOf(
        "https://cdn-icons-png.flaticon.com/256/4392/4392455.png",
        "https://cdn-icons-png.flaticon.com/256/4392/4392459.png",
        "https://cdn-icons-png.flaticon.com/256/4392/4392462.png",
        "https://cdn-icons-png.flaticon.com/256/4392/4392465.png",
        "https://cdn-icons-png.flaticon.com/256/4392/4392467.png",
        "https://cdn-icons-png.flaticon.com/256/4392/4392469.png",
        "https://cdn-icons-png.flaticon.com/256/4392/4392471.png",
        "https://cdn-icons-png.flaticon.com/256/4392/4392522.png"
    )
}
