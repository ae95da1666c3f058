/*
 * Marks the Cartoon icon style as a singleton IconStyle case.
 */
package com.dorrelin.photoediting.icons

object Cartoon : IconStyle()
