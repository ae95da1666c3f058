package com.dorrelin.photoediting.icons

import com.dorrelin.photoediting.R
import com.dorrelin.photoediting.tools.ToolType

class IconsPathManager(style: IconStyle) {

    private val iconPathPrefix: String
    val iconTextColor: Int

    /**
     * Both values are fixed at construction, so switching style needs a new instance.
     */
    init {
        this.iconPathPrefix = getIconPathPrefix(style)
        this.iconTextColor = getIconTextColor(style)
    }

    /**
     * There is no else branch, so adding an IconStyle subclass stops this when from compiling
     * until it gets a prefix.
     */
    private fun getIconPathPrefix(style: IconStyle): String {
        return when (style) {
            Cartoon -> "cartoon"
            DottedBlack -> "dottedBlack"
            DottedWhite -> "dottedWhite"
            IosBlack -> "iosBlack"
            IosWhite -> "iosWhite"
        }
    }

    /**
     * Returns a color resource id rather than a packed ARGB value, so callers must resolve it
     * through resources.
     */
    private fun getIconTextColor(style: IconStyle): Int {
        return when(style) {
            Cartoon -> R.color.white
            DottedBlack -> R.color.black
            DottedWhite -> R.color.white
            IosBlack -> R.color.black
            IosWhite -> R.color.white
        }
    }

    fun getIconPath(type: ToolType): String {
        return when (type) {
            ToolType.SHAPE -> "file:///android_asset/icons/$iconPathPrefix/shape.png"
            ToolType.TEXT -> "file:///android_asset/icons/$iconPathPrefix/text.png"
            ToolType.ERASER -> "file:///android_asset/icons/$iconPathPrefix/brush.png"
            ToolType.FILTER -> "file:///android_asset/icons/$iconPathPrefix/filter.png"
            ToolType.EMOJI -> "file:///android_asset/icons/$iconPathPrefix/emoji.png"
            ToolType.STICKER -> "file:///android_asset/icons/$iconPathPrefix/sticker.png"
            ToolType.INFO -> "file:///android_asset/icons/$iconPathPrefix/info.png"
        }
    }

    fun getDownload(): String {
        return "file:///android_asset/icons/$iconPathPrefix/download.png"
    }

    fun getShare(): String {
        return "file:///android_asset/icons/$iconPathPrefix/share.png"
    }

    fun getCamera(): String {
        return "file:///android_asset/icons/$iconPathPrefix/camera.png"
    }

    fun getGallery(): String {
        return "file:///android_asset/icons/$iconPathPrefix/gallery.png"
    }

    fun getForward(): String {
        return "file:///android_asset/icons/$iconPathPrefix/forward.png"
    }

    fun getBack(): String {
        return "file:///android_asset/icons/$iconPathPrefix/back.png"
    }
}
