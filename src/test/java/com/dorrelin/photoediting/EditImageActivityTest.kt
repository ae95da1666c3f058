/*
 * Drives the real activity under Robolectric. The activity is built through setup, tools are
 * tapped through the RecyclerView, and the results are read back from the views and from the
 * latest AlertDialog. Glide images arrive asynchronously, so every check on a drawable goes
 * through waitFor.
 */
package com.dorrelin.photoediting

import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class EditImageActivityTest {

    private val activity = Robolectric.buildActivity(EditImageActivity::class.java).setup().get()

    /**
     * Idles the main looper so that posted Glide results are delivered, then retries every 20 ms.
     * After 500 tries, about ten seconds plus the idling time, it gives up with an AssertionError.
     */
    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun tapTool(position: Int) {
        val tools = activity.findViewById<RecyclerView>(R.id.rvTools)
        // A holder exists only for a laid-out row, so the list is scrolled to the position and the
        // looper idled before the holder is looked up.
        tools.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        tools.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun icons(group: ViewGroup) =
        (0 until group.childCount).map { group.getChildAt(it).findViewById<ImageView>(R.id.imgToolIcon) }

    @Test
    fun startShowsPhotoToolsAndTopIcons() {
        val photo = activity.findViewById<ImageView>(R.id.imgPhoto)
        val tools = activity.findViewById<RecyclerView>(R.id.rvTools)
        val topBar = activity.findViewById<ViewGroup>(R.id.topBar)
        waitFor { photo.drawable != null && (icons(tools) + icons(topBar)).all { it.drawable != null } }
        // Seven tools, because the activity passes true to the adapter.
        assertEquals(7, tools.adapter!!.itemCount)
        assertEquals(6, topBar.childCount)
        assertEquals("Back", topBar.getChildAt(0).findViewById<TextView>(R.id.txtTool).text.toString())
    }

    @Test
    fun tappingAToolShowsItsName() {
        tapTool(0)
        assertEquals("Brush", activity.findViewById<TextView>(R.id.txtCurrentTool).text.toString())
        tapTool(2)
        assertEquals("Eraser", activity.findViewById<TextView>(R.id.txtCurrentTool).text.toString())
    }

    @Test
    fun pickedStickerLiesOnThePhoto() {
        // Position 5 is the sticker tool. The dialog's view is the ScrollView and its child 0 is
        // the album list. In the second album's row, child 0 is the album icon, so child 1 is that
        // album's first sticker thumb.
        tapTool(5)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val albums = (shadowOf(dialog).view as ViewGroup).getChildAt(0) as ViewGroup
        (albums.getChildAt(1) as ViewGroup).getChildAt(1).performClick()
        assertFalse(dialog.isShowing)
        val frame = activity.findViewById<ViewGroup>(R.id.photoFrame)
        // The photo plus the one picked sticker.
        assertEquals(2, frame.childCount)
        val sticker = frame.getChildAt(1) as ImageView
        waitFor { sticker.drawable != null }
        // stickers/album2/sticker1.png is 120 pixels wide, its thumb 40.
        assertEquals(120, sticker.drawable.intrinsicWidth)
    }

    @Test
    fun aboutShowsTheAppName() {
        tapTool(6)
        val about = ShadowAlertDialog.getLatestAlertDialog()
        // Compared against the app's label, which the test takes to match the app_name string that
        // the dialog shows.
        assertEquals(activity.applicationInfo.loadLabel(activity.packageManager), shadowOf(about).message)
    }
}
