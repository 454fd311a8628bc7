package com.raldador.templatesdk.ad.impl;

import com.raldador.templatesdk.ad.api.ViewRenderer;

public class ViewRendererImpl implements ViewRenderer {
}
