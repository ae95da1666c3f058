/*
 * Marks the DottedWhite icon style as a singleton IconStyle case.
 */
package com.dorrelin.photoediting.icons

object DottedWhite : IconStyle()
