/*
 * Enumerates three data-processing options, each carrying the raw key string that getRawValue
 * returns. For example, COUNTRY yields data_processing_options_country.
 */
package sms.app.messages.app.message.box.message.me.events2;

public enum DataProcessingOption {
    OPTIONS("data_processing_options"),
    COUNTRY("data_processing_options_country"),
    STATE("data_processing_options_state");
    
    private final String rawValue;

    private DataProcessingOption(String str) {
        this.rawValue = str;
    }

    public final String getRawValue() {
        return this.rawValue;
    }
}
