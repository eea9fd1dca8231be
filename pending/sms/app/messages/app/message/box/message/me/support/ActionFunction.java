package sms.app.messages.app.message.box.message.me.support;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;

import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Type;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sms.app.messages.app.message.box.message.base_module.model.Conversation;
import sms.app.messages.app.message.box.message.base_module.model.Message;
import sms.app.messages.app.message.box.message.data_module.receiver.MarkReadReceiver;
import sms.app.messages.app.message.box.message.me.R;
import sms.app.messages.app.message.box.message.me.appsupport.AppUtilsKt;
import sms.app.messages.app.message.box.message.me.callbacks5.MessageMarker;
import sms.app.messages.app.message.box.message.me.certs.CertificateSource;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.classifiers.ClassTypeRef;
import sms.app.messages.app.message.box.message.me.classifiers.ParamHolder;
import sms.app.messages.app.message.box.message.me.collections.ArrayCopier;
import sms.app.messages.app.message.box.message.me.collections.CollectionUtils2;
import sms.app.messages.app.message.box.message.me.config.ContextHolder;
import sms.app.messages.app.message.box.message.me.dialog.ProgressDialogHelper;
import sms.app.messages.app.message.box.message.me.errors.IllegalTypeException;
import sms.app.messages.app.message.box.message.me.feature.DeepLinkRedirectActivity;
import sms.app.messages.app.message.box.message.me.holders.AdHolder;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.home.ConversationActionTask;
import sms.app.messages.app.message.box.message.me.notification.FeedbackInputHandler;
import sms.app.messages.app.message.box.message.me.notification.NotificationHelper;
import sms.app.messages.app.message.box.message.me.parser.AnnotationResolver;
import sms.app.messages.app.message.box.message.me.parser.ReflectionSource;
import sms.app.messages.app.message.box.message.me.parser.StreamParser;
import sms.app.messages.app.message.box.message.me.presenter.home.activity.HomeActivity;
import sms.app.messages.app.message.box.message.me.presenter.home.viewmodel.HomeViewModel;
import sms.app.messages.app.message.box.message.me.tls.CertificateList;
import sms.app.messages.app.message.box.message.me.tls.CertificateProvider;
import sms.app.messages.app.message.box.message.me.tls.TrustHolder;
import sms.app.messages.app.message.box.message.me.types.BubbleType;
import sms.app.messages.app.message.box.message.me.verification.MessageClassifier;

/**
 * One Function0 whose body is picked by $arity. receiver, second and third are cast differently
 * for each value, so constructor arguments must be passed in the order the chosen case expects.
 */
public final class ActionFunction extends Lambda implements Function0 {
    // Selects which of the merged bodies runs in invoke().
    public final int $arity;
    public final Object receiver;
    public final Object second;
    public final Object third;

    /**
     * Arguments are stored unchecked; a wrong type fails only at the cast inside the selected
     * case.
     */
    public ActionFunction(Object obj, Object obj2, Object obj3, int i) {
        super(0);
        this.$arity = i;
        this.receiver = obj;
        this.second = obj2;
        this.third = obj3;
    }

    public final void handleAction() {
        // Only 4, 5 and 6 have their own cases here. Any other value, including 0 to 3, runs the
        // delete branch.
        switch (this.$arity) {
            case 4:
                AppUtilsKt.identifyLanguageAcrossApps((String) this.receiver, new MessageClassifier((String) this.receiver, (AdHolder) this.second, (Message) this.third, 5));
                return;
            case 5:
                try {
                    ((BroadcastReceiver.PendingResult) this.receiver).finish();
                    MessageMarker notificationHelper = ((MarkReadReceiver) this.second).marker;
                    // An unset marker ends this branch by exception: the thrown error, or the
                    // throw null if the call returns. The catch below then logs it and skips the
                    // widget update.
                    if (notificationHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("notificationManager");
                        throw null;
                    }
                    ((NotificationHelper) notificationHelper).updateWidgets((Context) this.third);
                    return;
                } catch (IllegalStateException e) {
                    e.getMessage();
                    e.printStackTrace();
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 6:
                JsonObject jsonObject = (JsonObject) this.second;
                DeepLinkRedirectActivity.sendDeviceInfo((DeepLinkRedirectActivity) this.receiver, new FeedbackInputHandler((DeepLinkRedirectActivity) this.receiver, jsonObject, (Dialog) this.third, 0));
                return;
            default:
                HomeActivity this$0 = (HomeActivity) this.receiver;
                ProgressDialogHelper.showProgress(this$0, this$0.getString(R.string.delete_old_msg_progress_msg));
                AppUtilsKt.logEvent("top_menu_delete", "long_click", "home", false);
                // The loop runs over a copy, so cancelling notifications is not affected if the
                // original list changes meanwhile. Notifications are cancelled for second, but
                // third is what gets deleted.
                Iterator it = new ArrayList((ArrayList) this.second).iterator();
                while (it.hasNext()) {
                    MessageMarker notificationHelper2 = this$0.getNotificationManager();
                    long id = ((Conversation) it.next()).getId();
                    ((NotificationHelper) notificationHelper2).cancelNotification(id);
                }
                HomeViewModel homeViewModel = this$0.getHomeViewModel();
                homeViewModel.deleteConversations(this$0, (ArrayList) this.third, new ConversationActionTask(this$0, (ArrayList) this.third, 3));
                return;
        }
    }

    public final List certificates() {
        // Only value 2 has its own case here; 3 and every other value take the default branch,
        // which needs a certificate source.
        switch (this.$arity) {
            case 2:
                CertificateSource certificateSource = ((CertificateProvider) this.receiver).getCertificateSource();
                // With no source, or a null result, the input list is used as is. Each element
                // must then already be an X509Certificate, or the cast below throws
                // ClassCastException.
                List names = certificateSource == null ? null : certificateSource.getCertificates((String) this.third, (List) this.second);
                if (names == null) {
                    names = (List) this.second;
                }
                ArrayList result = new ArrayList(CollectionUtils2.sizeOrDefault(names));
                for (Certificate certificate : (Iterable<Certificate>) names) {
                    result.add((X509Certificate) certificate);
                }
                return result;
            default:
                CertificateSource certificateSource2 = ((CertificateProvider) this.receiver).getCertificateSource();
                // Fails when no source is set, unlike case 2, which falls back to the input list.
                Intrinsics.checkNotNull(certificateSource2);
                List items = ((CertificateList) this.second).getItems();
                return certificateSource2.getCertificates(((TrustHolder) this.third).getTrustConfig().getHostname(), items);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.$arity) {
            // Returns the generic form of the declared supertype: the generic superclass if the
            // raw superclass matches, else the generic interface found at the same index.
            case 0:
                ParamHolder superType = ((BubbleType) this.receiver).getTypeInfo().getSuperType();
                if (!(superType instanceof ClassTypeRef)) {
                    // Only class supertypes can be resolved to a Java class; anything else fails
                    // here.
                    throw new IllegalTypeException("Supertype not a class: " + superType, 2);
                }
                Class resolve = ClassResolver.resolve((ClassTypeRef) superType);
                if (resolve == null) {
                    throw new IllegalTypeException("Unsupported superclass of " + ((ClassRef) this.second) + ": " + superType, 2);
                }
                ReflectedType type = (ReflectedType) this.third;
                if (Intrinsics.areEqual(type.getJClass().getSuperclass(), resolve)) {
                    Type genericSuperclass = type.getJClass().getGenericSuperclass();
                    Intrinsics.checkNotNullExpressionValue(genericSuperclass, "{\n                      \u2026ass\n                    }");
                    return genericSuperclass;
                }
                Class[] interfaces = type.getJClass().getInterfaces();
                Intrinsics.checkNotNullExpressionValue(interfaces, "jClass.interfaces");
                // getGenericInterfaces() lists interfaces in the same order as getInterfaces(), so
                // the index found here carries over. -1 means the resolved class is not a direct
                // interface either.
                int indexOf = ArrayCopier.indexOf(interfaces, resolve);
                if (indexOf >= 0) {
                    Type genericSuperclass2 = type.getJClass().getGenericInterfaces()[indexOf];
                    Intrinsics.checkNotNullExpressionValue(genericSuperclass2, "{\n                      \u2026ex]\n                    }");
                    return genericSuperclass2;
                }
                throw new IllegalTypeException("No superclass of " + ((ClassRef) this.second) + " in Java reflection for " + superType, 2);
            case 1:
                ReflectionSource source = (ReflectionSource) this.receiver;
                ByteArrayInputStream stream = (ByteArrayInputStream) this.second;
                AnnotationResolver annotations = ((ContextHolder) this.third).getConfig().getResolver().getAnnotations();
                return ((StreamParser) source).parse(stream, annotations);
            // Cases from here on only route to the helpers, which switch on $arity again. A value
            // must also be handled there, or it falls into the helper's default branch.
            case 2:
                return certificates();
            case 3:
                return certificates();
            case 4:
                handleAction();
                return Unit.INSTANCE;
            case 5:
                handleAction();
                return Unit.INSTANCE;
            case 6:
                handleAction();
                return Unit.INSTANCE;
            default:
                handleAction();
                return Unit.INSTANCE;
        }
    }
}
