package com.raldador.templatesdk.ad.api;

/**
 * Handed out by RenderSDK.
 */
public interface TemplateFileSource {
}
