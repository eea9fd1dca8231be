package sms.app.messages.app.message.box.message.me.shape

import com.google.android.material.shape.ShapeAppearanceModel

/** Hands on to Material's ShapeAppearanceModel.Builder under the names the native ad layout uses. */
class ShapeAppearanceBuilder(model: ShapeAppearanceModel) {

    internal val builder = ShapeAppearanceModel.Builder(model)

    fun setAllCornerRadius(radius: Float): ShapeAppearanceBuilder = apply { builder.setAllCornerSizes(radius) }

    fun setTopLeftRadius(radius: Float): ShapeAppearanceBuilder = apply { builder.setTopLeftCornerSize(radius) }

    fun setTopRightRadius(radius: Float): ShapeAppearanceBuilder = apply { builder.setTopRightCornerSize(radius) }

    fun setBottomRightRadius(radius: Float): ShapeAppearanceBuilder = apply { builder.setBottomRightCornerSize(radius) }

    fun setBottomLeftRadius(radius: Float): ShapeAppearanceBuilder = apply { builder.setBottomLeftCornerSize(radius) }
}

/** The ShapeAppearanceModel built from the builder's corners. */
fun ShapeAppearance(builder: ShapeAppearanceBuilder): ShapeAppearanceModel = builder.builder.build()
