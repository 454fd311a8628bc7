package com.bririvan.sdk.common.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UnionConfiguration {

    public interface UnionConfigurationResponseOrBuilder extends MessageLiteOrBuilder {

        /**
         * <code>Status.StatusCode code = 1;</code>
         * @return The enum numeric value on the wire for code.
         */
        int getCodeValue();
        /**
         * <code>Status.StatusCode code = 1;</code>
         * @return The code.
         */
        Status.StatusCode getCode();

        /**
         * <code>string requestId = 3;</code>
         * @return The requestId.
         */
        String getRequestId();
        /**
         * <code>string requestId = 3;</code>
         * @return The bytes for requestId.
         */
        ByteString
                getRequestIdBytes();

        /**
         * <code>UnionConfiguration unionConfiguration = 10;</code>
         * @return Whether the unionConfiguration field is set.
         */
        boolean hasUnionConfiguration();
        /**
         * <code>UnionConfiguration unionConfiguration = 10;</code>
         * @return The unionConfiguration.
         */
        UnionConfig.UnionConfiguration getUnionConfiguration();
    }
    /**
     * Protobuf type {@code UnionConfigurationResponse}
     */
    public  static final class UnionConfigurationResponse extends
            GeneratedMessageLite<
                    UnionConfigurationResponse, UnionConfigurationResponse.Builder> implements
            UnionConfigurationResponseOrBuilder {
        public int bitField0_;
        public static final int CODE_FIELD_NUMBER = 1;
        public int code_;
        /**
         * <code>Status.StatusCode code = 1;</code>
         * @return The enum numeric value on the wire for code.
         */
        @Override
        public int getCodeValue() {
            return code_;
        }
        /**
         * <code>Status.StatusCode code = 1;</code>
         * @return The code.
         */
        @Override
        public Status.StatusCode getCode() {
            Status.StatusCode result = Status.StatusCode.forNumber(code_);
            return result == null ? Status.StatusCode.UNRECOGNIZED : result;
        }
        /**
         * <code>Status.StatusCode code = 1;</code>
         * @param value The enum numeric value on the wire for code to set.
         */
        private void setCodeValue(int value) {
            code_ = value;
        }
        /**
         * <code>Status.StatusCode code = 1;</code>
         * @param value The code to set.
         */
        private void setCode(Status.StatusCode value) {
            code_ = value.getNumber();

        }
        /**
         * <code>Status.StatusCode code = 1;</code>
         */
        private void clearCode() {

            code_ = 0;
        }


        public static final int REQUEST_ID_FIELD_NUMBER = 3;
        public String requestId_ = "";
        /**
         * <code>string requestId = 3;</code>
         * @return The requestId.
         */
        @Override
        public String getRequestId() {
            return requestId_;
        }
        /**
         * <code>string requestId = 3;</code>
         * @return The bytes for requestId.
         */
        @Override
        public ByteString
                getRequestIdBytes() {
            return ByteString.copyFromUtf8(requestId_);
        }
        /**
         * <code>string requestId = 3;</code>
         * @param value The requestId to set.
         */
        private void setRequestId(
                String value) {
            value.getClass();

            requestId_ = value;
        }
        /**
         * <code>string requestId = 3;</code>
         */
        private void clearRequestId() {

            requestId_ = getDefaultInstance().getRequestId();
        }
        /**
         * <code>string requestId = 3;</code>
         * @param value The bytes for requestId to set.
         */
        private void setRequestIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            requestId_ = value.toStringUtf8();

        }

        public static final int UNION_CONFIGURATION_FIELD_NUMBER = 10;
        public UnionConfig.UnionConfiguration unionConfiguration_;
        /**
         * <code>UnionConfiguration unionConfiguration = 10;</code>
         */
        @Override
        public boolean hasUnionConfiguration() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>UnionConfiguration unionConfiguration = 10;</code>
         */
        @Override
        public UnionConfig.UnionConfiguration getUnionConfiguration() {
            return unionConfiguration_ == null ? UnionConfig.UnionConfiguration.getDefaultInstance() : unionConfiguration_;
        }
        /**
         * <code>UnionConfiguration unionConfiguration = 10;</code>
         */
        private void setUnionConfiguration(UnionConfig.UnionConfiguration value) {
            value.getClass();
            unionConfiguration_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>UnionConfiguration unionConfiguration = 10;</code>
         */
        private void mergeUnionConfiguration(UnionConfig.UnionConfiguration value) {
            value.getClass();
            if (unionConfiguration_ != null &&
                    unionConfiguration_ != UnionConfig.UnionConfiguration.getDefaultInstance()) {
                unionConfiguration_ =
                        UnionConfig.UnionConfiguration.newBuilder(unionConfiguration_).mergeFrom(value).buildPartial();
            } else {
                unionConfiguration_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>UnionConfiguration unionConfiguration = 10;</code>
         */
        private void clearUnionConfiguration() {  unionConfiguration_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static UnionConfigurationResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UnionConfigurationResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionConfigurationResponse parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UnionConfigurationResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionConfigurationResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UnionConfigurationResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionConfigurationResponse parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UnionConfigurationResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnionConfigurationResponse parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UnionConfigurationResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnionConfigurationResponse parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UnionConfigurationResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UnionConfigurationResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code UnionConfigurationResponse}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UnionConfigurationResponse, Builder> implements
                UnionConfigurationResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>Status.StatusCode code = 1;</code>
             * @return The enum numeric value on the wire for code.
             */
            @Override
            public int getCodeValue() {
                return instance.getCodeValue();
            }
            /**
             * <code>Status.StatusCode code = 1;</code>
             * @param value The enum numeric value on the wire for code to set.
             * @return This builder for chaining.
             */
            public Builder setCodeValue(int value) {
                copyOnWrite();
                instance.setCodeValue(value);
                return this;
            }
            /**
             * <code>Status.StatusCode code = 1;</code>
             * @return The code.
             */
            @Override
            public Status.StatusCode getCode() {
                return instance.getCode();
            }
            /**
             * <code>Status.StatusCode code = 1;</code>
             * @param value The code to set.
             * @return This builder for chaining.
             */
            public Builder setCode(Status.StatusCode value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }
            /**
             * <code>Status.StatusCode code = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }

            /**
             * <code>string requestId = 3;</code>
             * @return The requestId.
             */
            @Override
            public String getRequestId() {
                return instance.getRequestId();
            }
            /**
             * <code>string requestId = 3;</code>
             * @return The bytes for requestId.
             */
            @Override
            public ByteString
                    getRequestIdBytes() {
                return instance.getRequestIdBytes();
            }
            /**
             * <code>string requestId = 3;</code>
             * @param value The requestId to set.
             * @return This builder for chaining.
             */
            public Builder setRequestId(
                    String value) {
                copyOnWrite();
                instance.setRequestId(value);
                return this;
            }
            /**
             * <code>string requestId = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearRequestId() {
                copyOnWrite();
                instance.clearRequestId();
                return this;
            }
            /**
             * <code>string requestId = 3;</code>
             * @param value The bytes for requestId to set.
             * @return This builder for chaining.
             */
            public Builder setRequestIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRequestIdBytes(value);
                return this;
            }

            /**
             * <code>UnionConfiguration unionConfiguration = 10;</code>
             */
            @Override
            public boolean hasUnionConfiguration() {
                return instance.hasUnionConfiguration();
            }
            /**
             * <code>UnionConfiguration unionConfiguration = 10;</code>
             */
            @Override
            public UnionConfig.UnionConfiguration getUnionConfiguration() {
                return instance.getUnionConfiguration();
            }
            /**
             * <code>UnionConfiguration unionConfiguration = 10;</code>
             */
            public Builder setUnionConfiguration(UnionConfig.UnionConfiguration value) {
                copyOnWrite();
                instance.setUnionConfiguration(value);
                return this;
            }
            /**
             * <code>UnionConfiguration unionConfiguration = 10;</code>
             */
            public Builder setUnionConfiguration(
                    UnionConfig.UnionConfiguration.Builder builderForValue) {
                copyOnWrite();
                instance.setUnionConfiguration(builderForValue.build());
                return this;
            }
            /**
             * <code>UnionConfiguration unionConfiguration = 10;</code>
             */
            public Builder mergeUnionConfiguration(UnionConfig.UnionConfiguration value) {
                copyOnWrite();
                instance.mergeUnionConfiguration(value);
                return this;
            }
            /**
             * <code>UnionConfiguration unionConfiguration = 10;</code>
             */
            public Builder clearUnionConfiguration() {
                copyOnWrite();
                instance.clearUnionConfiguration();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UnionConfigurationResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "code_",
                            "requestId_",
                            "unionConfiguration_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0001\u0001\n\u0003\u0000\u0000\u0000\u0001\f\u0003\u0208" +
                                    "\nဉ\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UnionConfigurationResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (UnionConfigurationResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UnionConfigurationResponse>(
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


        public static final UnionConfigurationResponse DEFAULT_INSTANCE;
        static {
            UnionConfigurationResponse defaultInstance = new UnionConfigurationResponse();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    UnionConfigurationResponse.class, defaultInstance);
        }

        public static UnionConfigurationResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<UnionConfigurationResponse> PARSER;

        public static Parser<UnionConfigurationResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UnionConfigurationRequestOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         * SDK Version
         * </pre>
         *
         * <code>string sdkVersion = 1;</code>
         * @return The sdkVersion.
         */
        String getSdkVersion();
        /**
         * <pre>
         * SDK Version
         * </pre>
         *
         * <code>string sdkVersion = 1;</code>
         * @return The bytes for sdkVersion.
         */
        ByteString
                getSdkVersionBytes();

        /**
         * <pre>
         * 是否是调试模式
         * </pre>
         *
         * <code>bool isDebug = 2;</code>
         * @return The isDebug.
         */
        boolean getIsDebug();

        /**
         * <pre>
         * 设备的BootId
         * </pre>
         *
         * <code>string bootUid = 3;</code>
         * @return The bootUid.
         */
        String getBootUid();
        /**
         * <pre>
         * 设备的BootId
         * </pre>
         *
         * <code>string bootUid = 3;</code>
         * @return The bytes for bootUid.
         */
        ByteString
                getBootUidBytes();

        /**
         * <pre>
         * Request Id
         * </pre>
         *
         * <code>string requestId = 4;</code>
         * @return The requestId.
         */
        String getRequestId();
        /**
         * <pre>
         * Request Id
         * </pre>
         *
         * <code>string requestId = 4;</code>
         * @return The bytes for requestId.
         */
        ByteString
                getRequestIdBytes();

        /**
         * <pre>
         * Device info
         * </pre>
         *
         * <code>Device device = 5;</code>
         * @return Whether the device field is set.
         */
        boolean hasDevice();
        /**
         * <pre>
         * Device info
         * </pre>
         *
         * <code>Device device = 5;</code>
         * @return The device.
         */
        DMDevice.Device getDevice();

        /**
         * <pre>
         * App info
         * </pre>
         *
         * <code>App app = 6;</code>
         * @return Whether the app field is set.
         */
        boolean hasApp();
        /**
         * <pre>
         * App info
         * </pre>
         *
         * <code>App app = 6;</code>
         * @return The app.
         */
        MyApp.App getApp();

        /**
         * <pre>
         * Request Time
         * </pre>
         *
         * <code>string requestTime = 10;</code>
         * @return The requestTime.
         */
        String getRequestTime();
        /**
         * <pre>
         * Request Time
         * </pre>
         *
         * <code>string requestTime = 10;</code>
         * @return The bytes for requestTime.
         */
        ByteString
                getRequestTimeBytes();

        /**
         * <pre>
         * Request Time Ts
         * </pre>
         *
         * <code>int64 requestTimeTs = 11;</code>
         * @return The requestTimeTs.
         */
        long getRequestTimeTs();
    }
    /**
     * <pre>
     * UnionConfiguration Api 请求参数
     * </pre>
     *
     * Protobuf type {@code UnionConfigurationRequest}
     */
    public  static final class UnionConfigurationRequest extends
            GeneratedMessageLite<
                    UnionConfigurationRequest, UnionConfigurationRequest.Builder> implements
            UnionConfigurationRequestOrBuilder {
        public int bitField0_;
        public static final int SDK_VERSION_FIELD_NUMBER = 1;
        public String sdkVersion_ = "";
        /**
         * <pre>
         * SDK Version
         * </pre>
         *
         * <code>string sdkVersion = 1;</code>
         * @return The sdkVersion.
         */
        @Override
        public String getSdkVersion() {
            return sdkVersion_;
        }
        /**
         * <pre>
         * SDK Version
         * </pre>
         *
         * <code>string sdkVersion = 1;</code>
         * @return The bytes for sdkVersion.
         */
        @Override
        public ByteString
                getSdkVersionBytes() {
            return ByteString.copyFromUtf8(sdkVersion_);
        }
        /**
         * <pre>
         * SDK Version
         * </pre>
         *
         * <code>string sdkVersion = 1;</code>
         * @param value The sdkVersion to set.
         */
        private void setSdkVersion(
                String value) {
            value.getClass();

            sdkVersion_ = value;
        }
        /**
         * <pre>
         * SDK Version
         * </pre>
         *
         * <code>string sdkVersion = 1;</code>
         */
        private void clearSdkVersion() {

            sdkVersion_ = getDefaultInstance().getSdkVersion();
        }
        /**
         * <pre>
         * SDK Version
         * </pre>
         *
         * <code>string sdkVersion = 1;</code>
         * @param value The bytes for sdkVersion to set.
         */
        private void setSdkVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            sdkVersion_ = value.toStringUtf8();

        }

        public static final int IS_DEBUG_FIELD_NUMBER = 2;
        public boolean isDebug_;
        /**
         * <pre>
         * 是否是调试模式
         * </pre>
         *
         * <code>bool isDebug = 2;</code>
         * @return The isDebug.
         */
        @Override
        public boolean getIsDebug() {
            return isDebug_;
        }
        /**
         * <pre>
         * 是否是调试模式
         * </pre>
         *
         * <code>bool isDebug = 2;</code>
         * @param value The isDebug to set.
         */
        private void setIsDebug(boolean value) {

            isDebug_ = value;
        }
        /**
         * <pre>
         * 是否是调试模式
         * </pre>
         *
         * <code>bool isDebug = 2;</code>
         */
        private void clearIsDebug() {

            isDebug_ = false;
        }


        public static final int BOOT_UID_FIELD_NUMBER = 3;
        public String bootUid_ = "";
        /**
         * <pre>
         * 设备的BootId
         * </pre>
         *
         * <code>string bootUid = 3;</code>
         * @return The bootUid.
         */
        @Override
        public String getBootUid() {
            return bootUid_;
        }
        /**
         * <pre>
         * 设备的BootId
         * </pre>
         *
         * <code>string bootUid = 3;</code>
         * @return The bytes for bootUid.
         */
        @Override
        public ByteString
                getBootUidBytes() {
            return ByteString.copyFromUtf8(bootUid_);
        }
        /**
         * <pre>
         * 设备的BootId
         * </pre>
         *
         * <code>string bootUid = 3;</code>
         * @param value The bootUid to set.
         */
        private void setBootUid(
                String value) {
            value.getClass();

            bootUid_ = value;
        }
        /**
         * <pre>
         * 设备的BootId
         * </pre>
         *
         * <code>string bootUid = 3;</code>
         */
        private void clearBootUid() {

            bootUid_ = getDefaultInstance().getBootUid();
        }
        /**
         * <pre>
         * 设备的BootId
         * </pre>
         *
         * <code>string bootUid = 3;</code>
         * @param value The bytes for bootUid to set.
         */
        private void setBootUidBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            bootUid_ = value.toStringUtf8();

        }

        public static final int REQUEST_ID_FIELD_NUMBER = 4;
        public String requestId_ = "";
        /**
         * <pre>
         * Request Id
         * </pre>
         *
         * <code>string requestId = 4;</code>
         * @return The requestId.
         */
        @Override
        public String getRequestId() {
            return requestId_;
        }
        /**
         * <pre>
         * Request Id
         * </pre>
         *
         * <code>string requestId = 4;</code>
         * @return The bytes for requestId.
         */
        @Override
        public ByteString
                getRequestIdBytes() {
            return ByteString.copyFromUtf8(requestId_);
        }
        /**
         * <pre>
         * Request Id
         * </pre>
         *
         * <code>string requestId = 4;</code>
         * @param value The requestId to set.
         */
        private void setRequestId(
                String value) {
            value.getClass();

            requestId_ = value;
        }
        /**
         * <pre>
         * Request Id
         * </pre>
         *
         * <code>string requestId = 4;</code>
         */
        private void clearRequestId() {

            requestId_ = getDefaultInstance().getRequestId();
        }
        /**
         * <pre>
         * Request Id
         * </pre>
         *
         * <code>string requestId = 4;</code>
         * @param value The bytes for requestId to set.
         */
        private void setRequestIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            requestId_ = value.toStringUtf8();

        }

        public static final int DEVICE_FIELD_NUMBER = 5;
        public DMDevice.Device device_;
        /**
         * <pre>
         * Device info
         * </pre>
         *
         * <code>Device device = 5;</code>
         */
        @Override
        public boolean hasDevice() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <pre>
         * Device info
         * </pre>
         *
         * <code>Device device = 5;</code>
         */
        @Override
        public DMDevice.Device getDevice() {
            return device_ == null ? DMDevice.Device.getDefaultInstance() : device_;
        }
        /**
         * <pre>
         * Device info
         * </pre>
         *
         * <code>Device device = 5;</code>
         */
        private void setDevice(DMDevice.Device value) {
            value.getClass();
            device_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <pre>
         * Device info
         * </pre>
         *
         * <code>Device device = 5;</code>
         */
        private void mergeDevice(DMDevice.Device value) {
            value.getClass();
            if (device_ != null &&
                    device_ != DMDevice.Device.getDefaultInstance()) {
                device_ =
                        DMDevice.Device.newBuilder(device_).mergeFrom(value).buildPartial();
            } else {
                device_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <pre>
         * Device info
         * </pre>
         *
         * <code>Device device = 5;</code>
         */
        private void clearDevice() {  device_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int APP_FIELD_NUMBER = 6;
        public MyApp.App app_;
        /**
         * <pre>
         * App info
         * </pre>
         *
         * <code>App app = 6;</code>
         */
        @Override
        public boolean hasApp() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <pre>
         * App info
         * </pre>
         *
         * <code>App app = 6;</code>
         */
        @Override
        public MyApp.App getApp() {
            return app_ == null ? MyApp.App.getDefaultInstance() : app_;
        }
        /**
         * <pre>
         * App info
         * </pre>
         *
         * <code>App app = 6;</code>
         */
        private void setApp(MyApp.App value) {
            value.getClass();
            app_ = value;
            bitField0_ |= 0x00000002;
        }
        /**
         * <pre>
         * App info
         * </pre>
         *
         * <code>App app = 6;</code>
         */
        private void mergeApp(MyApp.App value) {
            value.getClass();
            if (app_ != null &&
                    app_ != MyApp.App.getDefaultInstance()) {
                app_ =
                        MyApp.App.newBuilder(app_).mergeFrom(value).buildPartial();
            } else {
                app_ = value;
            }
            bitField0_ |= 0x00000002;
        }
        /**
         * <pre>
         * App info
         * </pre>
         *
         * <code>App app = 6;</code>
         */
        private void clearApp() {  app_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static final int REQUEST_TIME_FIELD_NUMBER = 10;
        public String requestTime_ = "";
        /**
         * <pre>
         * Request Time
         * </pre>
         *
         * <code>string requestTime = 10;</code>
         * @return The requestTime.
         */
        @Override
        public String getRequestTime() {
            return requestTime_;
        }
        /**
         * <pre>
         * Request Time
         * </pre>
         *
         * <code>string requestTime = 10;</code>
         * @return The bytes for requestTime.
         */
        @Override
        public ByteString
                getRequestTimeBytes() {
            return ByteString.copyFromUtf8(requestTime_);
        }
        /**
         * <pre>
         * Request Time
         * </pre>
         *
         * <code>string requestTime = 10;</code>
         * @param value The requestTime to set.
         */
        private void setRequestTime(
                String value) {
            value.getClass();

            requestTime_ = value;
        }
        /**
         * <pre>
         * Request Time
         * </pre>
         *
         * <code>string requestTime = 10;</code>
         */
        private void clearRequestTime() {

            requestTime_ = getDefaultInstance().getRequestTime();
        }
        /**
         * <pre>
         * Request Time
         * </pre>
         *
         * <code>string requestTime = 10;</code>
         * @param value The bytes for requestTime to set.
         */
        private void setRequestTimeBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);

            requestTime_ = value.toStringUtf8();

        }

        public static final int REQUEST_TIME_TS_FIELD_NUMBER = 11;
        public long requestTimeTs_;
        /**
         * <pre>
         * Request Time Ts
         * </pre>
         *
         * <code>int64 requestTimeTs = 11;</code>
         * @return The requestTimeTs.
         */
        @Override
        public long getRequestTimeTs() {
            return requestTimeTs_;
        }
        /**
         * <pre>
         * Request Time Ts
         * </pre>
         *
         * <code>int64 requestTimeTs = 11;</code>
         * @param value The requestTimeTs to set.
         */
        private void setRequestTimeTs(long value) {

            requestTimeTs_ = value;
        }
        /**
         * <pre>
         * Request Time Ts
         * </pre>
         *
         * <code>int64 requestTimeTs = 11;</code>
         */
        private void clearRequestTimeTs() {

            requestTimeTs_ = 0L;
        }

        public static UnionConfigurationRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UnionConfigurationRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionConfigurationRequest parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UnionConfigurationRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionConfigurationRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static UnionConfigurationRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionConfigurationRequest parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UnionConfigurationRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnionConfigurationRequest parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UnionConfigurationRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnionConfigurationRequest parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static UnionConfigurationRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UnionConfigurationRequest prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * UnionConfiguration Api 请求参数
         * </pre>
         *
         * Protobuf type {@code UnionConfigurationRequest}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        UnionConfigurationRequest, Builder> implements
                UnionConfigurationRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * SDK Version
             * </pre>
             *
             * <code>string sdkVersion = 1;</code>
             * @return The sdkVersion.
             */
            @Override
            public String getSdkVersion() {
                return instance.getSdkVersion();
            }
            /**
             * <pre>
             * SDK Version
             * </pre>
             *
             * <code>string sdkVersion = 1;</code>
             * @return The bytes for sdkVersion.
             */
            @Override
            public ByteString
                    getSdkVersionBytes() {
                return instance.getSdkVersionBytes();
            }
            /**
             * <pre>
             * SDK Version
             * </pre>
             *
             * <code>string sdkVersion = 1;</code>
             * @param value The sdkVersion to set.
             * @return This builder for chaining.
             */
            public Builder setSdkVersion(
                    String value) {
                copyOnWrite();
                instance.setSdkVersion(value);
                return this;
            }
            /**
             * <pre>
             * SDK Version
             * </pre>
             *
             * <code>string sdkVersion = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearSdkVersion() {
                copyOnWrite();
                instance.clearSdkVersion();
                return this;
            }
            /**
             * <pre>
             * SDK Version
             * </pre>
             *
             * <code>string sdkVersion = 1;</code>
             * @param value The bytes for sdkVersion to set.
             * @return This builder for chaining.
             */
            public Builder setSdkVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSdkVersionBytes(value);
                return this;
            }

            /**
             * <pre>
             * 是否是调试模式
             * </pre>
             *
             * <code>bool isDebug = 2;</code>
             * @return The isDebug.
             */
            @Override
            public boolean getIsDebug() {
                return instance.getIsDebug();
            }
            /**
             * <pre>
             * 是否是调试模式
             * </pre>
             *
             * <code>bool isDebug = 2;</code>
             * @param value The isDebug to set.
             * @return This builder for chaining.
             */
            public Builder setIsDebug(boolean value) {
                copyOnWrite();
                instance.setIsDebug(value);
                return this;
            }
            /**
             * <pre>
             * 是否是调试模式
             * </pre>
             *
             * <code>bool isDebug = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsDebug() {
                copyOnWrite();
                instance.clearIsDebug();
                return this;
            }

            /**
             * <pre>
             * 设备的BootId
             * </pre>
             *
             * <code>string bootUid = 3;</code>
             * @return The bootUid.
             */
            @Override
            public String getBootUid() {
                return instance.getBootUid();
            }
            /**
             * <pre>
             * 设备的BootId
             * </pre>
             *
             * <code>string bootUid = 3;</code>
             * @return The bytes for bootUid.
             */
            @Override
            public ByteString
                    getBootUidBytes() {
                return instance.getBootUidBytes();
            }
            /**
             * <pre>
             * 设备的BootId
             * </pre>
             *
             * <code>string bootUid = 3;</code>
             * @param value The bootUid to set.
             * @return This builder for chaining.
             */
            public Builder setBootUid(
                    String value) {
                copyOnWrite();
                instance.setBootUid(value);
                return this;
            }
            /**
             * <pre>
             * 设备的BootId
             * </pre>
             *
             * <code>string bootUid = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearBootUid() {
                copyOnWrite();
                instance.clearBootUid();
                return this;
            }
            /**
             * <pre>
             * 设备的BootId
             * </pre>
             *
             * <code>string bootUid = 3;</code>
             * @param value The bytes for bootUid to set.
             * @return This builder for chaining.
             */
            public Builder setBootUidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setBootUidBytes(value);
                return this;
            }

            /**
             * <pre>
             * Request Id
             * </pre>
             *
             * <code>string requestId = 4;</code>
             * @return The requestId.
             */
            @Override
            public String getRequestId() {
                return instance.getRequestId();
            }
            /**
             * <pre>
             * Request Id
             * </pre>
             *
             * <code>string requestId = 4;</code>
             * @return The bytes for requestId.
             */
            @Override
            public ByteString
                    getRequestIdBytes() {
                return instance.getRequestIdBytes();
            }
            /**
             * <pre>
             * Request Id
             * </pre>
             *
             * <code>string requestId = 4;</code>
             * @param value The requestId to set.
             * @return This builder for chaining.
             */
            public Builder setRequestId(
                    String value) {
                copyOnWrite();
                instance.setRequestId(value);
                return this;
            }
            /**
             * <pre>
             * Request Id
             * </pre>
             *
             * <code>string requestId = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearRequestId() {
                copyOnWrite();
                instance.clearRequestId();
                return this;
            }
            /**
             * <pre>
             * Request Id
             * </pre>
             *
             * <code>string requestId = 4;</code>
             * @param value The bytes for requestId to set.
             * @return This builder for chaining.
             */
            public Builder setRequestIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRequestIdBytes(value);
                return this;
            }

            /**
             * <pre>
             * Device info
             * </pre>
             *
             * <code>Device device = 5;</code>
             */
            @Override
            public boolean hasDevice() {
                return instance.hasDevice();
            }
            /**
             * <pre>
             * Device info
             * </pre>
             *
             * <code>Device device = 5;</code>
             */
            @Override
            public DMDevice.Device getDevice() {
                return instance.getDevice();
            }
            /**
             * <pre>
             * Device info
             * </pre>
             *
             * <code>Device device = 5;</code>
             */
            public Builder setDevice(DMDevice.Device value) {
                copyOnWrite();
                instance.setDevice(value);
                return this;
            }
            /**
             * <pre>
             * Device info
             * </pre>
             *
             * <code>Device device = 5;</code>
             */
            public Builder setDevice(
                    DMDevice.Device.Builder builderForValue) {
                copyOnWrite();
                instance.setDevice(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * Device info
             * </pre>
             *
             * <code>Device device = 5;</code>
             */
            public Builder mergeDevice(DMDevice.Device value) {
                copyOnWrite();
                instance.mergeDevice(value);
                return this;
            }
            /**
             * <pre>
             * Device info
             * </pre>
             *
             * <code>Device device = 5;</code>
             */
            public Builder clearDevice() {
                copyOnWrite();
                instance.clearDevice();
                return this;
            }

            /**
             * <pre>
             * App info
             * </pre>
             *
             * <code>App app = 6;</code>
             */
            @Override
            public boolean hasApp() {
                return instance.hasApp();
            }
            /**
             * <pre>
             * App info
             * </pre>
             *
             * <code>App app = 6;</code>
             */
            @Override
            public MyApp.App getApp() {
                return instance.getApp();
            }
            /**
             * <pre>
             * App info
             * </pre>
             *
             * <code>App app = 6;</code>
             */
            public Builder setApp(MyApp.App value) {
                copyOnWrite();
                instance.setApp(value);
                return this;
            }
            /**
             * <pre>
             * App info
             * </pre>
             *
             * <code>App app = 6;</code>
             */
            public Builder setApp(
                    MyApp.App.Builder builderForValue) {
                copyOnWrite();
                instance.setApp(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * App info
             * </pre>
             *
             * <code>App app = 6;</code>
             */
            public Builder mergeApp(MyApp.App value) {
                copyOnWrite();
                instance.mergeApp(value);
                return this;
            }
            /**
             * <pre>
             * App info
             * </pre>
             *
             * <code>App app = 6;</code>
             */
            public Builder clearApp() {
                copyOnWrite();
                instance.clearApp();
                return this;
            }

            /**
             * <pre>
             * Request Time
             * </pre>
             *
             * <code>string requestTime = 10;</code>
             * @return The requestTime.
             */
            @Override
            public String getRequestTime() {
                return instance.getRequestTime();
            }
            /**
             * <pre>
             * Request Time
             * </pre>
             *
             * <code>string requestTime = 10;</code>
             * @return The bytes for requestTime.
             */
            @Override
            public ByteString
                    getRequestTimeBytes() {
                return instance.getRequestTimeBytes();
            }
            /**
             * <pre>
             * Request Time
             * </pre>
             *
             * <code>string requestTime = 10;</code>
             * @param value The requestTime to set.
             * @return This builder for chaining.
             */
            public Builder setRequestTime(
                    String value) {
                copyOnWrite();
                instance.setRequestTime(value);
                return this;
            }
            /**
             * <pre>
             * Request Time
             * </pre>
             *
             * <code>string requestTime = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearRequestTime() {
                copyOnWrite();
                instance.clearRequestTime();
                return this;
            }
            /**
             * <pre>
             * Request Time
             * </pre>
             *
             * <code>string requestTime = 10;</code>
             * @param value The bytes for requestTime to set.
             * @return This builder for chaining.
             */
            public Builder setRequestTimeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setRequestTimeBytes(value);
                return this;
            }

            /**
             * <pre>
             * Request Time Ts
             * </pre>
             *
             * <code>int64 requestTimeTs = 11;</code>
             * @return The requestTimeTs.
             */
            @Override
            public long getRequestTimeTs() {
                return instance.getRequestTimeTs();
            }
            /**
             * <pre>
             * Request Time Ts
             * </pre>
             *
             * <code>int64 requestTimeTs = 11;</code>
             * @param value The requestTimeTs to set.
             * @return This builder for chaining.
             */
            public Builder setRequestTimeTs(long value) {
                copyOnWrite();
                instance.setRequestTimeTs(value);
                return this;
            }
            /**
             * <pre>
             * Request Time Ts
             * </pre>
             *
             * <code>int64 requestTimeTs = 11;</code>
             * @return This builder for chaining.
             */
            public Builder clearRequestTimeTs() {
                copyOnWrite();
                instance.clearRequestTimeTs();
                return this;
            }
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new UnionConfigurationRequest();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "sdkVersion_",
                            "isDebug_",
                            "bootUid_",
                            "requestId_",
                            "device_",
                            "app_",
                            "requestTime_",
                            "requestTimeTs_",
                    };
                    String info =
                            "\u0000\b\u0000\u0001\u0001\u000b\b\u0000\u0000\u0000\u0001\u0208\u0002\u0007" +
                                    "\u0003\u0208\u0004\u0208\u0005ဉ\u0000\u0006ဉ\u0001\n\u0208\u000b\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<UnionConfigurationRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (UnionConfigurationRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<UnionConfigurationRequest>(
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


        public static final UnionConfigurationRequest DEFAULT_INSTANCE;
        static {
            UnionConfigurationRequest defaultInstance = new UnionConfigurationRequest();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    UnionConfigurationRequest.class, defaultInstance);
        }

        public static UnionConfigurationRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<UnionConfigurationRequest> PARSER;

        public static Parser<UnionConfigurationRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
