/*
 * Holds three maps keyed by PropertyKey: annotations per member, property constants, and
 * annotation parameter default values. The constructor stores the given HashMaps, and each getter
 * returns that same map object. As a result, a change made through one getter is seen by every
 * other user of this instance.
 */
package sms.app.messages.app.message.box.message.me.metadata;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.load.kotlin.AbstractBinaryClassAnnotationLoader.AnnotationsContainer;

public final class MemberAnnotationData extends AnnotationsContainer {

    private final Map<PropertyKey, List<Object>> memberAnnotations;
    private final Map<PropertyKey, Object> propertyConstants;
    private final Map<PropertyKey, Object> annotationParametersDefaultValues;


    public MemberAnnotationData(HashMap memberAnnotations, HashMap propertyConstants, HashMap annotationParametersDefaultValues) {

        this.memberAnnotations = memberAnnotations;
        this.propertyConstants = propertyConstants;
        this.annotationParametersDefaultValues = annotationParametersDefaultValues;
    }


    public final Map getMemberAnnotations() {

        return this.memberAnnotations;
    }


    public final Map getAnnotationParametersDefaultValues() {

        return this.annotationParametersDefaultValues;
    }


    public final Map getPropertyConstants() {

        return this.propertyConstants;
    }

}
