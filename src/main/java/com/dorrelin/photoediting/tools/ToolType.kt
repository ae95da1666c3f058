package com.dorrelin.photoediting.tools

/**
 * Allows us to know which type of tool is being interacted with
 */
enum class ToolType {
    /**
     * Reported by the adapter's "Brush" entry.
     */
    SHAPE,
    TEXT,
    ERASER,
    FILTER,
    EMOJI,
    STICKER,
    /**
     * Listed only when the adapter is built with isShowInfo true.
     */
    INFO
}
