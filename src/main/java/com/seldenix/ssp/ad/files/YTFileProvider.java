package com.seldenix.ssp.ad.files;

import androidx.core.content.FileProvider;

/** The SDK's own FileProvider class, so its authority is not served by another provider of the same class. */
public class YTFileProvider extends FileProvider {
}
