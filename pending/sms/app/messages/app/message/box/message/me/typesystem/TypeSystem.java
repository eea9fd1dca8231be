/*
 * Declares, without implementing, type queries and conversions over this package's marker
 * interfaces: Type2 with its ReferenceType, BoundedType, CapturedType and ExecutableType
 * sub-interfaces, plus the separate TypeMirror, TypeTag and TypeList. Many members are boolean
 * tests, and others turn their argument into a ResolvedType, TypeNode, TypeArgument or another
 * type from the types package. The interface holds no state and fixes no call order, so both are
 * left to the implementation.
 */
package sms.app.messages.app.message.box.message.me.typesystem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import sms.app.messages.app.message.box.message.me.arguments.ArgumentSource;
import sms.app.messages.app.message.box.message.me.info.BoundInfo;
import sms.app.messages.app.message.box.message.me.info.TypeInfo;
import sms.app.messages.app.message.box.message.me.types.ClassifierType;
import sms.app.messages.app.message.box.message.me.types.ExecutableForm;
import sms.app.messages.app.message.box.message.me.types.ResolvedType;
import sms.app.messages.app.message.box.message.me.types.TypeArgument;
import sms.app.messages.app.message.box.message.me.types.TypeAttributes;
import sms.app.messages.app.message.box.message.me.types.TypeDescriptor;
import sms.app.messages.app.message.box.message.me.types.TypeNode;
import sms.app.messages.app.message.box.message.me.types.TypeShape;

public interface TypeSystem {
    ResolvedType lowerOf(ExecutableType executableType);

    boolean isWildcard(TypeMirror typeMirror);

    boolean isSameType(TypeMirror typeMirror, TypeMirror typeMirror2);

    ResolvedType asResolved(Type2 type);

    /**
     * Collection, List and ArrayList in these signatures are raw, so the compiler checks no
     * element type; callers must cast what they take out and know what they may put in, as with
     * combine.
     */
    Collection collectTypes(ReferenceType referenceType);

    boolean isRaw(ReferenceType referenceType);

    TypeArgument toArgument(ArgumentSource source);

    /**
     * Takes a position as a plain int, as listArgumentAt, argumentAt and referenceArgumentAt also
     * do; this interface sets no valid range for it.
     */
    TypeTag tagAt(TypeMirror typeMirror, int i);

    TypeList getArguments(ReferenceType referenceType);

    boolean isErroneous(TypeMirror typeMirror);

    boolean isUnion(TypeMirror typeMirror);

    /**
     * Like invalidate, setBound and freeze, returns void, so its only effect can be on state
     * reached through its argument or held by the implementation.
     */
    void clearCache(Type2 type);

    TypeNode boundNode(BoundedType boundedType);

    boolean isIntersection(TypeMirror typeMirror);

    Type2 unwrap(Type2 type);

    void invalidate(ReferenceType referenceType);

    TypeArgument listArgumentAt(TypeList typeList, int i);

    boolean isMatchingType(TypeTag typeTag, TypeMirror typeMirror);

    ResolvedType resolve(Type2 type);

    ExecutableForm formOf(ExecutableType executableType);

    TypeNode nodeOf(Type2 type);

    boolean isPrimitive(TypeMirror typeMirror);

    boolean isStable(BoundedType boundedType);

    TypeDescriptor describe(ReferenceType referenceType);

    ResolvedType capture(CapturedType capturedType);

    TypeArgument argumentAt(Type2 type, int i);

    /**
     * The returned Variance prints as in, out or an empty string through its toString.
     */
    Variance getVariance(TypeTag typeTag);

    BoundInfo boundInfo(BoundedType boundedType);

    boolean matches(ReferenceType referenceType, ReferenceType referenceType2);

    TypeArgument referenceArgumentAt(ReferenceType referenceType, int i);

    boolean isResolved(BoundedType boundedType);

    List listTypes(Type2 type);

    boolean isMarked(Type2 type);

    ResolvedType withFlag(ReferenceType referenceType, boolean flag);

    TypeShape shapeOf(Type2 type);

    boolean isUnbounded(ReferenceType referenceType);

    Variance argumentVariance(TypeArgument argument);

    TypeNode combine(ArrayList list);

    ResolvedType asMember(Type2 type);

    ResolvedType resolveReference(ReferenceType referenceType);

    boolean isGeneric(Type2 type);

    void setBound(ReferenceType referenceType, TypeMirror typeMirror);

    ClassifierType getClassifier(Type2 type);

    void freeze(ReferenceType referenceType);

    boolean isProjected(TypeArgument argument);

    boolean isTrivial(TypeNode node);

    boolean isCaptured(ReferenceType referenceType);

    TypeNode argumentNode(TypeArgument argument);

    boolean isNested(ReferenceType referenceType);

    TypeAttributes attributesOf(Type2 type);

    List listMembers(TypeMirror typeMirror);

    TypeInfo typeInfo(ReferenceType referenceType);

    boolean isDenotable(TypeMirror typeMirror);

    boolean isClassifier(TypeMirror typeMirror);

    boolean isStub(ReferenceType referenceType);

    ResolvedType upperOf(ExecutableType executableType);

    int arity(Type2 type);

    /**
     * Returns a ReferenceType, whereas lowerBound returns the narrower BoundedType for the same
     * kind of argument.
     */
    ReferenceType upperBound(ReferenceType referenceType);

    Collection getTypeArguments(TypeMirror typeMirror);

    InferenceMode getKind(BoundedType boundedType);

    BoundedType lowerBound(ReferenceType referenceType);

    int getListSize(TypeList typeList);

    int getDepth(TypeMirror typeMirror);

    TypeShape referenceShape(ReferenceType referenceType);

    boolean isVariable(Type2 type);
}
