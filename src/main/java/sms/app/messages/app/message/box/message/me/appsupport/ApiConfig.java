/*
 * Holds endpoint and token strings that are decoded from binary literals through BinaryDecoder
 * once, when the class is first loaded, and hands them out through static getters. The static
 * initializer decodes each literal, checks that the result is not null and stores it in a private
 * static field. The getters only read those fields, so every caller sees the values set at load
 * time. getApiUrl returns the production base URL, because API_URL is copied from API_URL_PROD
 * after both base URLs have been decoded.
 */
package sms.app.messages.app.message.box.message.me.appsupport;

import sms.app.messages.app.message.box.message.me.base.BinaryDecoder;
import kotlin.jvm.internal.Intrinsics;

abstract public class ApiConfig {
    private static String API_URL_DEV;
    private static String API_URL_PROD;
    /**
     * This is the base URL that getApiUrl returns. The initializer assigns it after API_URL_PROD
     * is filled, so that order matters: assigning it earlier would copy null.
     */
    private static String API_URL;
    private static String TOKEN_URL_ENDPOINT;
    private static String MIX_PANEL_TOKEN;
    private static String RATING_URL_ENDPOINT;
    static {
        String decode = BinaryDecoder.decode("1111111111010001110100111010011100001110011011101001011110101111110010011001011110110110000111100001101001010111011101001100101111100011101001101101110010111100111110011110000111001111100101111001101011101100001111000011100000101111");
        // checkNotNullExpressionValue throws if decode returns null. A failed decode therefore
        // surfaces as an error while the class is being initialized, rather than as a null coming
        // out of a getter later.
        Intrinsics.checkNotNullExpressionValue(decode, "decode(\"1111111111010001\u202601111000011100000101111\")");
        API_URL_DEV = decode;
        String decode2 = BinaryDecoder.decode("1111111111010001110100111010011100001110011011101001011110101111110000111100001101001010111011101001100101111100011101001101101110010111100111110011110000111001111100101111001101011101100001111000011100000101111");
        Intrinsics.checkNotNullExpressionValue(decode2, "decode(\"1111111111010001\u202601111000011100000101111\")");
        API_URL_PROD = decode2;
        // The development URL is decoded and stored, but this line selects the production one for
        // getApiUrl.
        API_URL = API_URL_PROD;
        String decode3 = BinaryDecoder.decode("1111111111101100110001010111111101001101111110101111001011101110010111111000111110010110010111000011110100110010110101001101111110101111001011101110");
        Intrinsics.checkNotNullExpressionValue(decode3, "decode(\"1111111111101100\u202611110101111001011101110\")");
        TOKEN_URL_ENDPOINT = decode3;
        String decode4 = BinaryDecoder.decode("1111111101100111100001011000001100110111001011100101101110110011011100001100010110100011010111001011100011011000001101111100110110001001101110110011011011001101010110010011011011000011100010011011101101100110001011010001110000111000");
        Intrinsics.checkNotNullExpressionValue(decode4, "decode(\"1111111101100111\u202601011010001110000111000\")");
        MIX_PANEL_TOKEN = decode4;
        String decode5 = BinaryDecoder.decode("111111111110110011001001011111110010110000111101001101001110111011001110101111110000111001001100100101001011000011110100110100111011101100111");
        Intrinsics.checkNotNullExpressionValue(decode5, "decode(\"1111111111101100\u202600110100111011101100111\")");
        RATING_URL_ENDPOINT = decode5;
    }

    public static final String getTokenUrlEndpoint() {
        return TOKEN_URL_ENDPOINT;
    }

    public static final String getApiUrl() {
        return API_URL;
    }

    public static final String getMixPanelToken() {
        return MIX_PANEL_TOKEN;
    }

    public static final String getRatingUrlEndpoint() {
        return RATING_URL_ENDPOINT;
    }
}
