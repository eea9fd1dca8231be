package sms.app.messages.app.message.box.message.di.servicecomponent;

import sms.app.messages.app.message.box.message.me.conversationinfo.ConversationInfoRepository;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;
import sms.app.messages.app.message.box.message.me.o000ooo.o000O0O0;
import sms.app.messages.app.message.box.message.me.o00oO00O.o0O0o000;
import sms.app.messages.app.message.box.message.me.o00oO00O.oO0000O;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;
import sms.app.messages.app.message.box.message.me.o0OoOoO.o00OO;
import sms.app.messages.app.message.box.message.me.search.SearchDataSource;

/**
 * Per-view-model scope. It owns one provider for each of its nine view models and exposes a map
 * from class name to provider.
 */
public final class ViewModelComponent implements o00OO, GeneratedComponent {
    private final ViewModelComponent viewModelComponent = this;
    private final ActivityRetainedComponent activityRetainedComponent;

    private final ReceiverInjector singletonInjector;
    private Provider backupMessagesViewModelProvider;
    private Provider blockViewModelProvider;
    private Provider composeMessageViewModelProvider;
    private Provider conversationInfoViewModelProvider;
    private Provider galleryViewModelProvider;
    private Provider scheduleMessagesViewModelProvider;
    private Provider searchViewModelProvider;
    private Provider settingViewModelProvider;
    private Provider starredMessagesViewModelProvider;

    public ViewModelComponent(ReceiverInjector receiverInjector, ActivityRetainedComponent activityRetainedComponent2) {
        this.singletonInjector = receiverInjector;
        this.activityRetainedComponent = activityRetainedComponent2;
        // Ids 0 to 8 must match the cases in ViewModelProvider2.get(). A mismatch builds the wrong
        // view model under the correct key.
        this.backupMessagesViewModelProvider = new ViewModelProvider2(receiverInjector, activityRetainedComponent2, this, 0);
        this.blockViewModelProvider = new ViewModelProvider2(receiverInjector, activityRetainedComponent2, this, 1);
        this.composeMessageViewModelProvider = new ViewModelProvider2(receiverInjector, activityRetainedComponent2, this, 2);
        this.conversationInfoViewModelProvider = new ViewModelProvider2(receiverInjector, activityRetainedComponent2, this, 3);
        this.galleryViewModelProvider = new ViewModelProvider2(receiverInjector, activityRetainedComponent2, this, 4);
        this.scheduleMessagesViewModelProvider = new ViewModelProvider2(receiverInjector, activityRetainedComponent2, this, 5);
        this.searchViewModelProvider = new ViewModelProvider2(receiverInjector, activityRetainedComponent2, this, 6);
        this.settingViewModelProvider = new ViewModelProvider2(receiverInjector, activityRetainedComponent2, this, 7);
        this.starredMessagesViewModelProvider = new ViewModelProvider2(receiverInjector, activityRetainedComponent2, this, 8);
    }

    /**
     * Static so ViewModelProvider2 can call it with its component. Each call creates a new
     * repository.
     */
    public static ConversationInfoRepository provideConversationInfo(ViewModelComponent viewModelComponent2) {
        return new ConversationInfoRepository((MigrationMarker) ReceiverInjector.migrationMarkerProvider(viewModelComponent2.singletonInjector).get());
    }

    // Maps each view model class name to the provider that creates it.
    public final oO0000O Wja3o2vx62() {
        // 11 entries: the nine local providers plus ContactViewModel and HomeViewModel from
        // ReceiverInjector. Adding or removing an entry means updating both this size and the
        // builder's size.
        o000O0O0.R7N8DF4OVS(11, "expectedSize");
        o0O0o000 builder = new o0O0o000(11);
        // Keys are fully qualified class names written as strings. Renaming or moving a view model
        // class means editing its key by hand, because the compiler will not catch a mismatch.
        builder.Wja3o2vx62("sms.app.messages.app.message.box.message.me.presenter.backup.viewmodel.BackupMessagesViewModel", this.backupMessagesViewModelProvider);
        builder.Wja3o2vx62("sms.app.messages.app.message.box.message.me.presenter.block.viewmodel.BlockViewModel", this.blockViewModelProvider);
        builder.Wja3o2vx62("sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel.ComposeMessageViewModel", this.composeMessageViewModelProvider);
        // Contact and Home view models come from the application-wide injector, not from this
        // component.
        builder.Wja3o2vx62("sms.app.messages.app.message.box.message.me.presenter.contact.viewmodel.ContactViewModel", ReceiverInjector.contactViewModelProvider(this.singletonInjector));
        builder.Wja3o2vx62("sms.app.messages.app.message.box.message.me.presenter.conversationinfo.viewmodel.ConversationInfoViewModel", this.conversationInfoViewModelProvider);
        builder.Wja3o2vx62("sms.app.messages.app.message.box.message.me.presenter.gallery.viewmodel.GalleryViewModel", this.galleryViewModelProvider);
        builder.Wja3o2vx62("sms.app.messages.app.message.box.message.me.presenter.home.viewmodel.HomeViewModel", ReceiverInjector.homeViewModelProvider(this.singletonInjector));
        builder.Wja3o2vx62("sms.app.messages.app.message.box.message.me.presenter.schedule.viewmodel.ScheduleMessagesViewModel", this.scheduleMessagesViewModelProvider);
        builder.Wja3o2vx62("sms.app.messages.app.message.box.message.me.presenter.search.viewmodel.SearchViewModel", this.searchViewModelProvider);
        builder.Wja3o2vx62("sms.app.messages.app.message.box.message.me.presenter.setting.viewmodel.SettingViewModel", this.settingViewModelProvider);
        builder.Wja3o2vx62("sms.app.messages.app.message.box.message.me.presenter.starred.viewmodel.StarredMessagesViewModel", this.starredMessagesViewModelProvider);
        return builder.HISPj7KHQ7();
    }

    /**
     * Not cached: each call wraps whatever searchStorage() returns in a new SearchDataSource.
     */
    public final SearchDataSource newRepository() {
        return new SearchDataSource(this.singletonInjector.searchStorage());
    }
}
