package com.raldador.templatesdk.re.core;

/** A template component whose settings cannot be read. */
public class ConfigException extends Exception {
    public ConfigException(String message) {
        super(message);
    }
}
