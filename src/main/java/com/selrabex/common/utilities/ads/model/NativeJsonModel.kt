package com.selrabex.common.utilities.ads.model

import androidx.annotation.Keep

/**
 * The JSON design of a native ad layout (parsed with Gson). width, height, x and y are design
 * units of a card laid out on a screenwidth x screenheight design screen; NativeAdLayout scales
 * them to the device. Every field has a default so Gson keeps the defaults of absent keys.
 */
@Keep
data class NativeJsonModel(
    val screenwidth: Double = 0.0,
    val screenheight: Double = 0.0,
    val width: Double = 0.0,
    val height: Double = 0.0,
    val marginleft: Int = 0,
    val margintop: Int = 0,
    val marginright: Int = 0,
    val marginbottom: Int = 0,
    val radius: Int = 0,
    val border_color: String = "",
    val border_width: Int = 0,
    val elevation: Int = 0,
    val background: String = "",
    /** A drawable resource for the content background; when null, background is parsed as a color. */
    val backgroundDrawable: Int? = null,
    val nativeData: List<NativeData> = emptyList(),
) {
    /** One view of the layout: type "text", "button", "image", "card" or another (a plain block). */
    @Keep
    data class NativeData(
        val type: String = "",
        val sub_type: String = "",
        val is_visible: Boolean = true,
        val width: Double = 0.0,
        val height: Double = 0.0,
        val x: Double = 0.0,
        val y: Double = 0.0,
        val marginleft: Int = 0,
        val margintop: Int = 0,
        val marginright: Int = 0,
        val marginbottom: Int = 0,
        val radius: Int = 0,
        /** Corner radii in the order top-left, top-right, bottom-right, bottom-left. */
        val card_radius: List<Int> = emptyList(),
        val elevation: Int = 0,
        val bg_color: String = "",
        val blur_bg_color: String = "",
        val is_media_blur: Boolean = false,
        val text: String = "",
        val text_size: Int = 0,
        val text_color: String = "",
        val text_max_lines: Int = 1,
        val is_text_bold: Boolean = false,
        val is_stroke: Boolean = false,
        val text_stroke_color: String = "",
        /** 1 aligns a button's text to the start. */
        val gravity: Int = 0,
        /** Index into the layout's drawable list; -1 means no drawable. */
        val drawable_list_position: Int = -1,
    )
}
