/*
 * Fills a Google Mobile Ads native ad view from a NativeAd. Text assets go into their matching
 * views, optional assets either show or hide their views, the icon and media views are set up, and
 * a backdrop image is loaded through Glide. The ad is registered on the view only as the last
 * step. attachPaidEventListener is a separate entry point that hooks revenue events on the same
 * NativeAd.
 */
package sms.app.messages.app.message.box.message.me.nativeads;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.AdChoicesView;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.selrabex.common.utilities.ads.utils.Ads_lib_commonKt;

import sms.app.messages.app.message.box.message.me.R;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.request.RequestOptions;
import sms.app.messages.app.message.box.message.me.listeners.PaidEventListener;
import com.bumptech.glide.RequestBuilder;

public abstract class NativeAdPopulator {
   public static boolean paidListenerAttached;
   /**
    * Only the activity, event name and ad id are null-checked; a null nativeAd fails on the call
    * below.
    */
   public static final void attachPaidEventListener(Activity activity, String eventName, NativeAd nativeAd, String adId) {
      Intrinsics.checkNotNullParameter(activity, "<this>");
      Intrinsics.checkNotNullParameter(eventName, "eventName");
      Intrinsics.checkNotNullParameter(adId, "adID");
      nativeAd.setOnPaidEventListener(new PaidEventListener(eventName, activity, adId, 13));
   }

   public static final void populateNativeAdView(Activity activity, NativeAd nativeAd, NativeAdLayout layout) {
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
      Intrinsics.checkNotNullParameter(layout, "view");
      // With no main NativeAdView in the layout the whole method is a no-op, including
      // setNativeAd.
      NativeAdView adView = layout.getMainNativeAdView();
      if (adView != null) {
         // Headline, store, call-to-action and body are only written when present; when absent the
         // view keeps its earlier text and visibility, unlike rating, price, icon and advertiser
         // below.
         if (nativeAd.getHeadline() != null) {
            TextView headlineView = (TextView)adView.getHeadlineView();
            if (headlineView != null) {
               headlineView.setText((CharSequence)nativeAd.getHeadline());
            }
         }

         if (nativeAd.getStore() != null) {
            TextView storeView = (TextView)adView.getStoreView();
            if (storeView != null) {
               storeView.setText((CharSequence)nativeAd.getStore());
            }
         }

         if (nativeAd.getCallToAction() != null) {
            TextView callToActionView = (TextView)adView.getCallToActionView();
            if (callToActionView != null) {
               callToActionView.setText((CharSequence)nativeAd.getCallToAction());
            }
         }

         if (nativeAd.getBody() != null) {
            TextView bodyView = (TextView)adView.getBodyView();
            if (bodyView != null) {
               bodyView.setText((CharSequence)nativeAd.getBody());
            }
         }

         // The star rating view must be a TextView. A rating such as 4.5 becomes "4.5" via
         // String.valueOf and is inserted into the ads_lib_rate string resource.
         if (nativeAd.getStarRating() == null) {
            View starRatingView = adView.getStarRatingView();
            if (starRatingView != null) {
               Ads_lib_commonKt.hide(starRatingView);
            }
         } else {
            TextView ratingTextView = (TextView)adView.getStarRatingView();
            if (ratingTextView != null) {
               ratingTextView.setText((CharSequence)activity.getResources().getString(R.string.ads_lib_rate, new Object[]{String.valueOf(nativeAd.getStarRating())}));
            }

            View starRatingView = adView.getStarRatingView();
            if (starRatingView != null) {
               Ads_lib_commonKt.show(starRatingView);
            }
         }

         if (nativeAd.getPrice() == null) {
            View priceView = adView.getPriceView();
            if (priceView != null) {
               Ads_lib_commonKt.hide(priceView);
            }
         } else {
            TextView priceTextView = (TextView)adView.getPriceView();
            if (priceTextView != null) {
               priceTextView.setText((CharSequence)nativeAd.getPrice());
            }

            View priceView = adView.getPriceView();
            if (priceView != null) {
               Ads_lib_commonKt.show(priceView);
            }
         }

         com.google.android.gms.ads.nativead.NativeAd.Image icon = nativeAd.getIcon();
         // A missing icon makes its view INVISIBLE, so it keeps its space in the layout rather
         // than collapsing.
         if (icon == null) {
            Log.w("Icon", "populateNativeAdView:  icon is null");
            View iconView = adView.getIconView();
            if (iconView != null) {
               iconView.setVisibility(View.INVISIBLE);
            }
         } else {
            StringBuilder message = new StringBuilder();
            message.append("populateNativeAdView:  icon is not null ");
            message.append(icon);
            Log.w("Icon", message.toString());
            // The icon view must be an ImageView or the cast throws ClassCastException.
            ImageView iconImageView = (ImageView)adView.getIconView();
            if (iconImageView != null) {
               iconImageView.setImageDrawable(icon.getDrawable());
            }

            iconImageView = (ImageView)adView.getIconView();
            if (iconImageView != null) {
               iconImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            View iconView = adView.getIconView();
            if (iconView != null) {
               Ads_lib_commonKt.show(iconView);
            }
         }

         if (nativeAd.getAdvertiser() == null) {
            View advertiserView = adView.getAdvertiserView();
            if (advertiserView != null) {
               // 4 is View.INVISIBLE, matching the icon case, so a missing advertiser also keeps
               // its space.
               advertiserView.setVisibility(4);
            }
         } else {
            TextView advertiserTextView = (TextView)adView.getAdvertiserView();
            if (advertiserTextView != null) {
               advertiserTextView.setText((CharSequence)nativeAd.getAdvertiser());
            }

            View advertiserView = adView.getAdvertiserView();
            if (advertiserView != null) {
               Ads_lib_commonKt.show(advertiserView);
            }
         }

         // The scale type is set on the media view registered on adView, but the view shown is the
         // one from the layout; the two are fetched separately.
         if (adView.getMediaView() != null) {
            MediaView mediaView = adView.getMediaView();
            if (mediaView != null) {
               mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            mediaView = layout.getMediaView();
            if (mediaView != null) {
               Ads_lib_commonKt.show((View)mediaView);
            }

            // The backdrop view is hidden here even though an image may be loaded into it just
            // below.
            ImageView blurImageView = layout.getBlurImageView();
            if (blurImageView != null) {
               Ads_lib_commonKt.hide((View)blurImageView);
            }

            // Load the ad's main image into the blurred backdrop only while it is still empty.
            blurImageView = layout.getBlurImageView();
            // The check is for any existing drawable, so a layout reused for a later ad keeps the
            // backdrop from its first load.
            if ((blurImageView != null ? blurImageView.getDrawable() : null) == null) {
               blurImageView = layout.getBlurImageView();
               if (blurImageView != null) {
                  MediaContent mediaContent = nativeAd.getMediaContent();
                  if (mediaContent != null) {
                     Drawable mainImage = mediaContent.getMainImage();
                     if (mainImage != null) {
                        RequestBuilder request;
                        // Using the application context ties the Glide request to the
                        // application's lifetime rather than to the activity's lifecycle.
                        request = Glide.with(activity.getApplicationContext()).asDrawable().load(mainImage).apply(new RequestOptions());
                        request.into(new DrawableFadeInTarget(blurImageView));
                     }
                  }
               }
            }
         }

         // A new AdChoicesView is made on each call when the ad has AdChoices info; without it,
         // any view set earlier is left in place.
         if (nativeAd.getAdChoicesInfo() != null) {
            AdChoicesView adChoicesView = new AdChoicesView(adView.getContext());
            adView.setAdChoicesView(adChoicesView);
         }

         // Runs after every asset view has been filled, so the ad is registered against a fully
         // populated view.
         adView.setNativeAd(nativeAd);
      }

   }
}
