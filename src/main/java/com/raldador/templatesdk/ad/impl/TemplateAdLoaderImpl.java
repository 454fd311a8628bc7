package com.raldador.templatesdk.ad.impl;

import com.raldador.templatesdk.ad.api.TemplateAdLoader;

public class TemplateAdLoaderImpl implements TemplateAdLoader {
}
