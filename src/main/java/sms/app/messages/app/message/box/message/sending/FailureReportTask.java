/*
 * A no-argument Kotlin lambda that records one send failure as an analytics event through
 * AppUtilsKt.logEventDefaults. `invoke` calls `logSendFailure` and returns Unit, and every
 * `variant` value, including the default branch, takes identical steps. The event name joins the
 * action and the message's error code. The detail string adds a prefix derived from the action,
 * the device's signal level and network country, read through the owning MessageSender's context,
 * and the suffix.
 */
package sms.app.messages.app.message.box.message.sending;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import kotlin.jvm.internal.Lambda;

public final class FailureReportTask extends Lambda implements Function0 {
    /**
     * Chooses a branch in both switches, but all branches do the same work, so it only tells
     * instances apart.
     */
    public final int variant;
    public final String action;
    public final Message message;
    public final MessageSender owner;
    public final String suffix;

    /**
     * Arguments map as: str becomes action, message, messageSender becomes owner, str2 becomes
     * suffix, and i becomes variant.
     */
    public FailureReportTask(String str, Message message, MessageSender messageSender, String str2, int i) {
        super( 0 );
        this.variant = i;
        this.action = str;
        this.message = message;
        this.owner = messageSender;
        this.suffix = str2;
    }

    // Logs a send failure tagged with the source screen, error code, signal level and network country.
    public final void logSendFailure() {
        // Prefix in the detail string that marks where the failed send began.
        String compose;
        switch (this.variant) {
            case 0 : {
                String str = this.action;
                Message message = this.message;
                MessageSender messageSender = this.owner;
                String str2 = this.suffix;
                // Matching the hash first and then confirming with equals picks the prefix; a null
                // action throws NullPointerException here.
                int hashCode = str.hashCode();
                if (hashCode == -1371286175) {
                    // "noti_reply" gives "nr_", "quick_reply" gives "qr_", "msg_bubble" gives
                    // "msg_b_", and any other action, including a different string with the same
                    // hash, gives "c_".
                    compose = !str.equals( "noti_reply" ) ? "c_" : "nr_";
                } else if (hashCode != -1192900854) {
                    if (hashCode == 527873560) {
                        compose = !str.equals( "quick_reply" ) ? "c_" : "qr_";
                    } else if (hashCode != 950497682) {
                        compose = "c_";
                    } else {
                        compose = "c_";
                    }
                } else {
                    compose = !str.equals( "msg_bubble" ) ? "c_" : "msg_b_";
                }
                // Signal level and country are read at the moment of logging, not when the send
                // failed.
                int signalLevel = AppUtilsKt.getSignalStrengthLevel( MessageSender.getContext( messageSender ) );
                String countryIso = AppUtilsKt.getNetworkCountryIso2( MessageSender.getContext( messageSender ) );
                // For action "quick_reply", error code 5, signal level 3, country "us" and suffix
                // "x", the event is "quick_reply_f_5" with detail "qr_f_5_3_us_x"; an empty
                // country gives "qr_f_5_3_no_c_x".
                AppUtilsKt.logEventDefaults( str + "_f_" + message.getErrorCode(), "send", compose + "f_" + message.getErrorCode() + '_' + signalLevel + '_' + (( countryIso.length() == 0 ) ? "no_c" : countryIso) + '_' + str2, false, 24 );
                return;
            }
            case 1 : {
                String str3 = this.action;
                Message message2 = this.message;
                MessageSender messageSender2 = this.owner;
                String str4 = this.suffix;
                int hashCode2 = str3.hashCode();
                if (hashCode2 == -1371286175) {
                    compose = !str3.equals( "noti_reply" ) ? "c_" : "nr_";
                } else if (hashCode2 != -1192900854) {
                    if (hashCode2 == 527873560) {
                        compose = !str3.equals( "quick_reply" ) ? "c_" : "qr_";
                    } else if (hashCode2 != 950497682) {
                        compose = "c_";
                    } else {
                        compose = "c_";
                    }
                } else {
                    compose = !str3.equals( "msg_bubble" ) ? "c_" : "msg_b_";
                }
                // Same signal and country lookup as in case 0.
                int signalLevel = AppUtilsKt.getSignalStrengthLevel( MessageSender.getContext( messageSender2 ) );
                String countryIso = AppUtilsKt.getNetworkCountryIso2( MessageSender.getContext( messageSender2 ) );
                // Builds the same event and detail strings as case 0.
                AppUtilsKt.logEventDefaults( str3 + "_f_" + message2.getErrorCode(), "send", compose + "f_" + message2.getErrorCode() + '_' + signalLevel + '_' + (( countryIso.length() == 0 ) ? "no_c" : countryIso) + '_' + str4, false, 24 );
                return;
            }
            case 2 : {
                String str5 = this.action;
                Message message3 = this.message;
                MessageSender messageSender3 = this.owner;
                String str6 = this.suffix;
                int hashCode3 = str5.hashCode();
                if (hashCode3 == -1371286175) {
                    compose = !str5.equals( "noti_reply" ) ? "c_" : "nr_";
                } else if (hashCode3 != -1192900854) {
                    if (hashCode3 == 527873560) {
                        compose = !str5.equals( "quick_reply" ) ? "c_" : "qr_";
                    } else if (hashCode3 != 950497682) {
                        compose = "c_";
                    } else {
                        compose = "c_";
                    }
                } else {
                    compose = !str5.equals( "msg_bubble" ) ? "c_" : "msg_b_";
                }
                int signalLevel = AppUtilsKt.getSignalStrengthLevel( MessageSender.getContext( messageSender3 ) );
                String countryIso = AppUtilsKt.getNetworkCountryIso2( MessageSender.getContext( messageSender3 ) );
                // Same event string as the other branches.
                AppUtilsKt.logEventDefaults( str5 + "_f_" + message3.getErrorCode(), "send", compose + "f_" + message3.getErrorCode() + '_' + signalLevel + '_' + (( countryIso.length() == 0 ) ? "no_c" : countryIso) + '_' + str6, false, 24 );
                return;
            }
            case 3 : {
                String str7 = this.action;
                Message message4 = this.message;
                MessageSender messageSender4 = this.owner;
                String str8 = this.suffix;
                int hashCode4 = str7.hashCode();
                if (hashCode4 == -1371286175) {
                    compose = !str7.equals( "noti_reply" ) ? "c_" : "nr_";
                } else if (hashCode4 != -1192900854) {
                    if (hashCode4 == 527873560) {
                        compose = !str7.equals( "quick_reply" ) ? "c_" : "qr_";
                    } else if (hashCode4 != 950497682) {
                        compose = "c_";
                    } else {
                        compose = "c_";
                    }
                } else {
                    compose = !str7.equals( "msg_bubble" ) ? "c_" : "msg_b_";
                }
                int signalLevel = AppUtilsKt.getSignalStrengthLevel( MessageSender.getContext( messageSender4 ) );
                String countryIso = AppUtilsKt.getNetworkCountryIso2( MessageSender.getContext( messageSender4 ) );
                AppUtilsKt.logEventDefaults( str7 + "_f_" + message4.getErrorCode(), "send", compose + "f_" + message4.getErrorCode() + '_' + signalLevel + '_' + (( countryIso.length() == 0 ) ? "no_c" : countryIso) + '_' + str8, false, 24 );
                return;
            }
            default : {
                String str9 = this.action;
                Message message5 = this.message;
                MessageSender messageSender5 = this.owner;
                String str10 = this.suffix;
                int hashCode5 = str9.hashCode();
                if (hashCode5 == -1371286175) {
                    compose = !str9.equals( "noti_reply" ) ? "c_" : "nr_";
                } else if (hashCode5 != -1192900854) {
                    if (hashCode5 == 527873560) {
                        compose = !str9.equals( "quick_reply" ) ? "c_" : "qr_";
                    } else if (hashCode5 != 950497682) {
                        compose = "c_";
                    } else {
                        compose = "c_";
                    }
                } else {
                    compose = !str9.equals( "msg_bubble" ) ? "c_" : "msg_b_";
                }
                int signalLevel = AppUtilsKt.getSignalStrengthLevel( MessageSender.getContext( messageSender5 ) );
                String countryIso = AppUtilsKt.getNetworkCountryIso2( MessageSender.getContext( messageSender5 ) );
                // The default branch covers any variant outside 0 to 3 and still logs in the same
                // way.
                AppUtilsKt.logEventDefaults( str9 + "_f_" + message5.getErrorCode(), "send", compose + "f_" + message5.getErrorCode() + '_' + signalLevel + '_' + (( countryIso.length() == 0 ) ? "no_c" : countryIso) + '_' + str10, false, 24 );
                return;
            }
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each case runs logSendFailure once and returns Unit, so the result never depends on
        // variant.
        switch (this.variant) {
            case 0 :
                logSendFailure();
                return Unit.INSTANCE;
            case 1 :
                logSendFailure();
                return Unit.INSTANCE;
            case 2 :
                logSendFailure();
                return Unit.INSTANCE;
            case 3 :
                logSendFailure();
                return Unit.INSTANCE;
            default :
                logSendFailure();
                return Unit.INSTANCE;
        }
    }
}
