package cj.mobile.base;

/** Base of the SDK's HTTP helper: the token that its requests carry. */
public abstract class BaseHttp {
    public abstract String getToken();
}
