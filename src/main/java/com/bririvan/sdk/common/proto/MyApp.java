package com.bririvan.sdk.common.proto;

import com.google.protobuf.MessageLiteOrBuilder;

@SuppressWarnings("all")
public final class MyApp {
    public interface AppOrBuilder extends
            MessageLiteOrBuilder {
        public abstract String getPackageName();
        public abstract com.google.protobuf.ByteString
        getPackageNameBytes();
        public abstract String getAppName();
        public abstract com.google.protobuf.ByteString
        getAppNameBytes();
        public abstract String getAppVersion();
        public abstract com.google.protobuf.ByteString
        getAppVersionBytes();
        public abstract String getAppStoreVersion();
        public abstract com.google.protobuf.ByteString
        getAppStoreVersionBytes();
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public static final class App extends
            com.google.protobuf.GeneratedMessageLite<
                    App, App.Builder> implements
            AppOrBuilder {
        public App() {
            packageName_ = "";
            appName_ = "";
            appVersion_ = "";
            appStoreVersion_ = "";
        }
        public static final int PACKAGE_NAME_FIELD_NUMBER = 1;
        public String packageName_;
        @Override
        public String getPackageName() {
            return packageName_;
        }
        @Override
        public com.google.protobuf.ByteString
        getPackageNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(packageName_);
        }
        private void setPackageName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            packageName_ = value;
        }
        private void clearPackageName() {

            packageName_ = getDefaultInstance().getPackageName();
        }
        private void setPackageNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            packageName_ = value.toStringUtf8();

        }

        public static final int APP_NAME_FIELD_NUMBER = 2;
        public String appName_;
        @Override
        public String getAppName() {
            return appName_;
        }
        @Override
        public com.google.protobuf.ByteString
        getAppNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(appName_);
        }
        private void setAppName(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            appName_ = value;
        }
        private void clearAppName() {

            appName_ = getDefaultInstance().getAppName();
        }
        private void setAppNameBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            appName_ = value.toStringUtf8();

        }

        public static final int APP_VERSION_FIELD_NUMBER = 4;
        public String appVersion_;
        @Override
        public String getAppVersion() {
            return appVersion_;
        }
        @Override
        public com.google.protobuf.ByteString
        getAppVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(appVersion_);
        }
        private void setAppVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            appVersion_ = value;
        }
        private void clearAppVersion() {

            appVersion_ = getDefaultInstance().getAppVersion();
        }
        private void setAppVersionBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            appVersion_ = value.toStringUtf8();

        }

        public static final int APP_STORE_VERSION_FIELD_NUMBER = 5;
        public String appStoreVersion_;
        @Override
        public String getAppStoreVersion() {
            return appStoreVersion_;
        }
        @Override
        public com.google.protobuf.ByteString
        getAppStoreVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(appStoreVersion_);
        }
        private void setAppStoreVersion(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            appStoreVersion_ = value;
        }
        private void clearAppStoreVersion() {

            appStoreVersion_ = getDefaultInstance().getAppStoreVersion();
        }
        private void setAppStoreVersionBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            appStoreVersion_ = value.toStringUtf8();

        }

        public static App parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static App parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static App parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static App parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static App parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static App parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static App parseFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static App parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static App parseDelimitedFrom(java.io.InputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static App parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static App parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static App parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(App prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }  @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new App();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "packageName_",
                            "appName_",
                            "appVersion_",
                            "appStoreVersion_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0005\u0004\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0208\u0004\u0208\u0005\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<App> parser = PARSER;
                    if (parser == null) {
                        synchronized (App.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<App>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        public static final App DEFAULT_INSTANCE;
        static {
            App defaultInstance = new App();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    App.class, defaultInstance);
        }

        public static App getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<App> PARSER;

        public static com.google.protobuf.Parser<App> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        App, Builder>
                implements
                AppOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public String getPackageName() {
                return instance.getPackageName();
            }
            @Override
            public com.google.protobuf.ByteString
            getPackageNameBytes() {
                return instance.getPackageNameBytes();
            }
            public Builder setPackageName(
                    String value) {
                copyOnWrite();
                instance.setPackageName(value);
                return this;
            }
            public Builder clearPackageName() {
                copyOnWrite();
                instance.clearPackageName();
                return this;
            }
            public Builder setPackageNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPackageNameBytes(value);
                return this;
            }

            @Override
            public String getAppName() {
                return instance.getAppName();
            }
            @Override
            public com.google.protobuf.ByteString
            getAppNameBytes() {
                return instance.getAppNameBytes();
            }
            public Builder setAppName(
                    String value) {
                copyOnWrite();
                instance.setAppName(value);
                return this;
            }
            public Builder clearAppName() {
                copyOnWrite();
                instance.clearAppName();
                return this;
            }
            public Builder setAppNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAppNameBytes(value);
                return this;
            }

            @Override
            public String getAppVersion() {
                return instance.getAppVersion();
            }
            @Override
            public com.google.protobuf.ByteString
            getAppVersionBytes() {
                return instance.getAppVersionBytes();
            }
            public Builder setAppVersion(
                    String value) {
                copyOnWrite();
                instance.setAppVersion(value);
                return this;
            }
            public Builder clearAppVersion() {
                copyOnWrite();
                instance.clearAppVersion();
                return this;
            }
            public Builder setAppVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAppVersionBytes(value);
                return this;
            }

            @Override
            public String getAppStoreVersion() {
                return instance.getAppStoreVersion();
            }
            @Override
            public com.google.protobuf.ByteString
            getAppStoreVersionBytes() {
                return instance.getAppStoreVersionBytes();
            }
            public Builder setAppStoreVersion(
                    String value) {
                copyOnWrite();
                instance.setAppStoreVersion(value);
                return this;
            }
            public Builder clearAppStoreVersion() {
                copyOnWrite();
                instance.clearAppStoreVersion();
                return this;
            }
            public Builder setAppStoreVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAppStoreVersionBytes(value);
                return this;
            }
        }
    }
}
