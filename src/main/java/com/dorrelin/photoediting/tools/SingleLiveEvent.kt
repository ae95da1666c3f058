/*
 * Wraps a value so getContentIfNotHandled returns it once, then null afterwards.
 */
package com.dorrelin.photoediting.tools

class SingleLiveEvent<out C>(private val content: C) {

    private var hasBeenHandled = false

    fun getContentIfNotHandled(): C? {
        return if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }
    }
}
