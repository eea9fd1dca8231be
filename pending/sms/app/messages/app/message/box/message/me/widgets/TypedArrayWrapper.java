/*
 * Wraps a TypedArray of styled attributes together with its Context, so views can read attribute
 * values with defaults and load resource-backed fonts, drawables and color state lists through the
 * app's helpers. obtain builds one from an AttributeSet. Callers then read values by index and
 * call recycle once done, after which the wrapped array is not read again. The TypedValue used for
 * font loading is created on first use and reused afterwards.
 */
package sms.app.messages.app.message.box.message.me.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import sms.app.messages.app.message.box.message.me.fonts.FontLoader;
import sms.app.messages.app.message.box.message.me.util.CursorUtil;
import androidx.core.content.ContextCompat;

public final class TypedArrayWrapper {
    /**
     * Scratch value for loadFont, created on the first font lookup and then reused.
     */
    private TypedValue mTypedValue;
    private final Context mContext;
    private final TypedArray mWrapped;

    public TypedArrayWrapper(Context mContext, TypedArray mWrapped){
        this.mContext = mContext;
        this.mWrapped = mWrapped;
    }

    /**
     * Passes 0 as the default style resource, so beyond the AttributeSet only the theme attribute
     * defStyleAttr supplies defaults.
     */
    public static TypedArrayWrapper obtain(Context context, AttributeSet attrs, int[] attrIds, int defStyleAttr) {
        return new TypedArrayWrapper(context, context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, 0));
    }

    public int getDimensionPixelOffset(int index, int defValue) {
        return mWrapped.getDimensionPixelOffset(index, defValue);
    }

    /**
     * Returns -1.0f when the attribute is absent, so callers can tell an unset dimension from a
     * real zero.
     */
    public float getDimension(int index) {
        return mWrapped.getDimension(index, -1.0f);
    }

    public boolean getBoolean(int index, boolean defValue) {
        return mWrapped.getBoolean(index, defValue);
    }

    public TypedArray getWrapped() {
        return mWrapped;
    }

    /**
     * Returns null when the attribute holds no resource id (0) or the context is restricted.
     * Otherwise FontLoader resolves the font with the requested style and the given LiveQuery.
     */
    public Typeface loadFont(int index, int style, LiveQuery liveQuery) {
        int resourceId = mWrapped.getResourceId(index, 0);
        if (resourceId == 0) {
            return null;
        }
        if (mTypedValue == null) {
            mTypedValue = new TypedValue();
        }
        Context context = mContext;
        TypedValue typedValue = mTypedValue;
        int defaultId = FontLoader.DEFAULT_ID;
        return !context.isRestricted()
                ? FontLoader.loadFont(context, resourceId, typedValue, style, liveQuery, true, false)
                : null;
    }

    public int getInt(int index, int defValue) {
        return mWrapped.getInt(index, defValue);
    }

    public int getInteger(int index, int defValue) {
        return mWrapped.getInteger(index, defValue);
    }

    public int getLayoutDimension(int index, int defValue) {
        return mWrapped.getLayoutDimension(index, defValue);
    }

    public String getString(int index) {
        return mWrapped.getString(index);
    }

    public int getResourceId(int index, int defValue) {
        return mWrapped.getResourceId(index, defValue);
    }

    public CharSequence getText(int index) {
        return mWrapped.getText(index);
    }

    /**
     * Always reads index 0 of the wrapped array, because it takes no index.
     */
    public CharSequence[] getTextArray() {
        return mWrapped.getTextArray(0);
    }

    public boolean hasValue(int index) {
        return mWrapped.hasValue(index);
    }

    public void recycle() {
        mWrapped.recycle();
    }
    
    /**
     * Reads the float at fixed index 4, or -1.0f if that attribute is unset.
     */
    public float getFloat(){
        return mWrapped.getFloat(4, -1.0f);
    }

    public int getDimensionPixelSize(int index, int defValue) {
        return mWrapped.getDimensionPixelSize(index, defValue);
    }

    /**
     * Unlike getDrawable, returns null both when the attribute is missing and when it is not a
     * resource reference, and loads through DrawableManager.
     */
    public Drawable getDrawableIfSet(int index) {
        if (mWrapped.hasValue(index)) {
            int resourceId = mWrapped.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableManager.get().getDrawable(mContext, resourceId);
            }
        }
        return null;
    }

    public int getColor(int index) {
        return mWrapped.getColor(index, 0);
    }

    /**
     * Resource references load through CursorUtil. Inline values and missing attributes fall back
     * to the TypedArray's own getDrawable.
     */
    public Drawable getDrawable(int index) {
        if (mWrapped.hasValue(index)) {
            int resourceId = mWrapped.getResourceId(index, 0);
            if (resourceId != 0) {
                return CursorUtil.getDrawable(mContext, resourceId);
            }
        }
        return mWrapped.getDrawable(index);
    }

    /**
     * Prefers ContextCompat's lookup of a referenced color state list. If there is no reference,
     * or the lookup yields null, the TypedArray's own value is returned.
     */
    public ColorStateList getColorStateList(int index) {
        if (mWrapped.hasValue(index)) {
            int resourceId = mWrapped.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = ContextCompat.getColorStateList(mContext, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return mWrapped.getColorStateList(index);
    }
}
