/*
 * Declares two icon-related extension functions on EditImageActivity, each taking one Int.
 */
package com.dorrelin.photoediting.icons

import com.dorrelin.photoediting.EditImageActivity

fun EditImageActivity.setIosBlackIcons(iss: Int) {
}

fun EditImageActivity.setCartoonIcons(iss: Int) {
}
