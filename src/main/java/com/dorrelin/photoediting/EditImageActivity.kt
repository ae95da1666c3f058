/*
 * Builds the editing screen from the settings: the start photo, a row of six labelled top-bar
 * icons and a horizontal list of tools. Every image is loaded through Glide, from paths that
 * IconsPathManager derives from the configured icon style. The activity is the tools adapter's
 * listener, so a tapped tool comes back through onToolSelected, which either writes the tool's
 * name into txtCurrentTool or opens a dialog. The sticker dialog reads the albums from
 * SettingsManager and, on a tap, stacks the full sticker image onto photoFrame above the photo.
 * onCreate must run first, because both handlers use the fields it sets.
 */
package com.dorrelin.photoediting

import android.app.Activity
import android.app.AlertDialog
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorrelin.photoediting.icons.IconsPathManager
import com.dorrelin.photoediting.settings.SettingsManager
import com.dorrelin.photoediting.tools.EditingToolsAdapter
import com.dorrelin.photoediting.tools.ToolType

/**
 * The start screen: the photo, a top bar of icons and the editing tools, all styled by
 * assets/settings.json.
 */
class EditImageActivity : Activity(), EditingToolsAdapter.OnItemSelected {

    /**
     * Set in onCreate and read again in showStickers, so the album list comes from the same
     * SettingsManager that gave the start image and icon style.
     */
    private lateinit var settingsManager: SettingsManager
    private lateinit var txtCurrentTool: TextView
    /**
     * Holds the photo; each picked sticker is added as a further child, so stickers pile up in the
     * order they are picked and none is removed here.
     */
    private lateinit var photoFrame: FrameLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_image)
        settingsManager = SettingsManager(this)
        val iconsPathManager = IconsPathManager(settingsManager.getIconStyle())
        txtCurrentTool = findViewById(R.id.txtCurrentTool)
        photoFrame = findViewById(R.id.photoFrame)
        Glide.with(this).load(settingsManager.getStartImagePath()).into(findViewById<ImageView>(R.id.imgPhoto))

        val topBar = findViewById<LinearLayout>(R.id.topBar)
        // The list order is the left-to-right order of the top bar, so "Back" is always the first
        // child.
        listOf(
            "Back" to iconsPathManager.getBack(),
            "Forward" to iconsPathManager.getForward(),
            "Camera" to iconsPathManager.getCamera(),
            "Gallery" to iconsPathManager.getGallery(),
            "Download" to iconsPathManager.getDownload(),
            "Share" to iconsPathManager.getShare()
        ).forEach { (word, path) ->
            val item = layoutInflater.inflate(R.layout.row_editing_tools, topBar, false)
            // The tool row layout is reused for these items; it is inflated with attachToRoot
            // false so that addView below can give it its own layout params.
            val txtWord = item.findViewById<TextView>(R.id.txtTool)
            txtWord.text = word
            txtWord.setTextColor(getColor(iconsPathManager.iconTextColor))
            Glide.with(this).load(path).into(item.findViewById<ImageView>(R.id.imgToolIcon))
            // Width 0 with weight 1 splits the bar evenly, so each of the six items gets a sixth
            // of the width.
            topBar.addView(item, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }

        val rvTools = findViewById<RecyclerView>(R.id.rvTools)
        rvTools.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        // With the last argument true the adapter has seven rows instead of six; the seventh is
        // About, which reaches onToolSelected as INFO.
        rvTools.adapter = EditingToolsAdapter(this, iconsPathManager, true)
    }

    override fun onToolSelected(toolType: ToolType) {
        // The when is an expression over every ToolType, so a new tool type needs a branch here.
        // SHAPE is labelled "Brush", and STICKER and INFO return early, which leaves the label as
        // it was.
        txtCurrentTool.text = when (toolType) {
            ToolType.SHAPE -> "Brush"
            ToolType.TEXT -> "Text"
            ToolType.ERASER -> "Eraser"
            ToolType.FILTER -> "Filter"
            ToolType.EMOJI -> "Emoji"
            ToolType.STICKER -> return showStickers()
            ToolType.INFO -> return showAbout()
        }
    }

    /**
     * Lists each album's icon and its stickers' thumbs; a tapped thumb puts its full image over
     * the photo.
     */
    private fun showStickers() {
        val albums = LinearLayout(this)
        albums.orientation = LinearLayout.VERTICAL
        // The dialog is built before the rows so that each thumb's click listener can dismiss it.
        val dialog = AlertDialog.Builder(this).setView(ScrollView(this).apply { addView(albums) }).create()
        settingsManager.getCategoryList().forEach { category ->
            val row = LinearLayout(this)
            // A LinearLayout is horizontal by default, so the album icon comes first and its
            // thumbs follow; a row's child at index 1 is its first sticker.
            row.addView(image(category.icon))
            category.stickers.forEach { sticker ->
                row.addView(image(sticker.thumb).apply {
                    setOnClickListener {
                        dialog.dismiss()
                        // The full-size path is loaded rather than the thumb, and it is centred
                        // over the photo at its own size.
                        photoFrame.addView(image(sticker.path), FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
                    }
                })
            }
            albums.addView(row)
        }
        dialog.show()
    }

    /** An image at its own size, shrunk only to fit. */
    private fun image(path: String) = ImageView(this).also {
        it.scaleType = ImageView.ScaleType.CENTER_INSIDE
        // Glide loads asynchronously, so the view is returned empty and gets its drawable later.
        Glide.with(this).load(path).into(it)
    }

    private fun showAbout() {
        // The message is the app_name string resource.
        AlertDialog.Builder(this).setTitle("About").setMessage(R.string.app_name).show()
    }
}
