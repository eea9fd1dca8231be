package sms.app.messages.app.message.box.message.me.lambdas;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.activity.MessageBaseActivity;
import sms.app.messages.app.message.box.message.base_module.realmmodels.ScheduledMessage;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.text.StringUtils;
import sms.app.messages.app.message.box.message.me.common.customviews.MessagesTextView;
import sms.app.messages.app.message.box.message.me.views.ViewFinder;
import com.bumptech.glide.request.FutureTarget;
import sms.app.messages.app.message.box.message.me.imageload.ImageTarget;
import sms.app.messages.app.message.box.message.me.io.CursorCloser;
import sms.app.messages.app.message.box.message.me.launcher.CoroutineLauncher;
import sms.app.messages.app.message.box.message.me.naming.Logger2;
import io.realm.kotlin.Realm;
import sms.app.messages.app.message.box.message.me.managed.RealmQueryExecutor;
import kotlin.collections.SetsKt;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.runtime.ClassRef;
import sms.app.messages.app.message.box.message.me.resolve.CursorUtil;
import kotlin.reflect.KClass;
import sms.app.messages.app.message.box.message.me.descriptors.MemberDescriptor;
import sms.app.messages.app.message.box.message.me.descriptors.PropertyItem;
import sms.app.messages.app.message.box.message.me.descriptors.MessagePart;
import sms.app.messages.app.message.box.message.me.protos.FunctionProto;
import sms.app.messages.app.message.box.message.me.protos.PropertyProto;
import sms.app.messages.app.message.box.message.me.items.ItemId;
import sms.app.messages.app.message.box.message.me.classinfo.ClassInfoSource;
import sms.app.messages.app.message.box.message.me.classinfo.ExcludedNames;
import sms.app.messages.app.message.box.message.me.holders.FunctionHolder;
import sms.app.messages.app.message.box.message.me.deserialization.ClassHolder;
import sms.app.messages.app.message.box.message.me.deserialization.ContextData;
import sms.app.messages.app.message.box.message.me.deserialization.ContextHolder;
import sms.app.messages.app.message.box.message.me.deserialization.ContextLookup;
import sms.app.messages.app.message.box.message.me.deserialization.LoadTarget;
import sms.app.messages.app.message.box.message.me.errors.ErrorType;
import sms.app.messages.app.message.box.message.me.errors.ErrorFactory;
import sms.app.messages.app.message.box.message.me.types.ModelRef;
import sms.app.messages.app.message.box.message.me.types.BubbleType;
import sms.app.messages.app.message.box.message.me.types.BubbleSource;
import sms.app.messages.app.message.box.message.me.types.ClassProvider;
import sms.app.messages.app.message.box.message.me.types.ClassTypeProvider;
import sms.app.messages.app.message.box.message.me.types.ModelWrapper;
import sms.app.messages.app.message.box.message.me.types.Supertypes;
import sms.app.messages.app.message.box.message.me.types.TypeInfo;
import sms.app.messages.app.message.box.message.me.tls.CertificateList;
import sms.app.messages.app.message.box.message.me.handshake.CertificateSource;
import sms.app.messages.app.message.box.message.me.scrolling.ScrollController;
import sms.app.messages.app.message.box.message.me.scope.ScopeHolder;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.appsupport.CoroutineScopes;
import sms.app.messages.app.message.box.message.me.prefs.AppPreference;
import sms.app.messages.app.message.box.message.me.conversationcategory.MessageQuery;
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker;
import sms.app.messages.app.message.box.message.me.backup.BackupRestoreManager;
import sms.app.messages.app.message.box.message.me.backup.ResetStateCoroutine;
import sms.app.messages.app.message.box.message.me.queries.CursorQueries;
import sms.app.messages.app.message.box.message.me.binding.ToolbarBinding;
import sms.app.messages.app.message.box.message.me.binding.AboutBinding;
import sms.app.messages.app.message.box.message.me.binding.ActivityBinding2;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import sms.app.messages.app.message.box.message.me.filter.HomeFilterDialog;
import sms.app.messages.app.message.box.message.me.adapter.AdAdapter;
import sms.app.messages.app.message.box.message.me.events.ResetEvent;
import sms.app.messages.app.message.box.message.me.compose.IntentConfigurer;
import org.greenrobot.eventbus.EventBus;
import sms.app.messages.app.message.box.message.me.receiver.SmsContentObserver;
import sms.app.messages.app.message.box.message.me.activity.LambdaRouter;
import sms.app.messages.app.message.box.message.me.checks.NullChecks;
import sms.app.messages.app.message.box.message.me.presenter.about.AboutActivity;
import sms.app.messages.app.message.box.message.me.presenter.backup.service.RestoreBackupService;
import sms.app.messages.app.message.box.message.me.presenter.gallery.activity.MMSMediaActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.onboarding.activity.OnBoardingActivity;
import sms.app.messages.app.message.box.message.me.presenter.permissionguide.GuideActivity;

/**
 * Shared lambda class; {@code branch} selects which body runs for {@code target}.
 */
public final class MultiLambda extends Lambda implements Function0
{
    /**
     * Fixed at construction. It decides both how target is cast and which body runs. A branch with
     * no matching case falls to the default body of the method called, so target must then have
     * that default's type.
     */
    public final int branch;
    public final Object target;

    /**
     * Arity 0 matches Function0. A target whose type does not fit the branch only fails with
     * ClassCastException when invoked, not here.
     */
    public MultiLambda(final Object target, final int i) {
        super(0);
        this.branch = i;
        this.target = target;
    }

    /**
     * Branch 3 treats target as a ClassHolder; every other branch treats it as a ContextHolder.
     */
    public final Set collectNames() {
        switch (this.branch) {
            case 3: {
                final ClassHolder classHolder = (ClassHolder)this.target;
                // Throws NullPointerException at once when target is null.
                classHolder.getClass();
                final HashSet set = new HashSet();
                final LoadTarget loadTarget = classHolder.loadTarget;
                // Walks the member scope of every supertype. Only MessagePart and PropertyItem
                // names are kept; other descriptor kinds are skipped.
                final Iterator iterator = ((ClassTypeProvider)(ClassProvider) loadTarget.getProvider()).getSupertypes().iterator();
                while (iterator.hasNext()) {
                    final Iterator iterator2 = ((Collection) CursorUtil.getContributedDescriptors(((BubbleType)iterator.next()).getMemberScope(), null, 3)).iterator();
                    while (iterator2.hasNext()) {
                        final MemberDescriptor memberDescriptor = (MemberDescriptor)iterator2.next();
                        if (memberDescriptor instanceof MessagePart || memberDescriptor instanceof PropertyItem) {
                            set.add(memberDescriptor.getName());
                        }
                    }
                }
                // Names declared in the class proto itself are resolved through the load context's
                // name resolver. The HashSet drops names already collected from a supertype.
                final List functionList = loadTarget.getClassProto().getFunctionList();
                // Throws with this expression text in the message when the proto has no function
                // list.
                NullChecks.checkExpressionNotNull(functionList, "classProto.functionList");
                final Iterator<FunctionProto> iterator3 = functionList.iterator();
                while (iterator3.hasNext()) {
                    set.add(Logger2.getName(loadTarget.getContext().getNameResolver(), iterator3.next().getName()));
                }
                final List propertyList = loadTarget.getClassProto().getPropertyList();
                NullChecks.checkExpressionNotNull(propertyList, "classProto.propertyList");
                final Iterator<PropertyProto> iterator4 = propertyList.iterator();
                while (iterator4.hasNext()) {
                    set.add(Logger2.getName(loadTarget.getContext().getNameResolver(), iterator4.next().getName()));
                }
                return SetsKt.plus(set, (Iterable)set);
            }
            default: {
                // Returns null, not an empty set, when the class names are unknown, so callers
                // must handle null.
                final ContextHolder contextHolder = (ContextHolder) this.target;
                final Set classNames = contextHolder.getClassNames();
                if (classNames == null) {
                    return null;
                }
                // Union of function names, property names from the holder's data, and class names.
                return SetsKt.plus(SetsKt.plus(contextHolder.getFunctionNames(), (Iterable)((ContextData) ContextHolder.getData(contextHolder)).getPropertyNames()), (Iterable)classNames);
            }
        }
    }

    /**
     * Branch 9 reads a FunctionHolder, and branch 5 loads annotations through a ContextLookup.
     * Every other branch, including 12 from invoke, reads a CertificateSource.
     */
    public final List collectCertificates() {
        switch (this.branch) {
            case 9: {
                // Null when the holder has no function. Otherwise the list is produced by calling
                // it on every invocation.
                final Function0 function = FunctionHolder.getFunction((FunctionHolder)this.target);
                if (function == null) {
                    return null;
                }
                return (List)function.invoke();
            }
            case 5: {
                final ContextLookup contextLookup = (ContextLookup)this.target;
                // The same context supplies both the annotation loader and the name resolver used
                // to read the proto.
                return CollectionUtils.toList(ContextLookup.getContext(contextLookup).getComponents().getAnnotationLoader().loadAnnotations(contextLookup.getProto(), ContextLookup.getContext(contextLookup).getNameResolver()));
            }
            default: {
                final CertificateList list = CertificateSource.getCertificateList((CertificateSource)this.target);
                // Throws when the source has no certificate list.
                NullChecks.checkNotNull(list);
                final Iterable iterable = (Iterable)list.getCertificates();
                // Capacity comes from the iterable's size when known. Order is kept, and an entry
                // that is not an X509Certificate throws ClassCastException.
                final ArrayList<X509Certificate> list2 = new ArrayList<X509Certificate>(CollectionUtils2.sizeOrDefault(iterable));
                for (final Certificate next : (Iterable<Certificate>) iterable) {
                    list2.add((X509Certificate)next);
                }
                return list2;
            }
        }
    }

    /**
     * Branch 0 treats target as a DescriptorHolder; every other branch, such as 2, treats it as a
     * ClassInfoSource.
     */
    public final Collection collectCandidates() {
        switch (this.branch) {
            case 0: {
                final DescriptorHolder descriptorHolder = (DescriptorHolder) this.target;
                return descriptorHolder.filterDescriptors(CursorUtil.getContributedDescriptors(DescriptorHolder.getScope(descriptorHolder), null, 3));
            }
            default: {
                final Iterable iterable = (Iterable)((ClassInfoSource) this.target).getInfo().getItems();
                final ArrayList<Object> list = new ArrayList<Object>();
                for (final Object next : iterable) {
                    final ItemId item = (ItemId)next;
                    // Drops hidden items and items in the excluded set; the survivors keep their
                    // order.
                    if (!item.isHidden() && !ExcludedNames.getExcluded().contains(item)) {
                        list.add(next);
                    }
                }
                // Second pass: maps each surviving item to its value.
                final ArrayList list2 = new ArrayList(CollectionUtils2.sizeOrDefault(list));
                final Iterator<Object> iterator2 = list.iterator();
                while (iterator2.hasNext()) {
                    list2.add(((ItemId)iterator2.next()).getValue());
                }
                return list2;
            }
        }
    }

    /**
     * Side-effect bodies for the branches whose invoke returns Unit. The default body expects a
     * GuideActivity.
     */
    public final void performAction() {
        switch (this.branch) {
            case 28: {
                final OnBoardingActivity onBoardingActivity = (OnBoardingActivity) this.target;
                final IntentConfigurer configurer = IntentConfigurer.VARIANT_5;
                final Intent intent = new Intent(onBoardingActivity, HomeActivity.class);
                // The configurer must run before startActivity, because the started activity only
                // sees the intent as it was at launch.
                configurer.invoke(intent);
                onBoardingActivity.startActivity(intent, null);
                // Finishing after the start keeps onboarding off the back stack.
                onBoardingActivity.finish();
                return;
            }
            case 27: {
                final AdAdapter adAdapter = (AdAdapter) this.target;
                // The flag is set before the callback so the listener already sees the loaded
                // state.
                adAdapter.setAdLoaded(true);
                AdAdapter.getIsAdShow(adAdapter).invoke(Boolean.TRUE);
                return;
            }
            case 25: {
                // Looks up the stored row by id and hands it to a transaction. If realm access is
                // null or no row matches, scheduledMessage stays null and is still passed to the
                // router.
                final long id = ((ScheduledMessage) this.target).getId();
                ScheduledMessage scheduledMessage = null;
                final Realm rxPref = MessageBaseActivity.rxPref();
                if (rxPref != null) {
                    // For id 42 the query reads "id == 42".
                    final String query = StringUtils.concat("id == ", id);
                    // The query has no placeholders, so an empty argument array is passed.
                    final Object[] array = new Object[0];
                    final KClass scheduledClass = ClassRef.kotlinClass(ScheduledMessage.class);
                    final Object[] copy = Arrays.copyOf(array, 0);
                    scheduledMessage = (ScheduledMessage) CollectionUtils.firstOrNull(((RealmQueryExecutor) rxPref).query(scheduledClass, query, copy).findAll());
                }
                // Fetched again; when null, no transaction runs.
                final Realm rxPref2 = MessageBaseActivity.rxPref();
                if (rxPref2 != null) {
                    final LambdaRouter router = new LambdaRouter(scheduledMessage, 1);
                    ((RealmQueryExecutor) rxPref2).executeTransaction(router);
                }
                return;
            }
            case 19: {
                // Launches the reset on the shared scope and returns without waiting for it.
                CoroutineLauncher.launch(CoroutineScopes.getScope(), null, new ResetStateCoroutine((BackupRestoreManager)this.target, null), 3);
                return;
            }
            case 18: {
                SmsContentObserver.refresh((SmsContentObserver)this.target);
                return;
            }
            case 16: {
                AppUtilsKt.handle((Activity) this.target);
                return;
            }
            case 14: {
                ((ScopeHolder)this.target).getScope().cancel();
                return;
            }
            case 13: {
                ((ScrollController)this.target).scrollTo(2, 0, false);
                return;
            }
            default: {
                // The reset event is posted before the guide finishes.
                EventBus.getDefault().post(new ResetEvent());
                ((GuideActivity)this.target).finish();
                return;
            }
        }
    }

    /**
     * Branches that only act return Unit.INSTANCE. Branch 10 and unknown values reach the default,
     * which finishes a GuideActivity.
     */
    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 28: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 27: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 26: {
                // requireContext throws when the dialog is not attached. A new AppPreference is
                // built on every call.
                final Context context = ((HomeFilterDialog) this.target).requireContext();
                NullChecks.checkExpressionNotNull(context, "requireContext()");
                return new AppPreference(context);
            }
            case 25: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 24: {
                // Inflated without a parent. Each required child is looked up in turn, and id
                // follows the current lookup so the error names the first view that is missing.
                final View inflate = ((MMSMediaActivity) this.target).getLayoutInflater().inflate(R.layout.activity_mms_media, null, false);
                int id = R.id.pager;
                final ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildView(inflate, R.id.pager);
                if (viewPager2 != null) {
                    id = R.id.toolbar;
                    final Toolbar toolbar = (Toolbar) ViewFinder.findChildView(inflate, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.toolbarSubtitle;
                        final MessagesTextView messagesTextView = (MessagesTextView) ViewFinder.findChildView(inflate, R.id.toolbarSubtitle);
                        if (messagesTextView != null) {
                            id = R.id.toolbarTitle;
                            final MessagesTextView messagesTextView2 = (MessagesTextView) ViewFinder.findChildView(inflate, R.id.toolbarTitle);
                            if (messagesTextView2 != null) {
                                return new ActivityBinding2((ConstraintLayout)inflate, viewPager2, toolbar, messagesTextView, messagesTextView2);
                            }
                        }
                    }
                }
                // For example, "Missing required view with ID: <package>:id/toolbar".
                final String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
                throw new NullPointerException(concat);
            }
            case 23: {
                // Throws if the service has not set notificationManager yet. The trailing throw
                // null ends this path if that call returns.
                final MessageMarker notificationManager = ((RestoreBackupService) this.target).notificationManager;
                if (notificationManager == null) {
                    NullChecks.throwUninitialized("notificationManager");
                    throw null;
                }
                return ((NotificationHelper) notificationManager).createBackupNotificationBuilder();
            }
            case 22: {
                final View inflate = ((AboutActivity) this.target).getLayoutInflater().inflate(R.layout.activity_about, null, false);
                int id = R.id.btn_privacy_policy;
                final AppCompatButton privacyButton = (AppCompatButton) ViewFinder.findChildView(inflate, R.id.btn_privacy_policy);
                if (privacyButton != null) {
                    id = R.id.btn_terms_and_condition;
                    final AppCompatButton termsButton = (AppCompatButton) ViewFinder.findChildView(inflate, R.id.btn_terms_and_condition);
                    if (termsButton != null) {
                        // The layout's root view must be a LinearLayout or this cast throws.
                        final LinearLayout root = (LinearLayout) inflate;
                        id = R.id.toolbar_container;
                        final View toolbarContainer = ViewFinder.findChildView(inflate, R.id.toolbar_container);
                        if (toolbarContainer != null) {
                            // The included toolbar gets its own nested binding.
                            final ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarContainer);
                            id = R.id.tv_version;
                            final MessagesTextView versionView = (MessagesTextView) ViewFinder.findChildView(inflate, R.id.tv_version);
                            if (versionView != null) {
                                return new AboutBinding(root, privacyButton, termsButton, toolbarBinding, versionView);
                            }
                        }
                    }
                }
                final String concat = "Missing required view with ID: ".concat(inflate.getResources().getResourceName(id));
                throw new NullPointerException(concat);
            }
            case 21: {
                try {
                    return (Bitmap)((FutureTarget)(ImageTarget) this.target).get();
                } catch (InterruptedException | java.util.concurrent.ExecutionException e) {
                    throw new RuntimeException(e);
                }
            }
            case 20: {
                return ContentUris.parseId((Uri)this.target);
            }
            case 19: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 18: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 17: {
                final MessageQuery messageQuery = (MessageQuery) this.target;
                final Context context = MessageQuery.getContext(messageQuery);
                final Uri uri = MessageQuery.getUri(messageQuery);
                NullChecks.checkExpressionNotNull(uri, "uri");
                // Only checks that the "sub_id" column can be queried; the cursor is closed right away.
                final Cursor cursor = CursorQueries.query(context, uri, new String[] { "sub_id" }, null);
                // Null when the query returns no cursor, TRUE otherwise. The cursor is closed on
                // every path.
                Boolean result = null;
                if (cursor != null) {
                    try {
                        result = Boolean.TRUE;
                    } catch (Throwable t) {
                        try {
                            throw t;
                        } finally {
                            CursorCloser.closeFinally(cursor, t);
                        }
                    }
                    CursorCloser.closeFinally(cursor, null);
                }
                return result;
            }
            case 16: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 15: {
                // Mode 0 is Context.MODE_PRIVATE.
                return ((Context) this.target).getSharedPreferences("MessageAppPref", 0);
            }
            case 14: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 13: {
                this.performAction();
                return Unit.INSTANCE;
            }
            case 12: {
                return this.collectCertificates();
            }
            case 11: {
                // Returns target unchanged.
                return this.target;
            }
            case 9: {
                return this.collectCertificates();
            }
            case 8: {
                // The error text is the target's toString.
                return ErrorFactory.createErrorType(ErrorType.CANNOT_COMPUTE_ERASED_BOUND, ((TypeInfo)this.target).toString());
            }
            case 7: {
                return Logger2.convert(BubbleSource.getValue((BubbleSource)this.target));
            }
            case 6: {
                // Supertypes are computed again on every call and wrapped.
                final Collection collection = ((ClassProvider)this.target).computeSupertypes();
                return new Supertypes(collection);
            }
            case 5: {
                return this.collectCertificates();
            }
            case 4: {
                return this.collectNames();
            }
            case 3: {
                return this.collectNames();
            }
            case 2: {
                return this.collectCandidates();
            }
            case 1: {
                final ModelRef ref = ((ModelWrapper)this.target).getRef();
                // Throws NullPointerException at once when ref is null.
                ref.getClass();
                return ModelWrapper.create(ref);
            }
            case 0: {
                return this.collectCandidates();
            }
            default: {
                this.performAction();
                return Unit.INSTANCE;
            }
        }
    }
}
