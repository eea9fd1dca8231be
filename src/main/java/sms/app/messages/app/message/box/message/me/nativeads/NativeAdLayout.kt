/*
 * Builds a native ad view in code from a JSON layout description and sizes it to the current
 * screen. The constructor stores its options and calls buildAdLayout. That method parses the JSON
 * with Gson into NativeJsonModel and derives the ad's device size d1 by d2 from the design screen
 * size. It then places one child per visible element at a scaled absolute position inside an outer
 * card. buildShimmerLayout turns the same element list into placeholder shapes of matching size
 * and place. showShimmer and hideShimmer switch between those placeholders and the real content,
 * and the exposed view fields give outer code the title, media, icon and button views that were
 * built.
 */
package sms.app.messages.app.message.box.message.me.nativeads

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.gson.Gson
import com.selrabex.common.utilities.ads.model.NativeJsonModel
import com.selrabex.common.utilities.ads.utils.hideView
import com.selrabex.common.utilities.ads.utils.showView
import sms.app.messages.app.message.box.message.me.R
import com.google.android.material.card.MaterialCardView
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import sms.app.messages.app.message.box.message.me.widget.FontTextView
import sms.app.messages.app.message.box.message.me.shape.ShapeAppearance
import sms.app.messages.app.message.box.message.me.shape.ShapeAppearanceBuilder
import com.facebook.shimmer.ShimmerFrameLayout
import sms.app.messages.app.message.box.message.me.views.ViewFinder
import sms.app.messages.app.message.box.message.me.views.ViewFinder.applyBgColor
import sms.app.messages.app.message.box.message.me.views.ViewFinder.setBounds
import sms.app.messages.app.message.box.message.me.views.ViewFinder.setLayoutSize

/**
 * State is shared between the build step and the visibility methods: buildAdLayout fills
 * contentLayout and shimmerContainer, which hideShimmer and showShimmer later toggle. Each view
 * field is read-only to outside code and is set only while building. The whole tree is built once,
 * from the constructor, so callers get a finished layout and never call build steps themselves.
 */
class NativeAdLayout : FrameLayout {

    /**
     * Raw layout JSON, set only by the constructor; buildAdLayout does nothing while it is null.
     */
    private var nativeAdJson: String? = null
    /**
     * The NativeAdView that holds contentLayout and, with shimmer on, the shimmer container; it
     * sits inside the outer card and is sized d1 by d2. It is null only before buildAdLayout has
     * run.
     */
    var mainNativeAdView: NativeAdView? = null
        private set
    /**
     * Each text view field is set in buildAdLayout only when a visible text element with the
     * matching sub_type occurs. It stays null when the JSON has none. If two elements match, the
     * later one wins and the earlier view stays in the layout without a reference.
     */
    var titleTextView: TextView? = null
        private set
    var descriptionTextView: TextView? = null
        private set
    var storeTextView: TextView? = null
        private set
    var advertiserTextView: TextView? = null
        private set
    var priceTextView: TextView? = null
        private set
    var starRatingTextView: TextView? = null
        private set
    /**
     * Created only for a visible image element with sub_type "media"; it fills the CardView built
     * for that element.
     */
    var mediaView: MediaView? = null
        private set
    var iconImageView: ImageView? = null
        private set
    /**
     * Created only when the media element sets is_media_blur; it fills the same card as mediaView
     * and is drawn beneath it.
     */
    var blurImageView: ImageView? = null
        private set
    /**
     * Holds the FontTextView built for the "button" element, typed as TextView for callers.
     */
    var callToActionButton: TextView? = null
        private set
    /**
     * Rebuilt on every buildShimmerLayout call, but attached to mainNativeAdView only when
     * shimmerEnabled is true.
     */
    private var shimmerContainer: ShimmerFrameLayout? = null
    /**
     * Parent of every real ad view; children are placed by their x and y values, not by
     * RelativeLayout rules, so their order only affects drawing.
     */
    private var contentLayout: RelativeLayout? = null
    /**
     * When false, showShimmer hides this whole layout instead of showing placeholders, and
     * hideShimmer skips the placeholder swap.
     */
    private var shimmerEnabled = true
    /**
     * Passed unchanged to every FontTextView this class creates.
     */
    private var useDarkTheme = false
    /**
     * Drawable resource ids chosen by an element's drawable_list_position for plain image
     * elements; a null or empty list leaves those images without a drawable.
     */
    private var drawableList: ArrayList<Int>? = null
    /**
     * Font lookups use keys read from string resources; a null map passes a null font argument to
     * every FontTextView.
     */
    private var fontResourceMap: Map<String, Int>? = null

    /**
     * The context must be an Activity, because buildAdLayout casts it to one; a null AttributeSet
     * means no XML attributes apply.
     */
    constructor(
        context: Context,
        nativeAdJson: String,
        shimmerEnabled: Boolean,
        useDarkTheme: Boolean,
        drawableList: ArrayList<Int>?,
        fontResourceMap: Map<String, Int>?
    ) : super(context, null) {
        // All options are stored before buildAdLayout runs, because it reads every one of these
        // fields.
        this.nativeAdJson = nativeAdJson
        this.shimmerEnabled = shimmerEnabled
        this.useDarkTheme = useDarkTheme
        this.drawableList = drawableList
        this.fontResourceMap = fontResourceMap

        buildAdLayout(context)
    }


    /**
     * With shimmer on, this shows the content, hides the placeholders and stops their animation.
     * In both modes it then shows this layout, so it also reveals a layout that showShimmer hid
     * while shimmer was off.
     */
    fun hideShimmer() {
        if (this.shimmerEnabled) {
            contentLayout?.let { showView(it) }
            shimmerContainer?.let { hideView(it) }
            shimmerContainer?.stopShimmer()
        }
        showView(this@NativeAdLayout)
    }

    /**
     * With shimmer on, this shows the layout with the placeholders visible and the content hidden,
     * and starts the animation. With shimmer off, it hides the whole layout. Either way, calling
     * showShimmer and then hideShimmer moves from the loading state to the content state.
     */
    fun showShimmer() {
        if (this.shimmerEnabled) {
            showView(this@NativeAdLayout)
            shimmerContainer?.let { showView(it) }
            contentLayout?.let { hideView(it) }
            shimmerContainer?.startShimmer()
        } else {
            hideView(this@NativeAdLayout)
        }
    }

    /**
     * Builds the placeholder tree with the same scaling as buildAdLayout. Horizontal values go
     * through ViewFinder.scaleSize from adJSON.width to d1, and vertical values from adJSON.height
     * to d2, so each placeholder lines up with its real view. It replaces shimmerContainer but
     * does not attach it; buildAdLayout does that afterwards. The Activity parameter works because
     * buildAdLayout's cast smart-casts its context.
     */
    fun buildShimmerLayout(context: Activity, adJSON: NativeJsonModel, d1: Int, d2: Int) {
        this.shimmerContainer = ShimmerFrameLayout(context)
        this.shimmerContainer?.setLayoutSize(0, 0, 63)

        // Placeholder parent sized d1 by d2, the same size given to mainNativeAdView, so both
        // trees share coordinates.
        val nativeAdLy: ViewGroup = RelativeLayout(context)
        nativeAdLy.setLayoutSize(d1, d2, 60)

        for (data in adJSON.nativeData) {
            // Invisible elements get no placeholder, which matches buildAdLayout skipping them
            // too.
            if (data.is_visible) {
                var view: View

                // Three placeholder shapes: card and image elements become rounded image views,
                // text elements become one-line bars, and every other type, such as a button,
                // becomes a rounded rectangle.
                when (data.type) {
                    "card", "image" -> {
                        view = ShapeableImageView(context)
                        // The arguments are the scaled width and height, then the left, top, right
                        // and bottom margins; every setBounds call in this class uses this order.
                        view.setBounds(
                            ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.width.toInt()),
                            ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.height.toInt()),
                            ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                            ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                            ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                            ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom),
                        )
                        view.setBackgroundColor(ContextCompat.getColor(context, R.color.ads_lib_shimmer_placeholder))
                        // x and y are design coordinates, each scaled on its own axis and then set
                        // as the view's position inside the placeholder parent.
                        val x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                        val y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()
                        view.x = x
                        view.y = y

                        // The corner radius scales on the height axis, like every radius, text
                        // size, border width and card elevation in this class.
                        val shapeAppearanceModel = ShapeAppearanceBuilder(view.shapeAppearanceModel)
                        shapeAppearanceModel.setAllCornerRadius(
                            ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.radius).toFloat())
                        view.setShapeAppearanceModel(ShapeAppearance(shapeAppearanceModel))
                    }
                    "text" -> {
                        view = View(context)

                        // Without an explicit width, the placeholder width is derived from the text size
                        var width = (if (data.width.toInt() == 0) {
                            // With text_size 12 and no width, a title bar is 84 design units wide,
                            // a description bar 180, a store bar 60 and any other sub_type 12.
                            // Each is then scaled from adJSON.width to d1.
                            when (data.sub_type) {
                                "title" -> data.text_size * 7
                                "description" -> data.text_size * 15
                                "store" -> data.text_size * 5
                                else -> data.text_size
                            }
                        } else { data.width.toInt() })

                        // The bar's height is data.text_size, not data.height, so every text
                        // placeholder is exactly one text line tall.
                        view.setBounds(
                            ViewFinder.scaleSize(adJSON.width.toInt(), d1, width),
                            ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.text_size),
                            ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                            ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                            ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                            ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom)
                        )
                        view.setBackgroundColor(ContextCompat.getColor(context, R.color.ads_lib_shimmer_placeholder))

                        val x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                        val y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()
                        view.x = x
                        view.y = y
                    }
                    else -> {
                        view = View(context)

                        // A zero width or height falls back to 100 or 30 design units, so a button
                        // with no size gives a 100 by 30 placeholder before scaling.
                        var width = (if (data.width.toInt() == 0) { 100 } else { data.width.toInt() })

                        var height = (if (data.height.toInt() == 0) { 30 } else { data.height.toInt() })

                        view.setBounds(
                            ViewFinder.scaleSize(adJSON.width.toInt(), d1, width),
                            ViewFinder.scaleSize(adJSON.height.toInt(), d2, height),
                            ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                            ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                            ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                            ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom)
                        )
                        // A plain View has no shape model, so a GradientDrawable supplies the
                        // rounded corners and the placeholder color together.
                        val shapeDrawable = GradientDrawable()
                        shapeDrawable.cornerRadius = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.radius).toFloat()
                        shapeDrawable.setColor(ContextCompat.getColor(context, R.color.ads_lib_shimmer_placeholder))
                        view.background = shapeDrawable

                        val x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                        val y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()
                        view.x = x
                        view.y = y
                    }
                }
                nativeAdLy.addView(view)
            }
        }

        // The placeholder tree hangs off the container here; the container reaches the screen only
        // if buildAdLayout adds it.
        this.shimmerContainer?.addView(nativeAdLy)
    }

    /**
     * Parses nativeAdJson and builds the full tree: the outer card bg, then mainNativeAdView, then
     * contentLayout with one child per visible element, then the shimmer tree. The constructor
     * calls it once. A second call parses again, reassigns every view field and adds another card
     * to this layout.
     */
    fun buildAdLayout(context: Context?) {
        nativeAdJson?.let {
            val rsp = it
            val display_mertics = DisplayMetrics()

            (context as Activity).windowManager.defaultDisplay.getMetrics(display_mertics)

            // These pixel sizes of the default display are the targets the design screen size is
            // scaled to.
            val deviceHeight = display_mertics.heightPixels
            val deviceWidth = display_mertics.widthPixels

            // Gson maps the JSON onto NativeJsonModel. The fields read below are the design screen
            // size, the ad's own width and height, margins, radius, border, elevation, colors and
            // the nativeData element list.
            val adJSON = Gson().fromJson<NativeJsonModel>(rsp, NativeJsonModel::class.java)

            // d1 and d2 are the ad's width and height in device pixels, scaled from the design
            // screen size to this display's pixel size. From here on, every child is scaled
            // against the d1 by d2 box rather than the screen.
            val d1 = ViewFinder.scaleSize(adJSON.screenwidth.toInt(), deviceWidth, adJSON.width.toInt())
            val d2 = ViewFinder.scaleSize(adJSON.screenheight.toInt(), deviceHeight, adJSON.height.toInt())

            this.setLayoutSize(0, 0, 63)

            val bg = MaterialCardView(context)

            // The outer margins are passed as written in the JSON, while every child's margins are
            // scaled.
            bg.setBounds(
                d1,
                d2,
                adJSON.marginleft,
                adJSON.margintop,
                adJSON.marginright,
                adJSON.marginbottom
            )

            val radius = ViewFinder.scaleSize(
                adJSON.height.toInt(),
                d2,
                adJSON.radius
            )
            bg.radius = radius.toFloat()

            // The border color and width are applied independently. An empty color string keeps
            // the card's default stroke color, and a zero width skips the scaled stroke width.
            if (adJSON.border_color.isNotEmpty()) {
                bg.strokeColor = Color.parseColor(adJSON.border_color)
            }

            if (adJSON.border_width != 0) {
                val borderWidth = ViewFinder.scaleSize(
                    adJSON.height.toInt(),
                    d2,
                    adJSON.border_width
                )
                bg.strokeWidth = borderWidth
            }

            // The outer card's elevation is scaled on the height axis. Elements in contentLayout,
            // apart from the media and card elements, use data.elevation as is.
            val elevation = ViewFinder.scaleSize(adJSON.height.toInt(), d2, adJSON.elevation)
            bg.cardElevation = elevation.toFloat()
            val background_color = adJSON.background
            // An empty background string leaves the outer card's default background color.
            if (background_color.isNotEmpty()) {
                bg.setCardBackgroundColor(Color.parseColor(background_color))
            }

            mainNativeAdView = NativeAdView(context)

            mainNativeAdView!!.setLayoutSize(d1, d2, 60)

            contentLayout = RelativeLayout(context)

            // A drawable resource id takes priority over the background color string; the color is
            // parsed only when no drawable id is given.
            if (adJSON.backgroundDrawable != null) {
                contentLayout!!.background = ContextCompat.getDrawable(context, adJSON.backgroundDrawable!!)
            } else {
                contentLayout!!.setBackgroundColor(Color.parseColor(adJSON.background))
            }

            // contentLayout fills mainNativeAdView, so child x and y values are measured from the
            // ad's top-left corner.
            contentLayout!!.setLayoutSize(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, 60
            )

            // Walks nativeData in order. Each visible element yields one view, which gets its
            // bounds, its styling and a scaled x and y. Elements added later draw above earlier
            // ones at equal elevation.
            for (data in adJSON.nativeData) {
                if (data.is_visible) {
                    // FontTextView takes boldness in its constructor; the plain TextViews below
                    // get it through setTypeface instead.
                    val is_text_bold = data.is_text_bold
                    var view: View?

                    when (data.type) {
                        "text" -> {
                            when (data.sub_type) {
                                "title" -> {
                                    // The title and the button use the title font key; the
                                    // description, store, advertiser, price and rating views use
                                    // the subtitle font key.
                                    titleTextView = FontTextView(
                                        context, useDarkTheme, is_text_bold,
                                        fontResourceMap?.get(context.getString(R.string.ADLIB_CONST_NATIVE_TITLE_FONT)))

                                    view = titleTextView

                                    view!!.setBounds(
                                        ViewFinder.scaleSize(
                                            adJSON.width.toInt(),
                                            d1,
                                            data.width.toInt()
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.height.toInt(),
                                            d2,
                                            data.height.toInt()
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.width.toInt(),
                                            d1,
                                            data.marginleft
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.height.toInt(),
                                            d2,
                                            data.margintop
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.width.toInt(),
                                            d1,
                                            data.marginright
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.height.toInt(),
                                            d2,
                                            data.marginbottom
                                        )
                                    )

                                    // The text starts empty, unlike the "AD" and fallback text
                                    // elements, which show data.text. The direction is fixed to
                                    // left-to-right, and a JSON width of -1 centers the text.
                                    titleTextView!!.apply {
                                        text = ""
                                        textDirection = View.TEXT_DIRECTION_LTR
                                        maxLines = data.text_max_lines
                                        if (data.width.toInt() == -1) {
                                            textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                                        }
                                        // The size is in raw pixels after scaling data.text_size
                                        // on the height axis. It therefore follows the ad's height
                                        // and not the system font scale.
                                        setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            ViewFinder.scaleSize(
                                                adJSON.height.toInt(),
                                                d2,
                                                data.text_size
                                            ).toFloat()
                                        )
                                        // data.text_color must be a string Color.parseColor
                                        // accepts, such as #RRGGBB; otherwise this call throws.
                                        setTextColor(Color.parseColor(data.text_color))
                                    }
                                    // Text views take data.elevation unscaled, unlike the outer
                                    // card and the media and card elements.
                                    view.elevation = data.elevation.toFloat()
                                    view.applyBgColor(data.bg_color)
                                    view.x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                                    view.y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()
                                }

                                "description" -> {
                                    // The description view goes through the same steps as the
                                    // title but uses the subtitle font key; it also centers on a
                                    // JSON width of -1.
                                    descriptionTextView = FontTextView(
                                        context, useDarkTheme, is_text_bold,
                                        fontResourceMap?.get(context.getString(R.string.ADLIB_CONST_NATIVE_SUBTITLE_FONT))
                                    )

                                    view = descriptionTextView

                                    view!!.setBounds(
                                        ViewFinder.scaleSize(
                                            adJSON.width.toInt(),
                                            d1,
                                            data.width.toInt()
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.height.toInt(),
                                            d2,
                                            data.height.toInt()
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.width.toInt(),
                                            d1,
                                            data.marginleft
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.height.toInt(),
                                            d2,
                                            data.margintop
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.width.toInt(),
                                            d1,
                                            data.marginright
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.height.toInt(),
                                            d2,
                                            data.marginbottom
                                        )
                                    )

                                    descriptionTextView!!.apply {
                                        text = ""
                                        textDirection = View.TEXT_DIRECTION_LTR
                                        if (data.width.toInt() == -1) {
                                            textAlignment = TextView.TEXT_ALIGNMENT_CENTER
                                        }
                                        maxLines = data.text_max_lines
                                        setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            ViewFinder.scaleSize(
                                                adJSON.height.toInt(),
                                                d2,
                                                data.text_size
                                            ).toFloat()
                                        )
                                        setTextColor(Color.parseColor(data.text_color))
                                    }
                                    view.elevation = data.elevation.toFloat()
                                    view.applyBgColor(data.bg_color)
                                    view.x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                                    view.y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()
                                }

                                "AD" -> {
                                    // The "AD" label is a plain TextView that no field keeps. It
                                    // shows data.text from the JSON, and its boldness comes from
                                    // setTypeface.
                                    view = TextView(context, null)

                                    view.apply {
                                        setBounds(
                                            ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.width.toInt()),
                                            ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.height.toInt()),
                                            ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                                            ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                                            ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                                            ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom)
                                        )
                                        text = data.text
                                        maxLines = data.text_max_lines
                                        setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.text_size).toFloat())
                                        setTextColor(Color.parseColor(data.text_color))
                                    }

                                    // The pill outline is drawn only when is_stroke is true and a
                                    // stroke color is given; otherwise the label gets just its
                                    // background color.
                                    if (data.is_stroke && data.text_stroke_color.isNotEmpty()) {
                                        val pillDrawable = GradientDrawable()
                                        // The pill's corner radius is a fixed 3 design units,
                                        // scaled on the height axis.
                                        pillDrawable.cornerRadius = ViewFinder.scaleSize(adJSON.height.toInt(), d2, 3).toFloat()

                                        if (data.bg_color.isNotEmpty()) {
                                            pillDrawable.setColor(Color.parseColor(data.bg_color))
                                        }

                                        // The stroke width is 1.5 design units scaled by d2 over
                                        // the design height, then truncated. For example, d2 = 300
                                        // and adJSON.height = 200 give 2.25, so 2 pixels; any
                                        // result below 1 truncates to 0.
                                        val strokeWidth = (d2 * 1.5f / adJSON.height.toInt()).toInt()
                                        pillDrawable.setStroke(strokeWidth, Color.parseColor(data.text_stroke_color))

                                        // Elevation is set only in this branch for the label. The
                                        // padding is 4 design units on the sides and 2 at the top
                                        // and bottom, each scaled on its axis, so the text sits
                                        // inside the outline.
                                        view.apply {
                                            this.elevation = data.elevation.toFloat()
                                            background = pillDrawable
                                            (this as TextView).setPadding(
                                                ViewFinder.scaleSize(adJSON.width.toInt(), d1, 4),
                                                ViewFinder.scaleSize(adJSON.height.toInt(), d2, 2),
                                                ViewFinder.scaleSize(adJSON.width.toInt(), d1, 4),
                                                ViewFinder.scaleSize(adJSON.height.toInt(), d2, 2)
                                            )
                                        }
                                    } else {
                                        view.applyBgColor(data.bg_color)
                                    }

                                    (view as TextView).setTypeface(null, if (data.is_text_bold) Typeface.BOLD else Typeface.NORMAL)
                                    view.x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                                    view.y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()
                                }

                                "store" -> {
                                    // The store, advertiser, price and rating views follow the
                                    // title's steps, but they use the subtitle font key and have
                                    // no -1 centering check.
                                    storeTextView = FontTextView(
                                        context, useDarkTheme, is_text_bold,
                                        fontResourceMap?.get(context.getString(R.string.ADLIB_CONST_NATIVE_SUBTITLE_FONT))
                                    )
                                    view = storeTextView
                                    view!!.setBounds(
                                        ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.width.toInt()),
                                        ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.height.toInt()),
                                        ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                                        ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                                        ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                                        ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom)
                                    )
                                    storeTextView!!.apply {
                                        text = ""
                                        textDirection = View.TEXT_DIRECTION_LTR
                                        maxLines = data.text_max_lines
                                        setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            ViewFinder.scaleSize(
                                                adJSON.height.toInt(),
                                                d2,
                                                data.text_size
                                            ).toFloat()
                                        )
                                        setTextColor(Color.parseColor(data.text_color))
                                    }
                                    view.elevation = data.elevation.toFloat()
                                    view.applyBgColor(data.bg_color)
                                    view.x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                                    view.y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()
                                }

                                "advertiser" -> {
                                    advertiserTextView = FontTextView(
                                        context, useDarkTheme, is_text_bold,
                                        fontResourceMap?.get(context.getString(R.string.ADLIB_CONST_NATIVE_SUBTITLE_FONT))
                                    )
                                    view = advertiserTextView
                                    view!!.setBounds(
                                        ViewFinder.scaleSize(
                                            adJSON.width.toInt(),
                                            d1,
                                            data.width.toInt()
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.height.toInt(),
                                            d2,
                                            data.height.toInt()
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.width.toInt(),
                                            d1,
                                            data.marginleft
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.height.toInt(),
                                            d2,
                                            data.margintop
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.width.toInt(),
                                            d1,
                                            data.marginright
                                        ),
                                        ViewFinder.scaleSize(
                                            adJSON.height.toInt(),
                                            d2,
                                            data.marginbottom
                                        )
                                    )
                                    advertiserTextView!!.apply {
                                        text = ""
                                        textDirection = View.TEXT_DIRECTION_LTR
                                        maxLines = data.text_max_lines
                                        setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            ViewFinder.scaleSize(
                                                adJSON.height.toInt(),
                                                d2,
                                                data.text_size
                                            ).toFloat()
                                        )
                                        setTextColor(Color.parseColor(data.text_color))
                                    }
                                    view.elevation = data.elevation.toFloat()
                                    view.applyBgColor(data.bg_color)
                                    view.x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                                    view.y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()
                                }

                                "price" -> {
                                    priceTextView = FontTextView(context, useDarkTheme, is_text_bold, fontResourceMap?.get(context.getString(R.string.ADLIB_CONST_NATIVE_SUBTITLE_FONT)))
                                    view = priceTextView
                                    view!!.setBounds(
                                        ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.width.toInt()),
                                        ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.height.toInt()),
                                        ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                                        ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                                        ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                                        ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom)
                                    )
                                    priceTextView!!.apply {
                                        text = ""
                                        textDirection = View.TEXT_DIRECTION_LTR
                                        maxLines = data.text_max_lines
                                        setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            ViewFinder.scaleSize(
                                                adJSON.height.toInt(),
                                                d2,
                                                data.text_size
                                            ).toFloat()
                                        )
                                        setTextColor(Color.parseColor(data.text_color))
                                    }
                                    view.elevation = data.elevation.toFloat()
                                    view.applyBgColor(data.bg_color)
                                    view.x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                                    view.y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()
                                }

                                "rating" -> {
                                    starRatingTextView = FontTextView(context, useDarkTheme, is_text_bold, fontResourceMap?.get(context.getString(R.string.ADLIB_CONST_NATIVE_SUBTITLE_FONT)) )
                                    view = starRatingTextView
                                    view!!.setBounds(
                                        ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.width.toInt()),
                                        ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.height.toInt()),
                                        ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                                        ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                                        ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                                        ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom)
                                    )
                                    starRatingTextView!!.apply {
                                        text = ""
                                        textDirection = View.TEXT_DIRECTION_LTR
                                        maxLines = data.text_max_lines
                                        setTextSize(
                                            TypedValue.COMPLEX_UNIT_PX,
                                            ViewFinder.scaleSize(
                                                adJSON.height.toInt(),
                                                d2,
                                                data.text_size
                                            ).toFloat()
                                        )
                                        setTextColor(Color.parseColor(data.text_color))
                                    }
                                    view.elevation = data.elevation.toFloat()
                                    view.applyBgColor(data.bg_color)
                                    view.x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                                    view.y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()
                                }

                                else -> {
                                    // Any other text sub_type becomes a plain TextView that shows
                                    // data.text. No field keeps it, and its elevation is set with
                                    // its text styling.
                                    view = TextView(context, null)
                                    view.setBounds(
                                        ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.width.toInt()),
                                        ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.height.toInt()),
                                        ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                                        ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                                        ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                                        ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom)
                                    )
                                    view.apply {
                                        text = data.text
                                        maxLines = data.text_max_lines
                                        setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.text_size).toFloat())
                                        this.elevation = data.elevation.toFloat()
                                        setTextColor(Color.parseColor(data.text_color))
                                    }
                                    view.applyBgColor(data.bg_color)
                                    view.setTypeface(null, if (data.is_text_bold) Typeface.BOLD else Typeface.NORMAL)
                                    view.x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                                    view.y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()
                                }
                            }
                        }

                        "button" -> {
                            // The call-to-action view is a FontTextView with the title font key;
                            // unlike the other text fields, its text comes straight from the JSON.
                            callToActionButton = FontTextView(context, useDarkTheme, is_text_bold,fontResourceMap?.get(context.getString(R.string.ADLIB_CONST_NATIVE_TITLE_FONT)))
                            view = callToActionButton
                            // A gravity of 1 sets start text alignment. Other values leave the
                            // default alignment, so the Gravity.CENTER set below places the text.
                            if (data.gravity == 1) {
                                callToActionButton!!.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                            }
                            view!!.setBounds(
                                ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.width.toInt()),
                                ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.height.toInt()),
                                ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                                ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                                ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                                ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom)
                            )
                            // Without bg_color the button gets no drawable background, and
                            // data.radius has no effect.
                            if (data.bg_color.isNotEmpty()) {
                                val shapeDrawable = GradientDrawable()
                                shapeDrawable.setCornerRadius(
                                    ViewFinder.scaleSize(
                                        adJSON.height.toInt(),
                                        d2,
                                        data.radius
                                    ).toFloat()
                                )
                                shapeDrawable.setColor(Color.parseColor(data.bg_color))
                                view.background = shapeDrawable
                            }
                            view.elevation = data.elevation.toFloat()
                            callToActionButton!!.apply {
                                text = data.text
                                gravity = Gravity.CENTER
                                setTextColor(Color.parseColor(data.text_color))
                                setTextSize(
                                    TypedValue.COMPLEX_UNIT_PX,
                                    ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.text_size).toFloat()
                                )
                            }

                            val x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                            val y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()

                            view.x = x
                            view.y = y
                        }

                        "image" -> {
                            // Image elements split three ways by sub_type. "media" gets a CardView
                            // that holds an optional blur layer and the MediaView. "icon" becomes
                            // iconImageView. Any other sub_type is a decorative image taken from
                            // drawableList.
                            if (data.sub_type == "media") {
                                val mediaContainer = CardView(context, null)

                                view = mediaContainer
                                view.setBounds(
                                    ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.width.toInt()),
                                    ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.height.toInt()),
                                    ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                                    ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                                    ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                                    ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom)
                                )
                                val x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                                val y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()

                                view.x = x
                                view.y = y

                                (view as CardView).apply {
                                    // The media card's radius and elevation are both scaled on the
                                    // height axis. Its transparent color lets only its children
                                    // show.
                                    this.radius = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.radius).toFloat()
                                    cardElevation = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.elevation).toFloat()
                                    setCardBackgroundColor(Color.TRANSPARENT)
                                }
                                // The blur view is added first, so the MediaView added next draws
                                // on top of it; both fill the card.
                                if (data.is_media_blur) {
                                    blurImageView = ImageView(context)
                                    blurImageView!!.setLayoutSize(
                                        LayoutParams.MATCH_PARENT,
                                        LayoutParams.MATCH_PARENT,
                                        60
                                    )
                                    blurImageView!!.scaleType = ImageView.ScaleType.FIT_XY
                                    blurImageView!!.applyBgColor(data.blur_bg_color)
                                    (view as CardView).addView(blurImageView)
                                }

                                // The media view fills the card. Its background comes from
                                // data.bg_color, while the blur layer uses blur_bg_color.
                                mediaView = MediaView(context)
                                mediaView!!.setLayoutSize(
                                    LayoutParams.MATCH_PARENT,
                                    LayoutParams.MATCH_PARENT,
                                    60
                                )
                                mediaView!!.applyBgColor(data.bg_color)
                                (view as CardView).addView(mediaView)
                            } else if (data.sub_type == "icon") {
                                // The icon is kept both as iconImageView and as the local view so
                                // its shape can be set below. Its corners are rounded through the
                                // shape appearance model, not a drawable.
                                val iconView = ShapeableImageView(context)
                                iconImageView = iconView
                                view = iconView
                                view.setBounds(
                                    ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.width.toInt()),
                                    ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.height.toInt()),
                                    ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                                    ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                                    ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                                    ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom)
                                )

                                view.elevation = data.elevation.toFloat()
                                view.applyBgColor(data.bg_color)

                                val x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                                val y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()

                                view.x = x
                                view.y = y

                                val shapeAppearanceModel = ShapeAppearanceBuilder(view.shapeAppearanceModel)
                                shapeAppearanceModel.setAllCornerRadius(
                                    ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.radius).toFloat()
                                )
                                view.setShapeAppearanceModel(ShapeAppearance(shapeAppearanceModel))
                            } else {
                                view = ShapeableImageView(context)
                                view.setBounds(
                                    ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.width.toInt()),
                                    ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.height.toInt()),
                                    ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                                    ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                                    ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                                    ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom)
                                )
                                view.elevation = data.elevation.toFloat()
                                view.applyBgColor(data.bg_color)

                                val x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                                val y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()

                                view.x = x
                                view.y = y
                                // A drawable is set only when the list is non-empty and the
                                // position is not -1 and not past the end. With three ids,
                                // position 2 picks the last one, while position 3 leaves the image
                                // empty.
                                if(drawableList != null && !drawableList!!.isNullOrEmpty() && data.drawable_list_position != -1 && data.drawable_list_position < drawableList!!.size) {
                                    view.setImageDrawable(ContextCompat.getDrawable(context, drawableList!![data.drawable_list_position]))
                                }

                                val shapeAppearanceModel = ShapeAppearanceBuilder(view.shapeAppearanceModel)
                                shapeAppearanceModel.setAllCornerRadius(
                                    ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.radius).toFloat()
                                )
                                view.setShapeAppearanceModel(ShapeAppearance(shapeAppearanceModel))
                            }
                        }

                        "card" -> {
                            // Card elements take a separate radius for each corner from
                            // card_radius, so that array needs at least four values.
                            view = MaterialCardView(context)
                            view.setBounds(
                                ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.width.toInt()),
                                ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.height.toInt()),
                                ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                                ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                                ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                                ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom)
                            )
                            val x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                            val y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()

                            view.x = x
                            view.y = y
                            val shapeAppearanceModel = ShapeAppearanceBuilder(view.shapeAppearanceModel)
                            // card_radius runs clockwise from the top-left: index 0 top-left, 1
                            // top-right, 2 bottom-right, 3 bottom-left.
                            shapeAppearanceModel.setTopLeftRadius(
                                ViewFinder.scaleSize(
                                    adJSON.height.toInt(),
                                    d2,
                                    data.card_radius[0]
                                ).toFloat()
                            )
                            shapeAppearanceModel.setTopRightRadius(
                                ViewFinder.scaleSize(
                                    adJSON.height.toInt(),
                                    d2,
                                    data.card_radius[1]
                                ).toFloat()
                            )
                            shapeAppearanceModel.setBottomRightRadius(
                                ViewFinder.scaleSize(
                                    adJSON.height.toInt(),
                                    d2,
                                    data.card_radius[2]
                                ).toFloat()
                            )
                            shapeAppearanceModel.setBottomLeftRadius(
                                ViewFinder.scaleSize(
                                    adJSON.height.toInt(),
                                    d2,
                                    data.card_radius[3]
                                ).toFloat()
                            )
                            view.setShapeAppearanceModel(ShapeAppearance(shapeAppearanceModel))
                            view.setCardElevation(
                                ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.elevation)
                                    .toFloat()
                            )
                            // An empty bg_color gives a transparent card rather than the card's
                            // default background color.
                            if (data.bg_color.isNotEmpty()) {
                                val bgColor = data.bg_color
                                if (bgColor.isNotEmpty()) view.setCardBackgroundColor(
                                    Color.parseColor(
                                        bgColor
                                    )
                                )
                            } else {
                                view.setCardBackgroundColor(Color.TRANSPARENT)
                            }
                        }

                        else -> {
                            // Unknown types become a plain View that only has a size, a position,
                            // an unscaled elevation and a background color.
                            view = View(context)
                            view.setBounds(
                                ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.width.toInt()),
                                ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.height.toInt()),
                                ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginleft),
                                ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.margintop),
                                ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.marginright),
                                ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.marginbottom)
                            )
                            val x = ViewFinder.scaleSize(adJSON.width.toInt(), d1, data.x.toInt()).toFloat()
                            val y = ViewFinder.scaleSize(adJSON.height.toInt(), d2, data.y.toInt()).toFloat()

                            view.x = x
                            view.y = y
                            view.elevation = data.elevation.toFloat()
                            view.applyBgColor(data.bg_color)
                        }
                    }
                    // Every branch assigns view, so exactly one child is added per visible
                    // element; the null check only matches the nullable declaration.
                    view?.let { contentLayout!!.addView(it) }
                }
            }

            // The shimmer tree is built after the content from the same d1, d2 and element list,
            // so the placeholders match the real layout.
            this.buildShimmerLayout(context, adJSON, d1, d2)
            // The content goes in before the shimmer container, so the shimmer draws on top
            // whenever both are visible.
            mainNativeAdView!!.addView(contentLayout)
            if (this.shimmerEnabled) this.mainNativeAdView!!.addView(this.shimmerContainer)
            // Left-to-right layout applies to this whole subtree whatever the locale, matching the
            // left-to-right text direction set on the text views.
            this.mainNativeAdView!!.layoutDirection = View.LAYOUT_DIRECTION_LTR
            // The final nesting is this layout, then the bg card, then mainNativeAdView, then
            // contentLayout and the optional shimmer container.
            bg.addView(mainNativeAdView)
            this.addView(bg)
        }
    }
}
