/*
 * Builds the FeedbackViewModel for an activity through Koin's root scope, as a deferred Function0,
 * so the model is only produced when invoke is called. The five constructor values are stored
 * untyped and cast back on invoke. They are the activity, an optional qualifier, an optional
 * factory for the initial state, a factory for the store owner and a factory for constructor
 * parameters. Kind 0 packs these into a ViewModelParameter, picks a factory and asks a
 * ViewModelProvider for the model. When the store already holds one under the same key, the
 * provider returns that model.
 */
package sms.app.messages.app.message.box.message.me.feedback;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.selrabex.common.utilities.feedback.presentation.feedback.viewmodel.FeedbackViewModel;

import kotlin.jvm.functions.Function0;

import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Intrinsics;
import org.koin.androidx.viewmodel.factory.DefaultViewModelFactory;
import org.koin.androidx.viewmodel.factory.StateViewModelFactory;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.Qualifier;
import kotlin.reflect.KClass;
import org.koin.core.scope.Scope;
import sms.app.messages.app.message.box.message.me.lists.ResultUtils;
import org.koin.androidx.viewmodel.ViewModelOwner;
import org.koin.androidx.viewmodel.ViewModelParameter;

public final class FeedbackViewModelFactory extends Lambda implements Function0 {
    public final Object owner;
    public final Object qualifier;
    public final Object extrasFactory;
    public final Object storeFactory;
    public final Object parametersFactory;
    /**
     * Selects the branch in invoke; only 0 is handled here, and any other value throws
     * IllegalStateException.
     */
    public final int switchId;

    public FeedbackViewModelFactory(Object owner, Object qualifier, Object extrasFactory, Object storeFactory, Object parametersFactory, int i) {
        super(0);
        this.switchId = i;
        this.owner = owner;
        this.qualifier = qualifier;
        this.extrasFactory = extrasFactory;
        this.storeFactory = storeFactory;
        this.parametersFactory = parametersFactory;
    }

    @Override
    public final Object invoke() {
        switch (this.switchId) {
            case 0: {
                ComponentActivity owner = (ComponentActivity) this.owner;
                Qualifier qualifier = (Qualifier) this.qualifier;
                Function0<Bundle> extrasFactory = (Function0) this.extrasFactory;
                Function0<ViewModelOwner> storeFactory = (Function0) this.storeFactory;
                Function0 parametersFactory = (Function0) this.parametersFactory;

                KClass viewModelClass = Reflection.getOrCreateKotlinClass(FeedbackViewModel.class);

                Intrinsics.checkNotNullParameter(owner, "$this$getViewModel");
                // The store-owner factory is the value checked under the name owner. It must be
                // non-null because it is invoked unconditionally below, and its result must be a
                // ViewModelOwner or the cast throws.
                Intrinsics.checkNotNullParameter(storeFactory, "owner");
                Intrinsics.checkNotNullParameter(viewModelClass, "clazz");

                // Koin must already be started, because GlobalContext.get() throws when no
                // application has been started.
                Scope scope = GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope();
                ViewModelOwner viewModelOwner = (ViewModelOwner) storeFactory.invoke();

                // The initial-state bundle is built only when an extras factory was given. A null
                // factory leaves the state null, which forces the default factory below.
                ViewModelParameter parameters = new ViewModelParameter(
                        viewModelClass,
                        qualifier,
                        parametersFactory,
                        extrasFactory != null ? (Bundle) extrasFactory.invoke() : null,
                        viewModelOwner.getStore(),
                        viewModelOwner.getStateRegistry()
                );

                // A saved-state factory is used only when both a registry owner and an initial state exist
                ViewModelProvider viewModelProvider = new ViewModelProvider(parameters.getViewModelStore(),
                        parameters.getRegistryOwner() != null && parameters.getInitialState() != null
                        ? new StateViewModelFactory(scope, parameters)
                        : new DefaultViewModelFactory(scope, parameters));

                // ViewModelProvider works with Java classes, so the Kotlin class is converted
                // back.
                Class viewModelJavaClass = ResultUtils.getJavaClass(parameters.getClazz());
                Qualifier otherQualifier = parameters.getQualifier();

                ViewModel model;
                String expression;
                // With a qualifier, its string form becomes the store key, so differently
                // qualified FeedbackViewModels can live side by side in one store. Without a
                // qualifier, the provider's class-based key is used.
                if (parameters.getQualifier() != null) {
                    model = viewModelProvider.get(String.valueOf(otherQualifier), viewModelJavaClass);
                    expression = "get(qualifier.toString(), javaClass)";
                } else {
                    model = viewModelProvider.get(viewModelJavaClass);
                    expression = "get(javaClass)";
                }
                // The expression text only labels the exception if the provider returned null.
                Intrinsics.checkNotNullExpressionValue(model, expression);
                return model;
            }

            default:
                // Since the split, the other ids run in FeedbackViewModelFactoryLibraryKinds.
                throw new IllegalStateException("Unknown kind " + switchId);
        }
    }
}
