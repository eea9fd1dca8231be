package com.selrabex.common.utilities.feedback.custom.compress.constraint;

import java.io.File;

/** One condition a compressed image must meet, and the step that makes a file meet it. */
public interface Constraint {
    boolean isSatisfied(File imageFile);

    File satisfy(File imageFile);
}
