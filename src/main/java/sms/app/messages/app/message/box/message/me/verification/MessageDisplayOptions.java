package sms.app.messages.app.message.box.message.me.verification;

import com.selrabex.common.utilities.feedback.presentation.feedback.viewmodel.FeedbackViewModel;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import sms.app.messages.app.message.box.message.me.appsupport.ApiConfig;
import sms.app.messages.app.message.box.message.me.feedback4.FeedbackApi;

/**
 * The Koin definitions of the feedback modules (ModuleLambda indices 10 and 11): the Retrofit
 * instance for the feedback API's base URL, the FeedbackApi built from it, and FeedbackViewModel
 * on that API. kind picks the definition.
 */
public final class MessageDisplayOptions extends Lambda<Object> implements Function2<Scope, DefinitionParameters, Object> {
    public static final MessageDisplayOptions moduleKeyFactory = new MessageDisplayOptions(0);
    public static final MessageDisplayOptions feedbackApiFactory = new MessageDisplayOptions(1);
    public static final MessageDisplayOptions feedbackViewModelFactory = new MessageDisplayOptions(2);

    public final int kind;

    public MessageDisplayOptions(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public Object invoke(Scope scope, DefinitionParameters parameters) {
        switch (kind) {
            case 0:
                // Replies are read with Gson, as in the app's other feedback calls (feedback5.ApiService).
                return new Retrofit.Builder()
                        .baseUrl(ApiConfig.getApiUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            case 1:
                // The API resolves its Retrofit (which checks the base URL) when a call is made: a base URL that
                // does not parse (ApiConfig's stay hidden in this build) fails that call, in the caller's error
                // handling, and not the opening of the feedback screen.
                return Proxy.newProxyInstance(FeedbackApi.class.getClassLoader(), new Class<?>[] {FeedbackApi.class},
                        (proxy, method, args) -> {
                            Retrofit retrofit = (Retrofit) scope.get(Reflection.getOrCreateKotlinClass(Retrofit.class), null, null);
                            try {
                                return method.invoke(retrofit.create(FeedbackApi.class), args);
                            } catch (InvocationTargetException e) {
                                throw e.getCause();
                            }
                        });
            default:
                return new FeedbackViewModel((FeedbackApi) scope.get(Reflection.getOrCreateKotlinClass(FeedbackApi.class), null, null));
        }
    }
}
