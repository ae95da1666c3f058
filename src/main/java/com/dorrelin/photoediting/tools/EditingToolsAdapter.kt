/*
 * Feeds a RecyclerView with the editing tools, each shown as a name and an icon whose path comes
 * from IconsPathManager. The tool list is built once in init in a fixed order, with About only
 * when isShowInfo is true, and it is not changed afterwards. Each row is inflated from
 * row_editing_tools, colored with iconTextColor and given its icon through Glide. A click reports
 * the row's ToolType through OnItemSelected.
 */
package com.dorrelin.photoediting.tools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.dorrelin.photoediting.R
import com.dorrelin.photoediting.icons.IconsPathManager

class EditingToolsAdapter(
    private val mOnItemSelected: OnItemSelected,
    private val iconsPathManager: IconsPathManager,
    isShowInfo: Boolean
) :
    RecyclerView.Adapter<EditingToolsAdapter.ViewHolder>() {
    /**
     * The list position is the adapter position, so this order is the on-screen order.
     */
    private val mToolList: MutableList<ToolModel> = ArrayList()

    init {
        // The tool labelled Brush reports ToolType.SHAPE.
        mToolList.add(
            ToolModel(
                "Brush",
                ToolType.SHAPE,
                iconsPathManager.getIconPath(ToolType.SHAPE)
            )
        )
        mToolList.add(
            ToolModel(
                "Text",
                ToolType.TEXT,
                iconsPathManager.getIconPath(ToolType.TEXT)
            )
        )
        mToolList.add(
            ToolModel(
                "Eraser",
                ToolType.ERASER,
                iconsPathManager.getIconPath(ToolType.ERASER)
            )
        )
        mToolList.add(
            ToolModel(
                "Filter",
                ToolType.FILTER,
                iconsPathManager.getIconPath(ToolType.FILTER)
            )
        )
        mToolList.add(
            ToolModel(
                "Emoji",
                ToolType.EMOJI,
                iconsPathManager.getIconPath(ToolType.EMOJI)
            )
        )
        mToolList.add(
            ToolModel(
                "Sticker",
                ToolType.STICKER,
                iconsPathManager.getIconPath(ToolType.STICKER)
            )
        )
        // The list holds 7 items when this is true and 6 otherwise.
        if (isShowInfo) {
            mToolList.add(
                ToolModel(
                    "About",
                    ToolType.INFO,
                    iconsPathManager.getIconPath(
                        ToolType.INFO
                    )
                )
            )
        }
    }

    /**
     * Implemented by the host to react to a tapped tool.
     */
    interface OnItemSelected {
        fun onToolSelected(toolType: ToolType)
    }

    inner class ToolModel(
        val mToolName: String,
        val mToolType: ToolType,
        val mToolIconPath: String
    )

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgToolIcon: ImageView = itemView.findViewById(R.id.imgToolIcon)
        val txtTool: TextView = itemView.findViewById(R.id.txtTool)

        init {
            // The listener is set once per holder. It reads layoutPosition at click time, so a
            // recycled holder reports the tool it currently shows.
            itemView.setOnClickListener { mOnItemSelected.onToolSelected(mToolList[layoutPosition].mToolType) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_editing_tools, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mToolList[position]
        holder.txtTool.text = item.mToolName
        // iconTextColor is a color resource ID, which is resolved against the item's
        // context on every bind.
        holder.txtTool.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                iconsPathManager.iconTextColor
            )
        )
        // Glide loads the icon path asynchronously into the row's image view.
        Glide.with(holder.itemView.context)
            .load(item.mToolIconPath)
            .into(holder.imgToolIcon)
    }

    override fun getItemCount(): Int {
        return mToolList.size
    }
}
