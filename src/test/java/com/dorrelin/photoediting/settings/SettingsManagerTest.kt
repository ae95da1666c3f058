/*
 * Checks SettingsManager against JSON built in the test. A mocked Context hands out a mocked
 * AssetManager whose settings.json is the given string, or which throws FileNotFoundException when
 * there is none. settings and album assemble that JSON, and the expected results are asset URLs
 * formed by asset. The icon test also opens each derived icon path in the real app assets, so a
 * style that names a missing file fails.
 */
package com.dorrelin.photoediting.settings

import android.content.Context
import android.content.res.AssetManager

import com.dorrelin.photoediting.R
import com.dorrelin.photoediting.entity.Category
import com.dorrelin.photoediting.entity.Sticker
import com.dorrelin.photoediting.icons.Cartoon
import com.dorrelin.photoediting.icons.DottedBlack
import com.dorrelin.photoediting.icons.DottedWhite
import com.dorrelin.photoediting.icons.IconsPathManager
import com.dorrelin.photoediting.icons.IosBlack
import com.dorrelin.photoediting.icons.IosWhite
import com.dorrelin.photoediting.tools.ToolType

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.mockito.Mockito.`when`
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

import java.io.FileNotFoundException

@RunWith(RobolectricTestRunner::class)
class SettingsManagerTest {

    /**
     * Only settings.json is stubbed; null makes the open throw, so the missing-file path can be
     * tested.
     */
    private fun settingsManager(json: String?): SettingsManager {
        val assets = mock(AssetManager::class.java)
        if (json == null) `when`(assets.open("settings.json")).thenThrow(FileNotFoundException())
        else `when`(assets.open("settings.json")).thenReturn(json.byteInputStream())
        val context = mock(Context::class.java)
        `when`(context.assets).thenReturn(assets)
        return SettingsManager(context)
    }

    /**
     * Every key the manager reads gets a value, so each test varies only the part under test.
     */
    private fun settings(menuLayout: String = "cartoon", albums: String = "", defaultStickers: Boolean = false) =
        """{"buttonsIcons":{"menuLayout":"$menuLayout"},"defaultStickers":$defaultStickers,
            "customStickerAlbums":[$albums],"startImage":"images/start.png"}"""

    /**
     * Each name n becomes a sticker with path n.png and thumb tn.png, so album("", "c") gives one
     * sticker whose thumb is tc.png.
     */
    private fun album(icon: String, vararg names: String) =
        """{"stickerIcon":"$icon","stickerAlbum":[${names.joinToString(",") { """{"path":"$it.png","thumb":"t$it.png"}""" }}]}"""

    private fun asset(path: String) = "file:///android_asset/$path"

    @Test
    fun iconStyleFolderAndTextColour() {
        val app = RuntimeEnvironment.getApplication()
        // Style names match regardless of case, and an unknown name such as sepia falls back to
        // Cartoon.
        listOf(
            Triple("CARTOON", Cartoon, "cartoon" to R.color.white),
            Triple("DottedBlack", DottedBlack, "dottedBlack" to R.color.black),
            Triple("dottedWHITE", DottedWhite, "dottedWhite" to R.color.white),
            Triple("iosblack", IosBlack, "iosBlack" to R.color.black),
            Triple("IOSWhite", IosWhite, "iosWhite" to R.color.white),
            Triple("sepia", Cartoon, "cartoon" to R.color.white)
        ).forEach { (menuLayout, style, expected) ->
            assertSame(menuLayout, style, settingsManager(settings(menuLayout)).getIconStyle())
            val paths = IconsPathManager(style)
            // In every style, the eraser tool uses the brush icon.
            assertEquals(asset("icons/${expected.first}/brush.png"), paths.getIconPath(ToolType.ERASER))
            assertEquals(expected.second, paths.iconTextColor)
            // Every icon that the style names ships with the app.
            (ToolType.values().map { paths.getIconPath(it) } + listOf(paths.getBack(), paths.getForward(),
                paths.getCamera(), paths.getGallery(), paths.getDownload(), paths.getShare())).forEach {
                // Opening throws if the asset is absent. The prefix is stripped because
                // AssetManager takes paths relative to the assets folder.
                app.assets.open(it.removePrefix(asset(""))).close()
            }
        }
    }

    @Test
    fun categoryListRules() {
        // An album with an empty icon takes its first sticker's thumb, tc.png here, and every path
        // comes back as an asset URL.
        val custom = settingsManager(settings(albums = album("i.png", "a", "b") + "," + album("", "c")))
        assertEquals(
            listOf(
                Category(asset("i.png"), listOf(Sticker(asset("a.png"), asset("ta.png")), Sticker(asset("b.png"), asset("tb.png")))),
                Category(asset("tc.png"), listOf(Sticker(asset("c.png"), asset("tc.png"))))
            ),
            custom.getCategoryList()
        )
        // With defaultStickers on, a second category of eight stickers follows the custom album.
        val withDefault = settingsManager(settings(albums = album("i.png", "a"), defaultStickers = true)).getCategoryList()
        assertEquals(2, withDefault.size)
        assertEquals(8, withDefault[1].stickers.size)
        // When the first album has no stickers, the result is a single category whose icon is a
        // web address rather than an asset.
        val emptyFirst = settingsManager(settings(albums = album("i.png") + "," + album("", "c"))).getCategoryList()
        assertEquals(1, emptyFirst.size)
        assertTrue(emptyFirst[0].icon.startsWith("https://"))
    }

    @Test
    fun missingSettingsIsLogged() {
        // runCatching lets the test go on whether or not the constructor throws after logging.
        runCatching { settingsManager(null) }
        assertTrue(ShadowLog.getLogsForTag(TAG).any { it.msg == "settings.json is not found" })
    }
}
