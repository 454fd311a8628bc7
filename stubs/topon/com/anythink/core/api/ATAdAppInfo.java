// Stand-in for the TopOn (TaKu) ads SDK, com.anythink: the download app's details that a custom native ad carries.
package com.anythink.core.api;

public abstract class ATAdAppInfo {
}
