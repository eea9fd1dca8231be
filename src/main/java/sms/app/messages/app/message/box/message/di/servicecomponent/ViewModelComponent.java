/*
 * Hilt view-model component that registers one provider per view model and exposes them as a map
 * keyed by fully qualified class name. Nine of the providers are ViewModelProvider2 instances
 * built in the constructor. Each is bound to this component and to the shared singleton and
 * retained components, and an integer id tells them apart. The contact and home entries come from
 * static accessors on ReceiverInjector. The component also builds the per-call repositories that
 * the search and conversation-info view models need.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

import sms.app.messages.app.message.box.message.me.conversationinfo.ConversationInfoRepository;
import sms.app.messages.app.message.box.message.me.dao.MigrationMarker;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.MapBuilder;
import java.util.Map;
import javax.inject.Provider;
import sms.app.messages.app.message.box.message.me.search.SearchDataSource;

public final class ViewModelComponent implements GeneratedComponent {
    private final ViewModelComponent viewModelComponent = this;
    private final ActivityRetainedComponent activityRetainedComponent;

    private final ReceiverInjector singletonInjector;
    /**
     * Providers are created once per component, and the map returned by viewModelProviders hands
     * out these same instances each time.
     */
    private Provider<Object> backupMessagesViewModelProvider;
    private Provider<Object> blockViewModelProvider;
    private Provider<Object> composeMessageViewModelProvider;
    private Provider<Object> conversationInfoViewModelProvider;
    private Provider<Object> galleryViewModelProvider;
    private Provider<Object> scheduleMessagesViewModelProvider;
    private Provider<Object> searchViewModelProvider;
    private Provider<Object> settingViewModelProvider;
    private Provider<Object> starredMessagesViewModelProvider;

    public ViewModelComponent(ReceiverInjector receiverInjector, ActivityRetainedComponent activityRetainedComponent2) {
        this.singletonInjector = receiverInjector;
        this.activityRetainedComponent = activityRetainedComponent2;
        // The last argument is the id that ViewModelProvider2.get switches on. Ids 0 to 8 must
        // stay in step with its cases, since an unknown id throws AssertionError.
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
     * Static helper that lets ViewModelProvider2 case 3 build a fresh ConversationInfoRepository
     * around the singleton's MigrationMarker.
     */
    public static ConversationInfoRepository provideConversationInfo(ViewModelComponent viewModelComponent2) {
        return new ConversationInfoRepository((MigrationMarker) ReceiverInjector.migrationMarkerProvider(viewModelComponent2.singletonInjector).get());
    }

    // Maps each view model class name to the provider that creates it.
    public final Map<String, Provider<Object>> viewModelProviders() {
        // Capacity 11 matches the eleven entries below: nine local providers plus the contact and
        // home providers from ReceiverInjector.
        MapBuilder<String, Provider<Object>> builder = MapBuilder.newMapBuilder(11);
        builder.put("sms.app.messages.app.message.box.message.me.presenter.backup.viewmodel.BackupMessagesViewModel", this.backupMessagesViewModelProvider);
        builder.put("sms.app.messages.app.message.box.message.me.presenter.block.viewmodel.BlockViewModel", this.blockViewModelProvider);
        builder.put("sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel.ComposeMessageViewModel", this.composeMessageViewModelProvider);
        // Not created in this component: this provider is fetched from the singleton injector on
        // each viewModelProviders call.
        builder.put("sms.app.messages.app.message.box.message.me.presenter.contact.viewmodel.ContactViewModel", ReceiverInjector.contactViewModelProvider(this.singletonInjector));
        builder.put("sms.app.messages.app.message.box.message.me.presenter.conversationinfo.viewmodel.ConversationInfoViewModel", this.conversationInfoViewModelProvider);
        builder.put("sms.app.messages.app.message.box.message.me.presenter.gallery.viewmodel.GalleryViewModel", this.galleryViewModelProvider);
        builder.put("sms.app.messages.app.message.box.message.me.presenter.home.viewmodel.HomeViewModel", ReceiverInjector.homeViewModelProvider(this.singletonInjector));
        builder.put("sms.app.messages.app.message.box.message.me.presenter.schedule.viewmodel.ScheduleMessagesViewModel", this.scheduleMessagesViewModelProvider);
        builder.put("sms.app.messages.app.message.box.message.me.presenter.search.viewmodel.SearchViewModel", this.searchViewModelProvider);
        builder.put("sms.app.messages.app.message.box.message.me.presenter.setting.viewmodel.SettingViewModel", this.settingViewModelProvider);
        builder.put("sms.app.messages.app.message.box.message.me.presenter.starred.viewmodel.StarredMessagesViewModel", this.starredMessagesViewModelProvider);
        // Lookups in the built map rely on the key strings matching the view models' class names
        // exactly.
        return builder.build();
    }

    /**
     * Returns a new SearchDataSource over the singleton's searchStorage on every call. The search
     * view model calls it twice and gets two separate data sources.
     */
    public final SearchDataSource newRepository() {
        return new SearchDataSource(this.singletonInjector.searchStorage());
    }
}
