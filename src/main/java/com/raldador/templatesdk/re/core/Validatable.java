package com.raldador.templatesdk.re.core;

/** A template value that can tell whether it is well formed. */
public interface Validatable {
    boolean validate();
}
