/*
 * Sealed root of the icon styles, so IconsPathManager's when expressions must match every case.
 */
package com.dorrelin.photoediting.icons

sealed class IconStyle
