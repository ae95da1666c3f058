/*
 * Marks the DottedBlack icon style as a singleton IconStyle case.
 */
package com.dorrelin.photoediting.icons

object DottedBlack : IconStyle()
