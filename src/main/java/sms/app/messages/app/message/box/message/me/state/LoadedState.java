/*
 * Data state holding one boolean, dataLoad. It is set at construction, read through getDataLoad,
 * and never changed here.
 */
package sms.app.messages.app.message.box.message.me.state;

public final class LoadedState extends DataState {
    private boolean dataLoad;

    public LoadedState(boolean dataLoad) {
        this.dataLoad = dataLoad;
    }

    public final boolean getDataLoad() {
        return this.dataLoad;
    }
}
