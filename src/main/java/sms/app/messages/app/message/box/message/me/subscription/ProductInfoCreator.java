/*
 * Parcelable creator that rebuilds ProductInfo objects from a Parcel via ProductInfo's Parcel
 * constructor and allocates typed ProductInfo arrays of the requested size.
 */
package sms.app.messages.app.message.box.message.me.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.selrabex.common.utilities.subscription.purchase.ProductInfo;

import kotlin.jvm.internal.Intrinsics;

public final class ProductInfoCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      return new ProductInfo(parcel);
   }

   @Override
   public final Object[] newArray(int size) {
      return new ProductInfo[size];
   }
}
