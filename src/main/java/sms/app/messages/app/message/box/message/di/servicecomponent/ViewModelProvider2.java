/*
 * Builds one view model per get call and chooses which one by the id fixed at construction. Most
 * dependencies come from static provider accessors on the singleton ReceiverInjector, while cases
 * 3 and 6 call back into the owning ViewModelComponent for repositories it constructs.
 * ViewModelComponent creates nine instances with ids 0 to 8 and exposes them through its
 * class-name map.
 */
package sms.app.messages.app.message.box.message.di.servicecomponent;

import android.content.Context;

import sms.app.messages.app.message.box.message.me.backup.BackupRepository;
import sms.app.messages.app.message.box.message.me.thread.ThreadRepository;
import sms.app.messages.app.message.box.message.me.repository.StarredMessagesRepository;
import sms.app.messages.app.message.box.message.me.widgetloader.ConversationRepository;
import sms.app.messages.app.message.box.message.me.conversationcategory.ConversationCategories;
import sms.app.messages.app.message.box.message.me.messages.MessagesRepository;
import javax.inject.Provider;
import sms.app.messages.app.message.box.message.me.schedule.ScheduledMessageStore;
import sms.app.messages.app.message.box.message.me.search.SearchCache;
import sms.app.messages.app.message.box.message.me.search.SearchFilter;
import sms.app.messages.app.message.box.message.me.search.SearchRepository;
import sms.app.messages.app.message.box.message.me.presenter.backup.viewmodel.BackupMessagesViewModel;
import sms.app.messages.app.message.box.message.me.presenter.block.viewmodel.BlockViewModel;
import sms.app.messages.app.message.box.message.me.presenter.conversationinfo.viewmodel.ConversationInfoViewModel;
import sms.app.messages.app.message.box.message.me.presenter.gallery.viewmodel.GalleryViewModel;
import sms.app.messages.app.message.box.message.me.presenter.msgcompose.viewmodel.ComposeMessageViewModel;
import sms.app.messages.app.message.box.message.me.presenter.schedule.viewmodel.ScheduleMessagesViewModel;
import sms.app.messages.app.message.box.message.me.presenter.search.viewmodel.SearchViewModel;
import sms.app.messages.app.message.box.message.me.presenter.setting.viewmodel.SettingViewModel;
import sms.app.messages.app.message.box.message.me.presenter.starred.viewmodel.StarredMessagesViewModel;

public final class ViewModelProvider2 implements Provider {
    final private ActivityRetainedComponent activityRetainedComponent;
    /**
     * Selects the switch case in get; valid values are 0 to 8.
     */
    final private int id;
    final private ReceiverInjector singletonInjector;
    final private ViewModelComponent viewModelComponent;

    /**
     * Stores the enclosing components so get can reach both the singleton providers and the
     * view-model component's helpers.
     */
    public ViewModelProvider2(ReceiverInjector receiverInjector, ActivityRetainedComponent activityRetainedComponent2, ViewModelComponent viewModelComponent2, int i) {
        this.singletonInjector = receiverInjector;
        this.activityRetainedComponent = activityRetainedComponent2;
        this.viewModelComponent = viewModelComponent2;
        this.id = i;
    }

    // Creates the view model that this provider was registered for by its id.
    @Override
    public final Object get() {
        // No result is cached, so each get call returns a new view model; its dependencies are
        // shared only as far as their own providers share them.
        switch (this.id) {
            case 0:
                // The BackupRepository is obtained from the provider named progressMarkerProvider.
                return new BackupMessagesViewModel((ConversationRepository) ReceiverInjector.conversationRepositoryProvider(this.singletonInjector).get(), (BackupRepository) ReceiverInjector.progressMarkerProvider(this.singletonInjector).get());
            case 1:
                return new BlockViewModel((ThreadRepository) ReceiverInjector.blockRepositoryProvider(this.singletonInjector).get(), (ConversationRepository) ReceiverInjector.conversationRepositoryProvider(this.singletonInjector).get());
            case 2:
                // Mixes provider lookups with direct calls: messageSender() on the injector and
                // the static scheduleRepository accessor.
                return new ComposeMessageViewModel((Context) ReceiverInjector.contextProvider(this.singletonInjector).get(), (MessagesRepository) ReceiverInjector.messagesRepositoryProvider(this.singletonInjector).get(), (ConversationRepository) ReceiverInjector.conversationRepositoryProvider(this.singletonInjector).get(), this.singletonInjector.messageSender(), ReceiverInjector.scheduleRepository(this.singletonInjector));
            case 3:
                // Gets a new ConversationInfoRepository from the component's static helper each
                // time a view model is created.
                return new ConversationInfoViewModel((Context) ReceiverInjector.contextProvider(this.singletonInjector).get(), ViewModelComponent.provideConversationInfo(this.viewModelComponent));
            case 4:
                return new GalleryViewModel((Context) ReceiverInjector.contextProvider(this.singletonInjector).get(), (ConversationRepository) ReceiverInjector.conversationRepositoryProvider(this.singletonInjector).get());
            case 5:
                return new ScheduleMessagesViewModel((ScheduledMessageStore) ReceiverInjector.scheduledMessageStoreProvider(this.singletonInjector).get(), (ConversationRepository) ReceiverInjector.conversationRepositoryProvider(this.singletonInjector).get());
            case 6:
                // Example for id 6: two SearchDataSource objects are made, one wrapped in
                // SearchCache, and both are passed to SearchFilter, which SearchRepository wraps.
                // ConversationCategories comes from conversationFilterProvider.
                return new SearchViewModel(new SearchRepository(new SearchFilter(new SearchCache(this.viewModelComponent.newRepository()), this.viewModelComponent.newRepository())), (ConversationCategories) ReceiverInjector.conversationFilterProvider(this.singletonInjector).get());
            case 7:
                return new SettingViewModel((MessagesRepository) ReceiverInjector.messagesRepositoryProvider(this.singletonInjector).get());
            case 8:
                // The StarredMessagesRepository is supplied by the provider named
                // clipboardHelperProvider.
                return new StarredMessagesViewModel((StarredMessagesRepository) ReceiverInjector.clipboardHelperProvider(this.singletonInjector).get());
            default:
                // Reached only for an id outside 0 to 8; the AssertionError carries that id.
                throw new AssertionError(this.id);
        }
    }
}
