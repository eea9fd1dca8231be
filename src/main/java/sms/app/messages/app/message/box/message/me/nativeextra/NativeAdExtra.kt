package sms.app.messages.app.message.box.message.me.nativeextra

import com.selrabex.common.utilities.ads.model.AdDataModel

/**
 * The extra native ad kept aside by AdModuleController.setNativeAdExtraObject; the screen whose
 * name matches its oldActName clears it (and its tag) once the ad is shown there.
 */
var nativeAdExtraObject: AdDataModel? = null

var nativeAdExtraTag: String? = null
