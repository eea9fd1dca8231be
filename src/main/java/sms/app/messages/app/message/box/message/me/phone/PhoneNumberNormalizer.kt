/*
 * Compares and normalizes phone numbers with libphonenumber against one default region, which init
 * chooses once and normalizeNumber uses for parsing. The region comes from the device's SIM,
 * network or locale. Errors in either method give a plain result instead of an exception.
 */
package sms.app.messages.app.message.box.message.me.phone

import android.content.Context
import android.os.Build
import android.telephony.PhoneNumberUtils
import android.telephony.TelephonyManager

import java.util.Locale

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil.MatchType

class PhoneNumberNormalizer(private var context: Context) {

    private val phoneNumberUtil: PhoneNumberUtil
    private val countryCodeValue: String

    

    /**
     * Returns true on case-insensitive equality, or when Android's loose PhoneNumberUtils.compare
     * agrees and libphonenumber rates the pair SHORT_NSN_MATCH or stronger (NSN_MATCH,
     * EXACT_MATCH); a parse error in either check gives false.
     */
    fun isSameNumber(first: String, second: String): Boolean {
        if (first.equals(second, true)) {
            return true
        }

        try {
            if (
                PhoneNumberUtils.compare(first, second) && phoneNumberUtil.isNumberMatch(first, second) >= MatchType.SHORT_NSN_MATCH
            )  {
                return true
            }
        } catch (e: Exception) {
            // Numbers that cannot be compared are treated as different
        }

        return false
    }

    /**
     * Returns the national significant number as digits, so with region IN, "+91 98765-43210"
     * gives "9876543210". Leading zeros are lost because the number is held as a long, and
     * unparseable input comes back unchanged.
     */
    fun normalizeNumber(rawPhoneNumber: String): String {
        try {
            val phoneTmp = phoneNumberUtil.parse(rawPhoneNumber, countryCodeValue).nationalNumber.toString()
            return phoneTmp ?: rawPhoneNumber
        } catch (e: Exception) {
            System.out.print(e.message)
            return rawPhoneNumber
        }
    }

    init {
        // The metadata is read from the app's assets.
        phoneNumberUtil = PhoneNumberUtil.createInstance(context)
        val app = this.context

        // The region falls back from SIM country to network country to primary locale country to
        // "IN". A null or empty value falls through to the next source.
        val countryCodeSim: String? = try {
            val telephonyManager = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.simCountryIso
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val countryCodeValue0 = if (countryCodeSim.isNullOrEmpty()) {
            val countryCodeNetwork: String? = try {
                val telephonyManager = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                telephonyManager.networkCountryIso
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            if (countryCodeNetwork.isNullOrEmpty()) {
                val countryCode: String? = try {
                    val locale: Locale = if (Build.VERSION.SDK_INT >= 24) {
                        app.resources.configuration.locales.get(0)
                    } else {
                        app.resources.configuration.locale
                    }
                    locale.country
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                countryCode?.takeIf { it.isNotEmpty() } ?: "IN"
            } else {
                countryCodeNetwork
            }
        } else {
            countryCodeSim
        }

        // Uppercased because Android returns ISO codes such as "in" in lower case, while
        // libphonenumber expects region codes such as "IN".
        countryCodeValue = countryCodeValue0.uppercase(Locale.ROOT)
    }
}
