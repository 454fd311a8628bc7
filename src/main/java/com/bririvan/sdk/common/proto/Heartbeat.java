package com.bririvan.sdk.common.proto;

public  final class Heartbeat {
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code HeartbeatRequest}
   */
  public static final class HeartbeatRequest extends
      com.google.protobuf.GeneratedMessageLite<
          HeartbeatRequest, HeartbeatRequest.Builder> implements
      HeartbeatRequestOrBuilder {
    public HeartbeatRequest() {
      sdkVersion_ = "";
      bootUid_ = "";
      requestId_ = "";
      requestTime_ = "";
    }
    public int bitField0_;
    public static final int SDK_VERSION_FIELD_NUMBER = 1;
    public java.lang.String sdkVersion_;
    /**
     * <pre>
     * sdk版本
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     * @return The sdkVersion.
     */
    @java.lang.Override
    public java.lang.String getSdkVersion() {
      return sdkVersion_;
    }
    /**
     * <pre>
     * sdk版本
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     * @return The bytes for sdkVersion.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getSdkVersionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(sdkVersion_);
    }
    /**
     * <pre>
     * sdk版本
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     * @param value The sdkVersion to set.
     */
    private void setSdkVersion(
        java.lang.String value) {
      value.getClass();
  
      sdkVersion_ = value;
    }
    /**
     * <pre>
     * sdk版本
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     */
    private void clearSdkVersion() {
      
      sdkVersion_ = getDefaultInstance().getSdkVersion();
    }
    /**
     * <pre>
     * sdk版本
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     * @param value The bytes for sdkVersion to set.
     */
    private void setSdkVersionBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      sdkVersion_ = value.toStringUtf8();
      
    }

    public static final int IS_DEBUG_FIELD_NUMBER = 2;
    public boolean isDebug_;
    /**
     * <pre>
     * 是否是debug包
     * </pre>
     *
     * <code>bool is_debug = 2;</code>
     * @return The isDebug.
     */
    @java.lang.Override
    public boolean getIsDebug() {
      return isDebug_;
    }
    /**
     * <pre>
     * 是否是debug包
     * </pre>
     *
     * <code>bool is_debug = 2;</code>
     * @param value The isDebug to set.
     */
    private void setIsDebug(boolean value) {
      
      isDebug_ = value;
    }
    /**
     * <pre>
     * 是否是debug包
     * </pre>
     *
     * <code>bool is_debug = 2;</code>
     */
    private void clearIsDebug() {
      
      isDebug_ = false;
    }

    public static final int BOOT_UID_FIELD_NUMBER = 3;
    public java.lang.String bootUid_;
    @java.lang.Override
    public java.lang.String getBootUid() {
      return bootUid_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getBootUidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(bootUid_);
    }
    private void setBootUid(
        java.lang.String value) {
      value.getClass();
  
      bootUid_ = value;
    }
    private void clearBootUid() {
      
      bootUid_ = getDefaultInstance().getBootUid();
    }
    private void setBootUidBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      bootUid_ = value.toStringUtf8();
      
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 4;
    public java.lang.String requestId_;
    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 4;</code>
     * @return The requestId.
     */
    @java.lang.Override
    public java.lang.String getRequestId() {
      return requestId_;
    }
    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 4;</code>
     * @return The bytes for requestId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRequestIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestId_);
    }
    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 4;</code>
     * @param value The requestId to set.
     */
    private void setRequestId(
        java.lang.String value) {
      value.getClass();
  
      requestId_ = value;
    }
    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 4;</code>
     */
    private void clearRequestId() {
      
      requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 4;</code>
     * @param value The bytes for requestId to set.
     */
    private void setRequestIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      requestId_ = value.toStringUtf8();
      
    }

    public static final int DEVICE_FIELD_NUMBER = 5;
    public DMDevice.Device device_;
    /**
     * <pre>
     * 设备信息
     * </pre>
     *
     * <code>Device device = 5;</code>
     */
    @java.lang.Override
    public boolean hasDevice() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 设备信息
     * </pre>
     *
     * <code>Device device = 5;</code>
     */
    @java.lang.Override
    public DMDevice.Device getDevice() {
      return device_ == null ? DMDevice.Device.getDefaultInstance() : device_;
    }
    /**
     * <pre>
     * 设备信息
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
     * 设备信息
     * </pre>
     *
     * <code>Device device = 5;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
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
     * 设备信息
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
     * 应用信息
     * </pre>
     *
     * <code>App app = 6;</code>
     */
    @java.lang.Override
    public boolean hasApp() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * 应用信息
     * </pre>
     *
     * <code>App app = 6;</code>
     */
    @java.lang.Override
    public MyApp.App getApp() {
      return app_ == null ? MyApp.App.getDefaultInstance() : app_;
    }
    /**
     * <pre>
     * 应用信息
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
     * 应用信息
     * </pre>
     *
     * <code>App app = 6;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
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
     * 应用信息
     * </pre>
     *
     * <code>App app = 6;</code>
     */
    private void clearApp() {  app_ = null;
      bitField0_ = (bitField0_ & ~0x00000002);
    }

    public static final int CONFIG_EFFECTIVE_INFO_FIELD_NUMBER = 7;
    public Config.ConfigEffectiveInfo configEffectiveInfo_;
    /**
     * <pre>
     * 生效的配置信息
     * </pre>
     *
     * <code>ConfigEffectiveInfo config_effective_info = 7;</code>
     */
    @java.lang.Override
    public boolean hasConfigEffectiveInfo() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * 生效的配置信息
     * </pre>
     *
     * <code>ConfigEffectiveInfo config_effective_info = 7;</code>
     */
    @java.lang.Override
    public Config.ConfigEffectiveInfo getConfigEffectiveInfo() {
      return configEffectiveInfo_ == null ? Config.ConfigEffectiveInfo.getDefaultInstance() : configEffectiveInfo_;
    }
    /**
     * <pre>
     * 生效的配置信息
     * </pre>
     *
     * <code>ConfigEffectiveInfo config_effective_info = 7;</code>
     */
    private void setConfigEffectiveInfo(Config.ConfigEffectiveInfo value) {
      value.getClass();
      configEffectiveInfo_ = value;
      bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * 生效的配置信息
     * </pre>
     *
     * <code>ConfigEffectiveInfo config_effective_info = 7;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeConfigEffectiveInfo(Config.ConfigEffectiveInfo value) {
      value.getClass();
      if (configEffectiveInfo_ != null &&
          configEffectiveInfo_ != Config.ConfigEffectiveInfo.getDefaultInstance()) {
        configEffectiveInfo_ =
          Config.ConfigEffectiveInfo.newBuilder(configEffectiveInfo_).mergeFrom(value).buildPartial();
      } else {
        configEffectiveInfo_ = value;
      }
      bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * 生效的配置信息
     * </pre>
     *
     * <code>ConfigEffectiveInfo config_effective_info = 7;</code>
     */
    private void clearConfigEffectiveInfo() {  configEffectiveInfo_ = null;
      bitField0_ = (bitField0_ & ~0x00000004);
    }

    public static final int REQUEST_TIME_FIELD_NUMBER = 10;
    public java.lang.String requestTime_;
    /**
     * <pre>
     * 请求时间
     * </pre>
     *
     * <code>string request_time = 10;</code>
     * @return The requestTime.
     */
    @java.lang.Override
    public java.lang.String getRequestTime() {
      return requestTime_;
    }
    /**
     * <pre>
     * 请求时间
     * </pre>
     *
     * <code>string request_time = 10;</code>
     * @return The bytes for requestTime.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRequestTimeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestTime_);
    }
    /**
     * <pre>
     * 请求时间
     * </pre>
     *
     * <code>string request_time = 10;</code>
     * @param value The requestTime to set.
     */
    private void setRequestTime(
        java.lang.String value) {
      value.getClass();
  
      requestTime_ = value;
    }
    /**
     * <pre>
     * 请求时间
     * </pre>
     *
     * <code>string request_time = 10;</code>
     */
    private void clearRequestTime() {
      
      requestTime_ = getDefaultInstance().getRequestTime();
    }
    /**
     * <pre>
     * 请求时间
     * </pre>
     *
     * <code>string request_time = 10;</code>
     * @param value The bytes for requestTime to set.
     */
    private void setRequestTimeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      requestTime_ = value.toStringUtf8();
      
    }

    public static final int REQUEST_TIME_TS_FIELD_NUMBER = 11;
    public long requestTimeTs_;
    /**
     * <pre>
     * 请求时间戳
     * </pre>
     *
     * <code>int64 request_time_ts = 11;</code>
     * @return The requestTimeTs.
     */
    @java.lang.Override
    public long getRequestTimeTs() {
      return requestTimeTs_;
    }
    /**
     * <pre>
     * 请求时间戳
     * </pre>
     *
     * <code>int64 request_time_ts = 11;</code>
     * @param value The requestTimeTs to set.
     */
    private void setRequestTimeTs(long value) {
      
      requestTimeTs_ = value;
    }
    /**
     * <pre>
     * 请求时间戳
     * </pre>
     *
     * <code>int64 request_time_ts = 11;</code>
     */
    private void clearRequestTimeTs() {
      
      requestTimeTs_ = 0L;
    }

    public static HeartbeatRequest parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartbeatRequest parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartbeatRequest parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartbeatRequest parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartbeatRequest parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartbeatRequest parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartbeatRequest parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HeartbeatRequest parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HeartbeatRequest parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HeartbeatRequest parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HeartbeatRequest parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HeartbeatRequest parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HeartbeatRequest prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code HeartbeatRequest}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HeartbeatRequest, Builder> implements
        HeartbeatRequestOrBuilder {
      // Construct using com.bririvan.sdk.common.proto.Heartbeat.HeartbeatRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * sdk版本
       * </pre>
       *
       * <code>string sdk_version = 1;</code>
       * @return The sdkVersion.
       */
      @java.lang.Override
      public java.lang.String getSdkVersion() {
        return instance.getSdkVersion();
      }
      /**
       * <pre>
       * sdk版本
       * </pre>
       *
       * <code>string sdk_version = 1;</code>
       * @return The bytes for sdkVersion.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getSdkVersionBytes() {
        return instance.getSdkVersionBytes();
      }
      /**
       * <pre>
       * sdk版本
       * </pre>
       *
       * <code>string sdk_version = 1;</code>
       * @param value The sdkVersion to set.
       * @return This builder for chaining.
       */
      public Builder setSdkVersion(
          java.lang.String value) {
        copyOnWrite();
        instance.setSdkVersion(value);
        return this;
      }
      /**
       * <pre>
       * sdk版本
       * </pre>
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
       * <pre>
       * sdk版本
       * </pre>
       *
       * <code>string sdk_version = 1;</code>
       * @param value The bytes for sdkVersion to set.
       * @return This builder for chaining.
       */
      public Builder setSdkVersionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSdkVersionBytes(value);
        return this;
      }

      /**
       * <pre>
       * 是否是debug包
       * </pre>
       *
       * <code>bool is_debug = 2;</code>
       * @return The isDebug.
       */
      @java.lang.Override
      public boolean getIsDebug() {
        return instance.getIsDebug();
      }
      /**
       * <pre>
       * 是否是debug包
       * </pre>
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
       * <pre>
       * 是否是debug包
       * </pre>
       *
       * <code>bool is_debug = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearIsDebug() {
        copyOnWrite();
        instance.clearIsDebug();
        return this;
      }

      @java.lang.Override
      public java.lang.String getBootUid() {
        return instance.getBootUid();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getBootUidBytes() {
        return instance.getBootUidBytes();
      }
      public Builder setBootUid(
          java.lang.String value) {
        copyOnWrite();
        instance.setBootUid(value);
        return this;
      }
      public Builder clearBootUid() {
        copyOnWrite();
        instance.clearBootUid();
        return this;
      }
      public Builder setBootUidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBootUidBytes(value);
        return this;
      }

      /**
       * <pre>
       * 请求id
       * </pre>
       *
       * <code>string request_id = 4;</code>
       * @return The requestId.
       */
      @java.lang.Override
      public java.lang.String getRequestId() {
        return instance.getRequestId();
      }
      /**
       * <pre>
       * 请求id
       * </pre>
       *
       * <code>string request_id = 4;</code>
       * @return The bytes for requestId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRequestIdBytes() {
        return instance.getRequestIdBytes();
      }
      /**
       * <pre>
       * 请求id
       * </pre>
       *
       * <code>string request_id = 4;</code>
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
       * <pre>
       * 请求id
       * </pre>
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
       * <pre>
       * 请求id
       * </pre>
       *
       * <code>string request_id = 4;</code>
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
       * <pre>
       * 设备信息
       * </pre>
       *
       * <code>Device device = 5;</code>
       */
      @java.lang.Override
      public boolean hasDevice() {
        return instance.hasDevice();
      }
      /**
       * <pre>
       * 设备信息
       * </pre>
       *
       * <code>Device device = 5;</code>
       */
      @java.lang.Override
      public DMDevice.Device getDevice() {
        return instance.getDevice();
      }
      /**
       * <pre>
       * 设备信息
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
       * 设备信息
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
       * 设备信息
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
       * 设备信息
       * </pre>
       *
       * <code>Device device = 5;</code>
       */
      public Builder clearDevice() {  copyOnWrite();
        instance.clearDevice();
        return this;
      }

      /**
       * <pre>
       * 应用信息
       * </pre>
       *
       * <code>App app = 6;</code>
       */
      @java.lang.Override
      public boolean hasApp() {
        return instance.hasApp();
      }
      /**
       * <pre>
       * 应用信息
       * </pre>
       *
       * <code>App app = 6;</code>
       */
      @java.lang.Override
      public MyApp.App getApp() {
        return instance.getApp();
      }
      /**
       * <pre>
       * 应用信息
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
       * 应用信息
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
       * 应用信息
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
       * 应用信息
       * </pre>
       *
       * <code>App app = 6;</code>
       */
      public Builder clearApp() {  copyOnWrite();
        instance.clearApp();
        return this;
      }

      /**
       * <pre>
       * 生效的配置信息
       * </pre>
       *
       * <code>ConfigEffectiveInfo config_effective_info = 7;</code>
       */
      @java.lang.Override
      public boolean hasConfigEffectiveInfo() {
        return instance.hasConfigEffectiveInfo();
      }
      /**
       * <pre>
       * 生效的配置信息
       * </pre>
       *
       * <code>ConfigEffectiveInfo config_effective_info = 7;</code>
       */
      @java.lang.Override
      public Config.ConfigEffectiveInfo getConfigEffectiveInfo() {
        return instance.getConfigEffectiveInfo();
      }
      /**
       * <pre>
       * 生效的配置信息
       * </pre>
       *
       * <code>ConfigEffectiveInfo config_effective_info = 7;</code>
       */
      public Builder setConfigEffectiveInfo(Config.ConfigEffectiveInfo value) {
        copyOnWrite();
        instance.setConfigEffectiveInfo(value);
        return this;
        }
      /**
       * <pre>
       * 生效的配置信息
       * </pre>
       *
       * <code>ConfigEffectiveInfo config_effective_info = 7;</code>
       */
      public Builder setConfigEffectiveInfo(
          Config.ConfigEffectiveInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setConfigEffectiveInfo(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 生效的配置信息
       * </pre>
       *
       * <code>ConfigEffectiveInfo config_effective_info = 7;</code>
       */
      public Builder mergeConfigEffectiveInfo(Config.ConfigEffectiveInfo value) {
        copyOnWrite();
        instance.mergeConfigEffectiveInfo(value);
        return this;
      }
      /**
       * <pre>
       * 生效的配置信息
       * </pre>
       *
       * <code>ConfigEffectiveInfo config_effective_info = 7;</code>
       */
      public Builder clearConfigEffectiveInfo() {  copyOnWrite();
        instance.clearConfigEffectiveInfo();
        return this;
      }

      /**
       * <pre>
       * 请求时间
       * </pre>
       *
       * <code>string request_time = 10;</code>
       * @return The requestTime.
       */
      @java.lang.Override
      public java.lang.String getRequestTime() {
        return instance.getRequestTime();
      }
      /**
       * <pre>
       * 请求时间
       * </pre>
       *
       * <code>string request_time = 10;</code>
       * @return The bytes for requestTime.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRequestTimeBytes() {
        return instance.getRequestTimeBytes();
      }
      /**
       * <pre>
       * 请求时间
       * </pre>
       *
       * <code>string request_time = 10;</code>
       * @param value The requestTime to set.
       * @return This builder for chaining.
       */
      public Builder setRequestTime(
          java.lang.String value) {
        copyOnWrite();
        instance.setRequestTime(value);
        return this;
      }
      /**
       * <pre>
       * 请求时间
       * </pre>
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
       * <pre>
       * 请求时间
       * </pre>
       *
       * <code>string request_time = 10;</code>
       * @param value The bytes for requestTime to set.
       * @return This builder for chaining.
       */
      public Builder setRequestTimeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRequestTimeBytes(value);
        return this;
      }

      /**
       * <pre>
       * 请求时间戳
       * </pre>
       *
       * <code>int64 request_time_ts = 11;</code>
       * @return The requestTimeTs.
       */
      @java.lang.Override
      public long getRequestTimeTs() {
        return instance.getRequestTimeTs();
      }
      /**
       * <pre>
       * 请求时间戳
       * </pre>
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
       * <pre>
       * 请求时间戳
       * </pre>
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
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HeartbeatRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "sdkVersion_",
              "isDebug_",
              "bootUid_",
              "requestId_",
              "device_",
              "app_",
              "configEffectiveInfo_",
              "requestTime_",
              "requestTimeTs_",
            };
            java.lang.String info =
                "\u0000\t\u0000\u0001\u0001\u000b\t\u0000\u0000\u0000\u0001\u0208\u0002\u0007\u0003\u0208\u0004\u0208\u0005" +
                "\u1009\u0000\u0006\u1009\u0001\u0007\u1009\u0002\n\u0208\u000b\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HeartbeatRequest> parser = PARSER;
          if (parser == null) {
            synchronized (HeartbeatRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HeartbeatRequest>(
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


    public static final HeartbeatRequest DEFAULT_INSTANCE;
    static {
      HeartbeatRequest defaultInstance = new HeartbeatRequest();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HeartbeatRequest.class, defaultInstance);
    }

    public static HeartbeatRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<HeartbeatRequest> PARSER;

    public static com.google.protobuf.Parser<HeartbeatRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HeartbeatRequestOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * sdk版本
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     * @return The sdkVersion.
     */
    java.lang.String getSdkVersion();
    /**
     * <pre>
     * sdk版本
     * </pre>
     *
     * <code>string sdk_version = 1;</code>
     * @return The bytes for sdkVersion.
     */
    com.google.protobuf.ByteString
        getSdkVersionBytes();

    /**
     * <pre>
     * 是否是debug包
     * </pre>
     *
     * <code>bool is_debug = 2;</code>
     * @return The isDebug.
     */
    boolean getIsDebug();

    java.lang.String getBootUid();
    com.google.protobuf.ByteString
        getBootUidBytes();

    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 4;</code>
     * @return The requestId.
     */
    java.lang.String getRequestId();
    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 4;</code>
     * @return The bytes for requestId.
     */
    com.google.protobuf.ByteString
        getRequestIdBytes();

    /**
     * <pre>
     * 设备信息
     * </pre>
     *
     * <code>Device device = 5;</code>
     */
    boolean hasDevice();
    /**
     * <pre>
     * 设备信息
     * </pre>
     *
     * <code>Device device = 5;</code>
     */
    DMDevice.Device getDevice();

    /**
     * <pre>
     * 应用信息
     * </pre>
     *
     * <code>App app = 6;</code>
     */
    boolean hasApp();
    /**
     * <pre>
     * 应用信息
     * </pre>
     *
     * <code>App app = 6;</code>
     */
    MyApp.App getApp();

    /**
     * <pre>
     * 生效的配置信息
     * </pre>
     *
     * <code>ConfigEffectiveInfo config_effective_info = 7;</code>
     */
    boolean hasConfigEffectiveInfo();
    /**
     * <pre>
     * 生效的配置信息
     * </pre>
     *
     * <code>ConfigEffectiveInfo config_effective_info = 7;</code>
     */
    Config.ConfigEffectiveInfo getConfigEffectiveInfo();

    /**
     * <pre>
     * 请求时间
     * </pre>
     *
     * <code>string request_time = 10;</code>
     * @return The requestTime.
     */
    java.lang.String getRequestTime();
    /**
     * <pre>
     * 请求时间
     * </pre>
     *
     * <code>string request_time = 10;</code>
     * @return The bytes for requestTime.
     */
    com.google.protobuf.ByteString
        getRequestTimeBytes();

    /**
     * <pre>
     * 请求时间戳
     * </pre>
     *
     * <code>int64 request_time_ts = 11;</code>
     * @return The requestTimeTs.
     */
    long getRequestTimeTs();
  }
  /**
   * Protobuf type {@code HeartbeatResponse}
   */
  public static final class HeartbeatResponse extends
      com.google.protobuf.GeneratedMessageLite<
          HeartbeatResponse, HeartbeatResponse.Builder> implements
      HeartbeatResponseOrBuilder {
    public HeartbeatResponse() {
      msg_ = "";
      requestId_ = "";
    }
    public static final int CODE_FIELD_NUMBER = 1;
    public int code_;
    /**
     * <pre>
     * 响应状态码
     * </pre>
     *
     * <code>StatusCode code = 1;</code>
     * @return The enum numeric value on the wire for code.
     */
    @java.lang.Override
    public int getCodeValue() {
      return code_;
    }
    /**
     * <pre>
     * 响应状态码
     * </pre>
     *
     * <code>StatusCode code = 1;</code>
     * @return The code.
     */
    @java.lang.Override
    public Status.StatusCode getCode() {
      Status.StatusCode result = Status.StatusCode.forNumber(code_);
      return result == null ? Status.StatusCode.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 响应状态码
     * </pre>
     *
     * <code>StatusCode code = 1;</code>
     * @param value The enum numeric value on the wire for code to set.
     */
    private void setCodeValue(int value) {
        code_ = value;
    }
    /**
     * <pre>
     * 响应状态码
     * </pre>
     *
     * <code>StatusCode code = 1;</code>
     * @param value The code to set.
     */
    private void setCode(Status.StatusCode value) {
      code_ = value.getNumber();
      
    }
    /**
     * <pre>
     * 响应状态码
     * </pre>
     *
     * <code>StatusCode code = 1;</code>
     */
    private void clearCode() {
      
      code_ = 0;
    }

    public static final int MSG_FIELD_NUMBER = 2;
    public java.lang.String msg_;
    /**
     * <pre>
     * 响应消息描述
     * </pre>
     *
     * <code>string msg = 2;</code>
     * @return The msg.
     */
    @java.lang.Override
    public java.lang.String getMsg() {
      return msg_;
    }
    /**
     * <pre>
     * 响应消息描述
     * </pre>
     *
     * <code>string msg = 2;</code>
     * @return The bytes for msg.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMsgBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(msg_);
    }
    /**
     * <pre>
     * 响应消息描述
     * </pre>
     *
     * <code>string msg = 2;</code>
     * @param value The msg to set.
     */
    private void setMsg(
        java.lang.String value) {
      value.getClass();
  
      msg_ = value;
    }
    /**
     * <pre>
     * 响应消息描述
     * </pre>
     *
     * <code>string msg = 2;</code>
     */
    private void clearMsg() {
      
      msg_ = getDefaultInstance().getMsg();
    }
    /**
     * <pre>
     * 响应消息描述
     * </pre>
     *
     * <code>string msg = 2;</code>
     * @param value The bytes for msg to set.
     */
    private void setMsgBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      msg_ = value.toStringUtf8();
      
    }

    public static final int REQUEST_ID_FIELD_NUMBER = 3;
    public java.lang.String requestId_;
    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 3;</code>
     * @return The requestId.
     */
    @java.lang.Override
    public java.lang.String getRequestId() {
      return requestId_;
    }
    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 3;</code>
     * @return The bytes for requestId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRequestIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(requestId_);
    }
    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 3;</code>
     * @param value The requestId to set.
     */
    private void setRequestId(
        java.lang.String value) {
      value.getClass();
  
      requestId_ = value;
    }
    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 3;</code>
     */
    private void clearRequestId() {
      
      requestId_ = getDefaultInstance().getRequestId();
    }
    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 3;</code>
     * @param value The bytes for requestId to set.
     */
    private void setRequestIdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      requestId_ = value.toStringUtf8();
      
    }

    public static HeartbeatResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartbeatResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartbeatResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartbeatResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartbeatResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static HeartbeatResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static HeartbeatResponse parseFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HeartbeatResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HeartbeatResponse parseDelimitedFrom(java.io.InputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static HeartbeatResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static HeartbeatResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static HeartbeatResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(HeartbeatResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code HeartbeatResponse}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          HeartbeatResponse, Builder> implements
        HeartbeatResponseOrBuilder {
      // Construct using com.bririvan.sdk.common.proto.Heartbeat.HeartbeatResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 响应状态码
       * </pre>
       *
       * <code>StatusCode code = 1;</code>
       * @return The enum numeric value on the wire for code.
       */
      @java.lang.Override
      public int getCodeValue() {
        return instance.getCodeValue();
      }
      /**
       * <pre>
       * 响应状态码
       * </pre>
       *
       * <code>StatusCode code = 1;</code>
       * @param value The enum numeric value on the wire for code to set.
       * @return This builder for chaining.
       */
      public Builder setCodeValue(int value) {
        copyOnWrite();
        instance.setCodeValue(value);
        return this;
      }
      /**
       * <pre>
       * 响应状态码
       * </pre>
       *
       * <code>StatusCode code = 1;</code>
       * @return The code.
       */
      @java.lang.Override
      public Status.StatusCode getCode() {
        return instance.getCode();
      }
      /**
       * <pre>
       * 响应状态码
       * </pre>
       *
       * <code>StatusCode code = 1;</code>
       * @param value The code to set.
       * @return This builder for chaining.
       */
      public Builder setCode(Status.StatusCode value) {
        copyOnWrite();
        instance.setCode(value);
        return this;
      }
      /**
       * <pre>
       * 响应状态码
       * </pre>
       *
       * <code>StatusCode code = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearCode() {
        copyOnWrite();
        instance.clearCode();
        return this;
      }

      /**
       * <pre>
       * 响应消息描述
       * </pre>
       *
       * <code>string msg = 2;</code>
       * @return The msg.
       */
      @java.lang.Override
      public java.lang.String getMsg() {
        return instance.getMsg();
      }
      /**
       * <pre>
       * 响应消息描述
       * </pre>
       *
       * <code>string msg = 2;</code>
       * @return The bytes for msg.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMsgBytes() {
        return instance.getMsgBytes();
      }
      /**
       * <pre>
       * 响应消息描述
       * </pre>
       *
       * <code>string msg = 2;</code>
       * @param value The msg to set.
       * @return This builder for chaining.
       */
      public Builder setMsg(
          java.lang.String value) {
        copyOnWrite();
        instance.setMsg(value);
        return this;
      }
      /**
       * <pre>
       * 响应消息描述
       * </pre>
       *
       * <code>string msg = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMsg() {
        copyOnWrite();
        instance.clearMsg();
        return this;
      }
      /**
       * <pre>
       * 响应消息描述
       * </pre>
       *
       * <code>string msg = 2;</code>
       * @param value The bytes for msg to set.
       * @return This builder for chaining.
       */
      public Builder setMsgBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMsgBytes(value);
        return this;
      }

      /**
       * <pre>
       * 请求id
       * </pre>
       *
       * <code>string request_id = 3;</code>
       * @return The requestId.
       */
      @java.lang.Override
      public java.lang.String getRequestId() {
        return instance.getRequestId();
      }
      /**
       * <pre>
       * 请求id
       * </pre>
       *
       * <code>string request_id = 3;</code>
       * @return The bytes for requestId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRequestIdBytes() {
        return instance.getRequestIdBytes();
      }
      /**
       * <pre>
       * 请求id
       * </pre>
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
       * <pre>
       * 请求id
       * </pre>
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
       * <pre>
       * 请求id
       * </pre>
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

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new HeartbeatResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "code_",
              "msg_",
              "requestId_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0208" +
                "\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<HeartbeatResponse> parser = PARSER;
          if (parser == null) {
            synchronized (HeartbeatResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<HeartbeatResponse>(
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


    public static final HeartbeatResponse DEFAULT_INSTANCE;
    static {
      HeartbeatResponse defaultInstance = new HeartbeatResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        HeartbeatResponse.class, defaultInstance);
    }

    public static HeartbeatResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<HeartbeatResponse> PARSER;

    public static com.google.protobuf.Parser<HeartbeatResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface HeartbeatResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 响应状态码
     * </pre>
     *
     * <code>StatusCode code = 1;</code>
     * @return The enum numeric value on the wire for code.
     */
    int getCodeValue();
    /**
     * <pre>
     * 响应状态码
     * </pre>
     *
     * <code>StatusCode code = 1;</code>
     * @return The code.
     */
    Status.StatusCode getCode();

    /**
     * <pre>
     * 响应消息描述
     * </pre>
     *
     * <code>string msg = 2;</code>
     * @return The msg.
     */
    java.lang.String getMsg();
    /**
     * <pre>
     * 响应消息描述
     * </pre>
     *
     * <code>string msg = 2;</code>
     * @return The bytes for msg.
     */
    com.google.protobuf.ByteString
        getMsgBytes();

    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 3;</code>
     * @return The requestId.
     */
    java.lang.String getRequestId();
    /**
     * <pre>
     * 请求id
     * </pre>
     *
     * <code>string request_id = 3;</code>
     * @return The bytes for requestId.
     */
    com.google.protobuf.ByteString
        getRequestIdBytes();
  }

}
