/*
 * Marks the IosBlack icon style as a singleton IconStyle case.
 */
package com.dorrelin.photoediting.icons

object IosBlack: IconStyle()
