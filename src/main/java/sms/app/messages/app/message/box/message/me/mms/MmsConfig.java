/*
 * Mutable holder for MMS carrier settings: the MMSC, proxy, port, user agent, UA profile URL and
 * tag name, plus a flag for stripping Unicode. Every field starts with a non-null default, and
 * each setter stores its argument without checks.
 */
package sms.app.messages.app.message.box.message.me.mms;

public final class MmsConfig {
    private String mmsc = "";
    private String proxy = "";
    /**
     * The port is kept as text and defaults to "0" rather than to an empty string.
     */
    private String port = "0";
    private String agent = "";
    private String userProfileUrl = "";
    private String uaProfTagName = "";
    private boolean stripUnicode = false;

    public final String getAgent() {
        return this.agent;
    }

    public final String getMmsc() {
        return this.mmsc;
    }

    public final String getPort() {
        return this.port;
    }

    public final String getProxy() {
        return this.proxy;
    }

    public final String getUaProfTagName() {
        return this.uaProfTagName;
    }

    public final String getUserProfileUrl() {
        return this.userProfileUrl;
    }

    /**
     * Null is accepted here and by the other setters, so a getter can return null after its setter
     * receives null.
     */
    public final void setAgent(String agent) {
        this.agent = agent;
    }

    public final void setMmsc(String mmsc) {
        this.mmsc = mmsc;
    }

    public final void setPort(String port) {
        this.port = port;
    }

    public final void setProxy(String proxy) {
        this.proxy = proxy;
    }

    public final void setStripUnicode(boolean stripUnicode) {
        this.stripUnicode = stripUnicode;
    }

    public final void setUaProfTagName(String uaProfTagName) {
        this.uaProfTagName = uaProfTagName;
    }

    public final void setUserProfileUrl(String userProfileUrl) {
        this.userProfileUrl = userProfileUrl;
    }
}
