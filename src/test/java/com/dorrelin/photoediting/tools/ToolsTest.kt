/*
 * Tests the tools adapter's row count and its row binding, and checks that SingleLiveEvent yields
 * its value once.
 */
package com.dorrelin.photoediting.tools

import android.graphics.Color
import android.widget.FrameLayout

import com.dorrelin.photoediting.icons.IconsPathManager
import com.dorrelin.photoediting.icons.IosBlack

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ToolsTest {

    /**
     * Ignores taps, since only the rows are inspected.
     */
    private val listener = object : EditingToolsAdapter.OnItemSelected {
        override fun onToolSelected(toolType: ToolType) {}
    }

    @Test
    fun toolRowsAndTheirTextColour() {
        val paths = IconsPathManager(IosBlack)
        // With false there are six tools; true adds a seventh, About, at position 6.
        assertEquals(6, EditingToolsAdapter(listener, paths, false).itemCount)
        val adapter = EditingToolsAdapter(listener, paths, true)
        assertEquals(7, adapter.itemCount)
        val holder = adapter.onCreateViewHolder(FrameLayout(RuntimeEnvironment.getApplication()), 0)
        adapter.onBindViewHolder(holder, 6)
        assertEquals("About", holder.txtTool.text.toString())
        // The IosBlack style gives black text.
        assertEquals(Color.BLACK, holder.txtTool.currentTextColor)
    }

    @Test
    fun singleLiveEventHandsItsValueOutOnce() {
        val event = SingleLiveEvent("Brush")
        assertEquals("Brush", event.getContentIfNotHandled())
        // The second read gets null because the value was already handed out.
        assertNull(event.getContentIfNotHandled())
    }
}
