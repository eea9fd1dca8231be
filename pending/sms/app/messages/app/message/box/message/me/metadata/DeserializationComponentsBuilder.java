/*
 * Builds one DeserializationComponents in the constructor and hands the same instance out through
 * getComponents. Most arguments pass straight through. The source and the filter come from the
 * descriptor holder's ClassDescriptorRef when it is a ClassInfoHolder, and from AdsInitializer
 * defaults otherwise. The flags, the empty list, the annotation resolver, the class data store and
 * the translator list are filled in here.
 */
package sms.app.messages.app.message.box.message.me.metadata;

import java.util.List;

import sms.app.messages.app.message.box.message.me.annotations.AnnotationResolver;
import sms.app.messages.app.message.box.message.me.classdata.ClassDataStore;
import sms.app.messages.app.message.box.message.me.classinfo.ClassInfoHolder;
import sms.app.messages.app.message.box.message.me.classrefs.ClassDescriptorRef;
import sms.app.messages.app.message.box.message.me.loaders.CollectionSource;
import sms.app.messages.app.message.box.message.me.loaders.ItemFilter;
import sms.app.messages.app.message.box.message.me.descriptors.ClassResolver;
import sms.app.messages.app.message.box.message.me.deserialization.ContractDeserializer;
import sms.app.messages.app.message.box.message.me.deserialization.DeserializationComponents;
import sms.app.messages.app.message.box.message.me.flags.DeserializationFlags;
import sms.app.messages.app.message.box.message.me.holders.DescriptorHolder;
import kotlin.jvm.internal.Intrinsics;
import sms.app.messages.app.message.box.message.me.modules.ModuleHolder;
import sms.app.messages.app.message.box.message.me.resolvers.DefaultAnnotationResolvers;
import sms.app.messages.app.message.box.message.me.scopes.MemberScopeProvider;
import sms.app.messages.app.message.box.message.me.translation.TranslatorSet;
import sms.app.messages.app.message.box.message.me.types.AdsInitializer;
import sms.app.messages.app.message.box.message.me.types.KotlinTypeChecker;
import kotlin.collections.EmptyList;

public final class DeserializationComponentsBuilder {

    private final DeserializationComponents components;


    /**
     * Only contractDeserializer and kotlinTypeChecker are null-checked, but classDescriptorHolder
     * and translatorSet are dereferenced below, so they must be non-null too.
     */
    public DeserializationComponentsBuilder(ModuleHolder module, DescriptorHolder classDescriptorHolder,
            AppDatabase appContainer, ProtoLookup protoClassNameResolver,
            MemberScopeProvider memberScopeProvider, ClassResolver packagePartProvider,
            ContractDeserializer contractDeserializer,
            KotlinTypeChecker kotlinTypeChecker, TranslatorSet translatorSet) {

        final DeserializationFlags flagsA = DeserializationFlags.DEFAULT;
        Intrinsics.checkNotNullParameter(contractDeserializer, "contractDeserializer");
        Intrinsics.checkNotNullParameter(kotlinTypeChecker, "kotlinTypeChecker");

        final ClassDescriptorRef classDescriptorRef = classDescriptorHolder.getClassDescriptorRef();
        // A ref of any other type, or a null ref, leaves classInfoHolder null, which sends both
        // the source and the filter to their AdsInitializer defaults.
        ClassInfoHolder classInfoHolder = classDescriptorRef instanceof ClassInfoHolder ? (ClassInfoHolder) classDescriptorRef : null;

        // flagsA (DEFAULT) fills the sixth constructor argument and flagsB (NO_OP) the seventh, so
        // the two must not be swapped where they are passed.
        final DeserializationFlags flagsB = DeserializationFlags.NO_OP;

        // The shared empty-list singleton fills the eighth argument; no caller-supplied list
        // reaches that slot.
        final EmptyList emptyList = EmptyList.INSTANCE;

        // Fall back to the defaults when there is no holder or it supplies nothing
        CollectionSource collectionSource = (classInfoHolder == null) ? null : classInfoHolder.getSource();
        if (collectionSource == null) {
            collectionSource = AdsInitializer.DEFAULT_SOURCE;
        }
        // A null result here, like a missing holder, falls back to AdsInitializer.DEFAULT_FILTER.
        ItemFilter itemFilter = (classInfoHolder == null) ? null : classInfoHolder.getSource();
        if (itemFilter == null) {
            itemFilter = AdsInitializer.DEFAULT_FILTER;
        }
        final AnnotationResolver annotationResolver = DefaultAnnotationResolvers.getDefault();
        final ClassDataStore classDataStore = new ClassDataStore(module);
        final List translators = translatorSet.getTranslators();

        // Arguments are positional, seventeen in all, and must follow the
        // DeserializationComponents constructor's order exactly.
        this.components = new DeserializationComponents(module,
                classDescriptorHolder,
                appContainer,
                protoClassNameResolver,
                memberScopeProvider,
                flagsA,
                flagsB,
                emptyList,
                packagePartProvider,
                contractDeserializer,
                collectionSource,
                itemFilter,
                annotationResolver,
                kotlinTypeChecker,
                classDataStore,
                translators,
                262144);
    }


    /**
     * Every call returns the object built in the constructor.
     */
    public final DeserializationComponents getComponents() {

        return this.components;
    }

}
