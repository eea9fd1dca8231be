package com.selrabex.common.utilities.ads.utils

import android.view.View

// Showing and hiding ad containers, shimmers and the parts of a native ad.

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.hideView() {
    visibility = View.GONE
}
