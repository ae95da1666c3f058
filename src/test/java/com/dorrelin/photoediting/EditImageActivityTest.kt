package com.dorrelin.photoediting

import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditImageActivityTest {

    private val activity = Robolectric.buildActivity(EditImageActivity::class.java).setup().get()

    private fun waitFor(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun icons(group: ViewGroup) =
        (0 until group.childCount).map { group.getChildAt(it).findViewById<ImageView>(R.id.imgToolIcon) }

    @Test
    fun startShowsPhotoToolsAndTopIcons() {
        val photo = activity.findViewById<ImageView>(R.id.imgPhoto)
        val tools = activity.findViewById<RecyclerView>(R.id.rvTools)
        val topBar = activity.findViewById<ViewGroup>(R.id.topBar)
        waitFor { photo.drawable != null && (icons(tools) + icons(topBar)).all { it.drawable != null } }
        assertEquals(7, tools.adapter!!.itemCount)
        assertEquals(6, topBar.childCount)
        assertEquals("Back", topBar.getChildAt(0).findViewById<TextView>(R.id.txtTool).text.toString())
    }

    @Test
    fun tappingAToolShowsItsName() {
        val tools = activity.findViewById<RecyclerView>(R.id.rvTools)
        tools.getChildAt(0).performClick()
        assertEquals("Brush", activity.findViewById<TextView>(R.id.txtCurrentTool).text.toString())
        tools.getChildAt(2).performClick()
        assertEquals("Eraser", activity.findViewById<TextView>(R.id.txtCurrentTool).text.toString())
    }
}
