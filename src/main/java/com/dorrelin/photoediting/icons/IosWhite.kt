/*
 * Marks the IosWhite icon style as a singleton IconStyle case.
 */
package com.dorrelin.photoediting.icons

object IosWhite : IconStyle()
