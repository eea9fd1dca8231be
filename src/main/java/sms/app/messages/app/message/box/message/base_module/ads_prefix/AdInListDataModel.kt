package sms.app.messages.app.message.box.message.base_module.ads_prefix

import com.selrabex.common.utilities.ads.model.AdDataModel

/**
 * The ad row of a conversation, scheduled or starred list: the list item's adListItem. Made
 * with an empty AdDataModel when the row is placed (the loaders store the ad they load in it), and
 * with the loaded ad once it arrives.
 */
class AdInListDataModel(
    val adDataModel: AdDataModel? = AdDataModel(),
)
