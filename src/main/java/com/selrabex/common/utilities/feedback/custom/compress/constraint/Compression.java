package com.selrabex.common.utilities.feedback.custom.compress.constraint;

import java.util.ArrayList;
import java.util.List;

/** The constraints a compression configures (the feedback screen's image compressor), in order. */
public final class Compression {
    private final List<Constraint> constraints = new ArrayList<>();

    public List<Constraint> getConstraints$FeedbackModule_developmentDebug() {
        return constraints;
    }

    public void constraint(Constraint constraint) {
        constraints.add(constraint);
    }
}
