/*
 * Holds one shared FqName for kotlin.internal.PlatformDependent, built once in a static field and
 * returned by a static getter.
 */
package sms.app.messages.app.message.box.message.me.loaders;

import kotlin.reflect.jvm.internal.impl.name.FqName;

public abstract class PlatformAnnotations {
    private static final FqName PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME = new FqName("kotlin.internal.PlatformDependent");

    public static final FqName getPlatformDependentAnnotationFqName() {
        return PLATFORM_DEPENDENT_ANNOTATION_FQ_NAME;
    }
}
