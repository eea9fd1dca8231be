/*
 * Holds eight shared one-argument function objects, one for each caseIndex from 8 to 15, built
 * once in the static block and reused by callers that expect a Kotlin Function1. Each call goes
 * through invoke, which casts its argument to the type that its index expects and then runs that
 * case. Indices 10 and 11 hand a Koin Module to defineModule, which registers bean definitions in
 * that module. Indices 12 and 13 hand a String to isEmpty. The other indices do their work inline.
 */
package sms.app.messages.app.message.box.message.me.koin;

import android.graphics.Bitmap;
import android.view.View;

import com.selrabex.common.utilities.feedback.custom.compress.constraint.Compression;
import com.selrabex.common.utilities.feedback.custom.compress.constraint.DefaultConstraintKt;
import com.selrabex.common.utilities.feedback.presentation.feedback.viewmodel.FeedbackViewModel;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import org.koin.core.definition.Properties;
import org.koin.core.module.ModuleKt;
import kotlin.jvm.functions.Function1;

import sms.app.messages.app.message.box.message.me.verification.MessageDisplayOptions;
import sms.app.messages.app.message.box.message.me.provider.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sms.app.messages.app.message.box.message.me.runtime.ClassRef;
import kotlin.reflect.KClass;
import retrofit2.Retrofit;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.Options;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import sms.app.messages.app.message.box.message.me.feedback4.FeedbackApi;

// Shared one-argument lambdas; caseIndex selects which body invoke runs.
public final class ModuleLambda extends Lambda implements Function1 {
   /**
    * Index 8: invoke checks that the Provider argument is not null and returns it unchanged.
    */
   public static final ModuleLambda compressionConfigurer;
   /**
    * Index 9: invoke applies the default compression constraint to the Compression it receives.
    */
   public static final ModuleLambda compressionRunner;
   /**
    * Index 10: invoke adds the Retrofit and FeedbackApi singleton definitions to the given Module.
    */
   public static final ModuleLambda moduleDefiner;
   /**
    * Index 11: invoke adds the FeedbackViewModel factory definition to the given Module.
    */
   public static final ModuleLambda moduleDefiner2;
   /**
    * Indices 12 and 13 both return whether the String argument has length zero.
    */
   public static final ModuleLambda emptyStringCheck;
   public static final ModuleLambda emptyStringCheck2;
   /**
    * Index 14 only checks that its String argument is not null and returns Unit; index 15 does the
    * same for a View.
    */
   public static final ModuleLambda unitLambda;
   public static final ModuleLambda viewUnitLambda;
   /**
    * Fixed at construction and picks the body invoke runs. Indices 0 to 27 have their own cases,
    * and any other value, 28 included, reaches the default branch, which treats the argument as a
    * Map.Entry with a String key.
    * Since the split, this class keeps indices 8 to 15; the others are in ModuleLambdaLibraryKinds.
    */
   public final int caseIndex;

   static {
      // Static initialisers run in textual order, so this block must stay above the two alias
      // fields below, which would otherwise copy null.
      compressionConfigurer = new ModuleLambda(8);
      compressionRunner = new ModuleLambda(9);
      moduleDefiner = new ModuleLambda(10);
      moduleDefiner2 = new ModuleLambda(11);
      emptyStringCheck = new ModuleLambda(12);
      emptyStringCheck2 = new ModuleLambda(13);
      unitLambda = new ModuleLambda(14);
      viewUnitLambda = new ModuleLambda(15);
   }

   // The Koin module declarations NetworkModules and ViewModelModules build their modules from:
   // index 10 registers the feedback network singletons, index 11 the feedback view model.
   public static final ModuleLambda NETWORK_DECLARATION = moduleDefiner;
   public static final ModuleLambda VIEW_MODEL_DECLARATION = moduleDefiner2;

   /**
    * super(1) declares the arity of one that the Kotlin Lambda base reports.
    */
   public ModuleLambda(int index) {
      super(1);
      this.caseIndex = index;
   }

   /**
    * Both branches behave the same. A null argument throws before the length test. "" gives true
    * and "a" gives false.
    */
   public final Boolean isEmpty(String it) {
      switch (this.caseIndex) {
         case 12:
            Intrinsics.checkNotNullParameter(it, "it");
            return it.length() == 0;
         default:
            Intrinsics.checkNotNullParameter(it, "it");
            return it.length() == 0;
      }
   }

   /**
    * Index 10 takes the singleton branch, and every other index, which in practice is 11, takes
    * the view-model branch.
    */
   public final void defineModule(Module scope) {
      switch (this.caseIndex) {
         case 10: {
            // Registers ModuleKey and FeedbackApi as singletons.
            Intrinsics.checkNotNullParameter(scope, "$this$module");
            MessageDisplayOptions keyDefinition = MessageDisplayOptions.moduleKeyFactory;
            Options keyOptions = scope.makeOptions(false, false);
            Qualifier keyScope = scope.getRootScope();
            // The first definition is bound to the Retrofit class, so a lookup of Retrofit in the
            // root scope gets the instance that moduleKeyFactory builds.
            KClass keyClass = ClassRef.getOrCreateKotlinClass(Retrofit.class);
            // Kind.Single is reused for both definitions, so Koin keeps one shared instance of
            // each.
            Kind kind = Kind.Single;
            BeanDefinition keyComponent = new BeanDefinition(keyScope, keyClass, null, keyDefinition, kind, CollectionsKt.emptyList(), keyOptions, new Properties(new HashMap()));
            ModuleKt.addDefinition(scope.getDefinitions(), keyComponent);
            MessageDisplayOptions apiDefinition = MessageDisplayOptions.feedbackApiFactory;
            Options apiOptions = scope.makeOptions(false, false);
            Qualifier apiScope = scope.getRootScope();
            KClass apiClass = ClassRef.getOrCreateKotlinClass(FeedbackApi.class);
            BeanDefinition apiComponent = new BeanDefinition(apiScope, apiClass, null, apiDefinition, kind, CollectionsKt.emptyList(), apiOptions, new Properties(new HashMap()));
            ModuleKt.addDefinition(scope.getDefinitions(), apiComponent);
            return;
         }
         default: {
            // Registers FeedbackViewModel as a view model factory.
            Intrinsics.checkNotNullParameter(scope, "$this$module");
            MessageDisplayOptions viewModelDefinition = MessageDisplayOptions.feedbackViewModelFactory;
            Options options = scope.makeOptions(false, false);
            Qualifier viewModelScope = scope.getRootScope();
            KClass viewModelClass = ClassRef.getOrCreateKotlinClass(FeedbackViewModel.class);
            // Kind.Factory makes Koin build a new FeedbackViewModel on every request instead of
            // caching one.
            Kind kind = Kind.Factory;
            BeanDefinition component = new BeanDefinition(viewModelScope, viewModelClass, null, viewModelDefinition, kind, CollectionsKt.emptyList(), options, new Properties(new HashMap()));
            ModuleKt.addDefinition(scope.getDefinitions(), component);
            // The flag is set on the same definition object after it has been added. It marks the
            // entry as a view model for Koin's view-model lookup.
            component.getProperties().set("isViewModel", Boolean.TRUE);
            return;
         }
      }
   }

   @Override
   public final Object invoke(Object obj) {
      // A mismatched argument type fails at the cast with a ClassCastException before any case
      // logic runs.
      switch (this.caseIndex) {
         case 8: {
            Provider provider = (Provider)obj;
            Intrinsics.checkNotNullParameter(provider, "it");
            return provider;
         }
         case 9: {
            Compression compression = (Compression)obj;
            Intrinsics.checkNotNullParameter(compression, "$this$null");
            // This caps images at 612 by 816 and writes them as JPEG at quality 80.
            DefaultConstraintKt.default_(compression, 612, 816, Bitmap.CompressFormat.JPEG, 80);
            return Unit.INSTANCE;
         }
         case 10:
            defineModule((Module)obj);
            return Unit.INSTANCE;
         case 11:
            defineModule((Module)obj);
            return Unit.INSTANCE;
         case 12:
            return isEmpty((String)obj);
         case 13:
            return isEmpty((String)obj);
         case 14:
            Intrinsics.checkNotNullParameter((String)obj, "it");
            return Unit.INSTANCE;
         case 15:
            Intrinsics.checkNotNullParameter((View)obj, "it");
            return Unit.INSTANCE;
         default:
            // The constructor is public, so an instance built with an index outside 8 to 15 ends
            // up here whenever it is invoked.
            throw new IllegalStateException("Unknown kind " + caseIndex);
      }
   }
}
