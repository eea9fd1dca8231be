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

fun View.showView() {
    visibility = View.VISIBLE
}

// The same helpers called with the view as argument.

@JvmName("showViewOf")
fun showView(view: View) {
    view.visibility = View.VISIBLE
}

@JvmName("hideViewOf")
fun hideView(view: View) {
    view.visibility = View.GONE
}

fun hidAds(view: View) {
    view.visibility = View.GONE
}
