// Stand-in for fuzzproductions' RatingBar (com.fuzzproductions.ratingbar), not served here: a row of
// five stars (filled up to the rating); a tap on a star sets the rating and tells the listener.
package com.fuzzproductions.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class RatingBar extends LinearLayout {
    private static final int MAX = 5;

    private Drawable emptyDrawable;
    private Drawable filledDrawable;
    private float rating;
    private OnRatingBarChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * attrs reaches only LinearLayout. XML attributes such as the drawables, star count or rating
     * are not read, unlike the fuzzproductions library, which reads them from XML. The stars
     * therefore stay the platform's btn_star_big images until the setters are called.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        emptyDrawable = context.getDrawable(android.R.drawable.btn_star_big_off);
        filledDrawable = context.getDrawable(android.R.drawable.btn_star_big_on);
        for (int i = 0; i < MAX; i++) {
            ImageView star = new ImageView(context);
            float value = i + 1;
            star.setOnClickListener(v -> {
                setRating(value);
                if (listener != null) {
                    listener.onRatingChanged(this, value, true);
                }
            });
            addView(star);
        }
        update();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = Math.max(0f, Math.min(MAX, rating));
        update();
    }

    public void setEmptyDrawable(Drawable drawable) {
        emptyDrawable = drawable;
        update();
    }

    public void setFilledDrawable(Drawable drawable) {
        filledDrawable = drawable;
        update();
    }

    public void setOnRatingBarChangeListener(OnRatingBarChangeListener listener) {
        this.listener = listener;
    }

    private void update() {
        for (int i = 0; i < getChildCount(); i++) {
            ((ImageView) getChildAt(i)).setImageDrawable(i < Math.round(rating) ? filledDrawable : emptyDrawable);
        }
    }

    public interface OnRatingBarChangeListener {
        void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser);
    }
}
