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

public final class Configuration {

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface ConfigurationRequestOrBuilder
            extends MessageLiteOrBuilder {
        /**
         * 请求的sdk版本
         */
        String getSdkVersion();

        /**
         * 请求的sdk版本
         */
        ByteString getSdkVersionBytes();

        /**
         * 是否debug模式
         */
        boolean getIsDebug();

        /**
         * 引导标识
         */
        String getBootUid();

        /**
         * 引导标识
         */
        ByteString getBootUidBytes();

        /**
         * 请求id
         */
        String getRequestId();

        /**
         * 请求id
         */
        ByteString getRequestIdBytes();

        /**
         * 设备
         */
        boolean hasDevice();

        /**
         * 设备
         */
        DMDevice.Device getDevice();

        /**
         * 应用
         */
        boolean hasApp();

        /**
         * 应用
         */
        MyApp.App getApp();

        /**
         * 请求时间
         */
        String getRequestTime();

        /**
         * 请求时间
         */
        ByteString getRequestTimeBytes();

        /**
         * 请求时间的时间戳
         */
        long getRequestTimeTs();

    }

    public interface ConfigurationResponseOrBuilder
            extends MessageLiteOrBuilder {
        /**
         *<pre>
         * 状态码
         *</pre>
         *
         * @return The enum numeric value on the wire for code.
         */
        int getCodeValue();
        /**
         *<pre>
         * 状态码
         *</pre>
         *
         * @return The code.
         */
        Status.StatusCode getCode();

        /**
         *<pre>
         * 请求id
         *</pre>
         *
         * <code>string request_id = 3;</code>
         * @return The requestId.
         */
        java.lang.String getRequestId();
        /**
         *<pre>
         * 请求id
         *</pre>
         *
         * <code>string request_id = 3;</code>
         * @return The bytes for requestId.
         */
        com.google.protobuf.ByteString
        getRequestIdBytes();

        /**
         *<pre>
         * 配置
         *</pre>
         *
         * @return Whether the configuration field is set.
         */
        boolean hasConfiguration();
        /**
         *<pre>
         * 配置
         *</pre>
         *
         * @return The configuration.
         */
        Config.Configuration getConfiguration();
    }

    public static final class ConfigurationRequest extends
            GeneratedMessageLite<
                    ConfigurationRequest, ConfigurationRequest.Builder> implements
            ConfigurationRequestOrBuilder {
        public int bitField0_;
        public static final int SDK_VERSION_FIELD_NUMBER = 1;
        public String sdkVersion_ = "";
        /**
         *<pre>
         * 请求的sdk版本
         *</pre>
         *
         * <code>string sdk_version = 1;</code>
         * @return The sdkVersion.
         */
        @Override
        public String getSdkVersion() {
            return sdkVersion_;
        }
        /**
         *<pre>
         * 请求的sdk版本
         *</pre>
         *
         * <code>string sdk_version = 1;</code>
         * @return The bytes for sdkVersion.
         */
        @Override
        public ByteString
        getSdkVersionBytes() {
            return ByteString.copyFromUtf8(sdkVersion_);
        }
        /**
         *<pre>
         * 请求的sdk版本
         *</pre>
         *
         * <code>string sdk_version = 1;</code>
         * @param value The sdkVersion to set.
         */
        private void setSdkVersion(
                String value) {
            value.getClass();
            sdkVersion_ = value;
        }
        /**
         *<pre>
         * 请求的sdk版本
         *</pre>
         *
         * <code>string sdk_version = 1;</code>
         */
        private void clearSdkVersion() {

            sdkVersion_ = getDefaultInstance().getSdkVersion();
        }
        /**
         *<pre>
         * 请求的sdk版本
         *</pre>
         *
         * <code>string sdk_version = 1;</code>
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
         *<pre>
         * 是否debug模式
         *</pre>
         *
         * <code>bool is_debug = 2;</code>
         * @return The isDebug.
         */
        @Override
        public boolean getIsDebug() {
            return isDebug_;
        }
        /**
         *<pre>
         * 是否debug模式
         *</pre>
         *
         * <code>bool is_debug = 2;</code>
         * @param value The isDebug to set.
         */
        private void setIsDebug(boolean value) {

            isDebug_ = value;
        }
        /**
         *<pre>
         * 是否debug模式
         *</pre>
         *
         * <code>bool is_debug = 2;</code>
         */
        private void clearIsDebug() {

            isDebug_ = false;
        }

        public static final int BOOT_UID_FIELD_NUMBER = 3;
        public String bootUid_ = "";
        /**
         *<pre>
         * 引导标识
         *</pre>
         *
         * <code>string boot_uid = 3;</code>
         * @return The bootUid.
         */
        @Override
        public String getBootUid() {
            return bootUid_;
        }
        /**
         *<pre>
         * 引导标识
         *</pre>
         *
         * <code>string boot_uid = 3;</code>
         * @return The bytes for bootUid.
         */
        @Override
        public ByteString
        getBootUidBytes() {
            return ByteString.copyFromUtf8(bootUid_);
        }
        /**
         *<pre>
         * 引导标识
         *</pre>
         *
         * <code>string boot_uid = 3;</code>
         * @param value The bootUid to set.
         */
        private void setBootUid(
                String value) {
            value.getClass();
            bootUid_ = value;
        }
        /**
         *<pre>
         * 引导标识
         *</pre>
         *
         * <code>string boot_uid = 3;</code>
         */
        private void clearBootUid() {

            bootUid_ = getDefaultInstance().getBootUid();
        }
        /**
         *<pre>
         * 引导标识
         *</pre>
         *
         * <code>string boot_uid = 3;</code>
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
         *<pre>
         * 请求id
         *</pre>
         *
         * <code>string request_id = 4;</code>
         * @return The requestId.
         */
        @Override
        public String getRequestId() {
            return requestId_;
        }
        /**
         *<pre>
         * 请求id
         *</pre>
         *
         * <code>string request_id = 4;</code>
         * @return The bytes for requestId.
         */
        @Override
        public ByteString
        getRequestIdBytes() {
            return ByteString.copyFromUtf8(requestId_);
        }
        /**
         *<pre>
         * 请求id
         *</pre>
         *
         * <code>string request_id = 4;</code>
         * @param value The requestId to set.
         */
        private void setRequestId(
                String value) {
            value.getClass();
            requestId_ = value;
        }
        /**
         *<pre>
         * 请求id
         *</pre>
         *
         * <code>string request_id = 4;</code>
         */
        private void clearRequestId() {

            requestId_ = getDefaultInstance().getRequestId();
        }
        /**
         *<pre>
         * 请求id
         *</pre>
         *
         * <code>string request_id = 4;</code>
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
         *<pre>
         * 设备
         *</pre>
         */
        @Override
        public boolean hasDevice() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         *<pre>
         * 设备
         *</pre>
         *
         * @return The device.
         */
        @Override
        public DMDevice.Device getDevice() {
            return device_ == null ? DMDevice.Device.getDefaultInstance() : device_;
        }
        /**
         *<pre>
         * 设备
         *</pre>
         */
        private void setDevice(DMDevice.Device value) {
            value.getClass();
            device_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         *<pre>
         * 设备
         *</pre>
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
         *<pre>
         * 设备
         *</pre>
         */
        private void clearDevice() { device_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int APP_FIELD_NUMBER = 6;
        public MyApp.App app_;
        /**
         *<pre>
         * 应用
         *</pre>
         */
        @Override
        public boolean hasApp() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         *<pre>
         * 应用
         *</pre>
         *
         * @return The app.
         */
        @Override
        public MyApp.App getApp() {
            return app_ == null ? MyApp.App.getDefaultInstance() : app_;
        }
        /**
         *<pre>
         * 应用
         *</pre>
         */
        private void setApp(MyApp.App value) {
            value.getClass();
            app_ = value;
            bitField0_ |= 0x00000002;
        }
        /**
         *<pre>
         * 应用
         *</pre>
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
         *<pre>
         * 应用
         *</pre>
         */
        private void clearApp() {  app_ = null;
            bitField0_ = (bitField0_ & ~0x00000002);
        }

        public static final int REQUEST_TIME_FIELD_NUMBER = 10;
        public String requestTime_ = "";
        /**
         *<pre>
         * 请求时间
         *</pre>
         *
         * <code>string request_time = 10;</code>
         * @return The requestTime.
         */
        @Override
        public String getRequestTime() {
            return requestTime_;
        }
        /**
         *<pre>
         * 请求时间
         *</pre>
         *
         * <code>string request_time = 10;</code>
         * @return The bytes for requestTime.
         */
        @Override
        public ByteString
        getRequestTimeBytes() {
            return ByteString.copyFromUtf8(requestTime_);
        }
        /**
         *<pre>
         * 请求时间
         *</pre>
         *
         * <code>string request_time = 10;</code>
         * @param value The requestTime to set.
         */
        private void setRequestTime(
                String value) {
            value.getClass();
            requestTime_ = value;
        }
        /**
         *<pre>
         * 请求时间
         *</pre>
         *
         * <code>string request_time = 10;</code>
         */
        private void clearRequestTime() {

            requestTime_ = getDefaultInstance().getRequestTime();
        }
        /**
         *<pre>
         * 请求时间
         *</pre>
         *
         * <code>string request_time = 10;</code>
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
         *<pre>
         * 请求时间的时间戳
         *</pre>
         *
         * <code>int64 request_time_ts = 11;</code>
         * @return The requestTimeTs.
         */
        @Override
        public long getRequestTimeTs() {
            return requestTimeTs_;
        }
        /**
         *<pre>
         * 请求时间的时间戳
         *</pre>
         *
         * <code>int64 request_time_ts = 11;</code>
         * @param value The requestTimeTs to set.
         */
        private void setRequestTimeTs(long value) {

            requestTimeTs_ = value;
        }
        /**
         *<pre>
         * 请求时间的时间戳
         *</pre>
         *
         * <code>int64 request_time_ts = 11;</code>
         */
        private void clearRequestTimeTs() {

            requestTimeTs_ = 0L;
        }

        public static ConfigurationRequest parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConfigurationRequest parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConfigurationRequest parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConfigurationRequest parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConfigurationRequest parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConfigurationRequest parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConfigurationRequest parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ConfigurationRequest parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConfigurationRequest parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ConfigurationRequest parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConfigurationRequest parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ConfigurationRequest parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ConfigurationRequest prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ConfigurationRequest, Builder> implements
                ConfigurationRequestOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             *<pre>
             * 请求的sdk版本
             *</pre>
             *
             * <code>string sdk_version = 1;</code>
             * @return The sdkVersion.
             */
            @Override
            public String getSdkVersion() {
                return instance.getSdkVersion();
            }
            /**
             *<pre>
             * 请求的sdk版本
             *</pre>
             *
             * <code>string sdk_version = 1;</code>
             * @return The bytes for sdkVersion.
             */
            @Override
            public ByteString
            getSdkVersionBytes() {
                return instance.getSdkVersionBytes();
            }
            /**
             *<pre>
             * 请求的sdk版本
             *</pre>
             *
             * <code>string sdk_version = 1;</code>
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
             *<pre>
             * 请求的sdk版本
             *</pre>
             *
             * <code>string sdk_version = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearSdkVersion() {
                copyOnWrite();
                instance.clearSdkVersion();
                return this;
            }
            /**
             *<pre>
             * 请求的sdk版本
             *</pre>
             *
             * <code>string sdk_version = 1;</code>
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
             *<pre>
             * 是否debug模式
             *</pre>
             *
             * <code>bool is_debug = 2;</code>
             * @return The isDebug.
             */
            @Override
            public boolean getIsDebug() {
                return instance.getIsDebug();
            }
            /**
             *<pre>
             * 是否debug模式
             *</pre>
             *
             * <code>bool is_debug = 2;</code>
             * @param value The isDebug to set.
             * @return This builder for chaining.
             */
            public Builder setIsDebug(boolean value) {
                copyOnWrite();
                instance.setIsDebug(value);
                return this;
            }
            /**
             *<pre>
             * 是否debug模式
             *</pre>
             *
             * <code>bool is_debug = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearIsDebug() {
                copyOnWrite();
                instance.clearIsDebug();
                return this;
            }

            /**
             *<pre>
             * 引导标识
             *</pre>
             *
             * <code>string boot_uid = 3;</code>
             * @return The bootUid.
             */
            @Override
            public String getBootUid() {
                return instance.getBootUid();
            }
            /**
             *<pre>
             * 引导标识
             *</pre>
             *
             * <code>string boot_uid = 3;</code>
             * @return The bytes for bootUid.
             */
            @Override
            public ByteString
            getBootUidBytes() {
                return instance.getBootUidBytes();
            }
            /**
             *<pre>
             * 引导标识
             *</pre>
             *
             * <code>string boot_uid = 3;</code>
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
             *<pre>
             * 引导标识
             *</pre>
             *
             * <code>string boot_uid = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearBootUid() {
                copyOnWrite();
                instance.clearBootUid();
                return this;
            }
            /**
             *<pre>
             * 引导标识
             *</pre>
             *
             * <code>string boot_uid = 3;</code>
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
             *<pre>
             * 请求id
             *</pre>
             *
             * <code>string request_id = 4;</code>
             * @return The requestId.
             */
            @Override
            public String getRequestId() {
                return instance.getRequestId();
            }
            /**
             *<pre>
             * 请求id
             *</pre>
             *
             * <code>string request_id = 4;</code>
             * @return The bytes for requestId.
             */
            @Override
            public ByteString
            getRequestIdBytes() {
                return instance.getRequestIdBytes();
            }
            /**
             *<pre>
             * 请求id
             *</pre>
             *
             * <code>string request_id = 4;</code>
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
             *<pre>
             * 请求id
             *</pre>
             *
             * <code>string request_id = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearRequestId() {
                copyOnWrite();
                instance.clearRequestId();
                return this;
            }
            /**
             *<pre>
             * 请求id
             *</pre>
             *
             * <code>string request_id = 4;</code>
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
             *<pre>
             * 设备
             *</pre>
             */
            @Override
            public boolean hasDevice() {
                return instance.hasDevice();
            }
            /**
             *<pre>
             * 设备
             *</pre>
             *
             * @return The device.
             */
            @Override
            public DMDevice.Device getDevice() {
                return instance.getDevice();
            }
            /**
             *<pre>
             * 设备
             *</pre>
             */
            public Builder setDevice(DMDevice.Device value) {
                copyOnWrite();
                instance.setDevice(value);
                return this;
            }
            /**
             *<pre>
             * 设备
             *</pre>
             */
            public Builder setDevice(
                    DMDevice.Device.Builder builderForValue) {
                copyOnWrite();
                instance.setDevice(builderForValue.build());
                return this;
            }
            /**
             *<pre>
             * 设备
             *</pre>
             */
            public Builder mergeDevice(DMDevice.Device value) {
                copyOnWrite();
                instance.mergeDevice(value);
                return this;
            }
            /**
             *<pre>
             * 设备
             *</pre>
             */
            public Builder clearDevice() {  copyOnWrite();
                instance.clearDevice();
                return this;
            }

            /**
             *<pre>
             * 应用
             *</pre>
             */
            @Override
            public boolean hasApp() {
                return instance.hasApp();
            }
            /**
             *<pre>
             * 应用
             *</pre>
             *
             * @return The app.
             */
            @Override
            public MyApp.App getApp() {
                return instance.getApp();
            }
            /**
             *<pre>
             * 应用
             *</pre>
             */
            public Builder setApp(MyApp.App value) {
                copyOnWrite();
                instance.setApp(value);
                return this;
            }
            /**
             *<pre>
             * 应用
             *</pre>
             */
            public Builder setApp(
                    MyApp.App.Builder builderForValue) {
                copyOnWrite();
                instance.setApp(builderForValue.build());
                return this;
            }
            /**
             *<pre>
             * 应用
             *</pre>
             */
            public Builder mergeApp(MyApp.App value) {
                copyOnWrite();
                instance.mergeApp(value);
                return this;
            }
            /**
             *<pre>
             * 应用
             *</pre>
             */
            public Builder clearApp() {  copyOnWrite();
                instance.clearApp();
                return this;
            }

            /**
             *<pre>
             * 请求时间
             *</pre>
             *
             * <code>string request_time = 10;</code>
             * @return The requestTime.
             */
            @Override
            public String getRequestTime() {
                return instance.getRequestTime();
            }
            /**
             *<pre>
             * 请求时间
             *</pre>
             *
             * <code>string request_time = 10;</code>
             * @return The bytes for requestTime.
             */
            @Override
            public ByteString
            getRequestTimeBytes() {
                return instance.getRequestTimeBytes();
            }
            /**
             *<pre>
             * 请求时间
             *</pre>
             *
             * <code>string request_time = 10;</code>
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
             *<pre>
             * 请求时间
             *</pre>
             *
             * <code>string request_time = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearRequestTime() {
                copyOnWrite();
                instance.clearRequestTime();
                return this;
            }
            /**
             *<pre>
             * 请求时间
             *</pre>
             *
             * <code>string request_time = 10;</code>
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
             *<pre>
             * 请求时间的时间戳
             *</pre>
             *
             * <code>int64 request_time_ts = 11;</code>
             * @return The requestTimeTs.
             */
            @Override
            public long getRequestTimeTs() {
                return instance.getRequestTimeTs();
            }
            /**
             *<pre>
             * 请求时间的时间戳
             *</pre>
             *
             * <code>int64 request_time_ts = 11;</code>
             * @param value The requestTimeTs to set.
             * @return This builder for chaining.
             */
            public Builder setRequestTimeTs(long value) {
                copyOnWrite();
                instance.setRequestTimeTs(value);
                return this;
            }
            /**
             *<pre>
             * 请求时间的时间戳
             *</pre>
             *
             * <code>int64 request_time_ts = 11;</code>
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
                    return new ConfigurationRequest();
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
                            "\u0000\b\u0000\u0001\u0001\u000b\b\u0000\u0000\u0000"
                                    + "\u0001Ȉ\u0002\u0007\u0003Ȉ\u0004Ȉ\u0005\u1009\u0000"
                                    + "\u0006\u1009\u0001\nȈ\u000b\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ConfigurationRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigurationRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ConfigurationRequest>(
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


        public static final ConfigurationRequest DEFAULT_INSTANCE;
        static {
            ConfigurationRequest defaultInstance = new ConfigurationRequest();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ConfigurationRequest.class, defaultInstance);
        }

        public static ConfigurationRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<ConfigurationRequest> PARSER;

        public static com.google.protobuf.Parser<ConfigurationRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class ConfigurationResponse extends
            GeneratedMessageLite<
                    ConfigurationResponse, ConfigurationResponse.Builder> implements
            ConfigurationResponseOrBuilder {
        public int bitField0_;
        public static final int CODE_FIELD_NUMBER = 1;
        public int code_;
        /**
         *<pre>
         * 状态码
         *</pre>
         *
         * @return The enum numeric value on the wire for code.
         */
        @Override
        public int getCodeValue() {
            return code_;
        }
        /**
         *<pre>
         * 状态码
         *</pre>
         *
         * @return The code.
         */
        @Override
        public Status.StatusCode getCode() {
            Status.StatusCode result = Status.StatusCode.forNumber(code_);
            return result == null ? Status.StatusCode.UNRECOGNIZED : result;
        }
        /**
         *<pre>
         * 状态码
         *</pre>
         *
         * @param value The enum numeric value on the wire for code to set.
         */
        private void setCodeValue(int value) {
            code_ = value;
        }
        /**
         *<pre>
         * 状态码
         *</pre>
         *
         * @param value The code to set.
         */
        private void setCode(Status.StatusCode value) {
            code_ = value.getNumber();

        }
        /**
         *<pre>
         * 状态码
         *</pre>
         */
        private void clearCode() {

            code_ = 0;
        }

        public static final int REQUEST_ID_FIELD_NUMBER = 3;
        public String requestId_ = "";
        /**
         *<pre>
         * 请求id
         *</pre>
         *
         * <code>string request_id = 3;</code>
         * @return The requestId.
         */
        @Override
        public String getRequestId() {
            return requestId_;
        }
        /**
         *<pre>
         * 请求id
         *</pre>
         *
         * <code>string request_id = 3;</code>
         * @return The bytes for requestId.
         */
        @Override
        public ByteString
        getRequestIdBytes() {
            return ByteString.copyFromUtf8(requestId_);
        }
        /**
         *<pre>
         * 请求id
         *</pre>
         *
         * <code>string request_id = 3;</code>
         * @param value The requestId to set.
         */
        private void setRequestId(
                String value) {
            value.getClass();
            requestId_ = value;
        }
        /**
         *<pre>
         * 请求id
         *</pre>
         *
         * <code>string request_id = 3;</code>
         */
        private void clearRequestId() {

            requestId_ = getDefaultInstance().getRequestId();
        }
        /**
         *<pre>
         * 请求id
         *</pre>
         *
         * <code>string request_id = 3;</code>
         * @param value The bytes for requestId to set.
         */
        private void setRequestIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            requestId_ = value.toStringUtf8();

        }

        public static final int CONFIGURATION_FIELD_NUMBER = 10;
        public Config.Configuration configuration_;
        /**
         *<pre>
         * 配置
         *</pre>
         */
        @Override
        public boolean hasConfiguration() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         *<pre>
         * 配置
         *</pre>
         *
         * @return The configuration.
         */
        @Override
        public Config.Configuration getConfiguration() {
            return configuration_ == null ? Config.Configuration.getDefaultInstance() : configuration_;
        }
        /**
         *<pre>
         * 配置
         *</pre>
         */
        private void setConfiguration(Config.Configuration value) {
            value.getClass();
            configuration_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         *<pre>
         * 配置
         *</pre>
         */
        private void mergeConfiguration(Config.Configuration value) {
            value.getClass();
            if (configuration_ != null &&
                    configuration_ != Config.Configuration.getDefaultInstance()) {
                configuration_ =
                        Config.Configuration.newBuilder(configuration_).mergeFrom(value).buildPartial();
            } else {
                configuration_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         *<pre>
         * 配置
         *</pre>
         */
        private void clearConfiguration() {  configuration_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static ConfigurationResponse parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConfigurationResponse parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConfigurationResponse parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConfigurationResponse parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConfigurationResponse parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static ConfigurationResponse parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static ConfigurationResponse parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ConfigurationResponse parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConfigurationResponse parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static ConfigurationResponse parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static ConfigurationResponse parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static ConfigurationResponse parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(ConfigurationResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ConfigurationResponse, Builder> implements
                ConfigurationResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             *<pre>
             * 状态码
             *</pre>
             *
             * @return The enum numeric value on the wire for code.
             */
            @Override
            public int getCodeValue() {
                return instance.getCodeValue();
            }
            /**
             *<pre>
             * 状态码
             *</pre>
             *
             * @param value The enum numeric value on the wire for code to set.
             * @return This builder for chaining.
             */
            public Builder setCodeValue(int value) {
                copyOnWrite();
                instance.setCodeValue(value);
                return this;
            }
            /**
             *<pre>
             * 状态码
             *</pre>
             *
             * @return The code.
             */
            @Override
            public Status.StatusCode getCode() {
                return instance.getCode();
            }
            /**
             *<pre>
             * 状态码
             *</pre>
             *
             * @param value The code to set.
             * @return This builder for chaining.
             */
            public Builder setCode(Status.StatusCode value) {
                copyOnWrite();
                instance.setCode(value);
                return this;
            }
            /**
             *<pre>
             * 状态码
             *</pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }

            /**
             *<pre>
             * 请求id
             *</pre>
             *
             * <code>string request_id = 3;</code>
             * @return The requestId.
             */
            @Override
            public java.lang.String getRequestId() {
                return instance.getRequestId();
            }
            /**
             *<pre>
             * 请求id
             *</pre>
             *
             * <code>string request_id = 3;</code>
             * @return The bytes for requestId.
             */
            @Override
            public com.google.protobuf.ByteString
            getRequestIdBytes() {
                return instance.getRequestIdBytes();
            }
            /**
             *<pre>
             * 请求id
             *</pre>
             *
             * <code>string request_id = 3;</code>
             * @param value The requestId to set.
             * @return This builder for chaining.
             */
            public Builder setRequestId(
                    java.lang.String value) {
                copyOnWrite();
                instance.setRequestId(value);
                return this;
            }
            /**
             *<pre>
             * 请求id
             *</pre>
             *
             * <code>string request_id = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearRequestId() {
                copyOnWrite();
                instance.clearRequestId();
                return this;
            }
            /**
             *<pre>
             * 请求id
             *</pre>
             *
             * <code>string request_id = 3;</code>
             * @param value The bytes for requestId to set.
             * @return This builder for chaining.
             */
            public Builder setRequestIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setRequestIdBytes(value);
                return this;
            }

            /**
             *<pre>
             * 配置
             *</pre>
             */
            @Override
            public boolean hasConfiguration() {
                return instance.hasConfiguration();
            }
            /**
             *<pre>
             * 配置
             *</pre>
             *
             * @return The configuration.
             */
            @Override
            public Config.Configuration getConfiguration() {
                return instance.getConfiguration();
            }
            /**
             *<pre>
             * 配置
             *</pre>
             */
            public Builder setConfiguration(Config.Configuration value) {
                copyOnWrite();
                instance.setConfiguration(value);
                return this;
            }
            /**
             *<pre>
             * 配置
             *</pre>
             */
            public Builder setConfiguration(
                    Config.Configuration.Builder builderForValue) {
                copyOnWrite();
                instance.setConfiguration(builderForValue.build());
                return this;
            }
            /**
             *<pre>
             * 配置
             *</pre>
             */
            public Builder mergeConfiguration(Config.Configuration value) {
                copyOnWrite();
                instance.mergeConfiguration(value);
                return this;
            }
            /**
             *<pre>
             * 配置
             *</pre>
             */
            public Builder clearConfiguration() {  copyOnWrite();
                instance.clearConfiguration();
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
                    return new ConfigurationResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "code_",
                            "requestId_",
                            "configuration_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0001\u0001\n\u0003\u0000\u0000\u0000"
                                    + "\u0001\f\u0003Ȉ\n\u1009\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<ConfigurationResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigurationResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ConfigurationResponse>(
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


        public static final ConfigurationResponse DEFAULT_INSTANCE;
        static {
            ConfigurationResponse defaultInstance = new ConfigurationResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ConfigurationResponse.class, defaultInstance);
        }

        public static ConfigurationResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<ConfigurationResponse> PARSER;

        public static com.google.protobuf.Parser<ConfigurationResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}
