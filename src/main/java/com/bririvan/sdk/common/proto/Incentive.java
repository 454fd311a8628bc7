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

public final class Incentive {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface IncentiveResponseOrBuilder extends MessageLiteOrBuilder {
        Status.StatusCode getCode();

        int getCodeValue();

        boolean getIsIncentive();

        String getMsg();

        ByteString getMsgBytes();

        String getRequestId();

        ByteString getRequestIdBytes();

        String getVersion();

        ByteString getVersionBytes();
    }

    public interface IncentiveRequestOrBuilder extends MessageLiteOrBuilder {
        String getAdZoneId();

        ByteString getAdZoneIdBytes();

        String getBootUid();

        ByteString getBootUidBytes();

        String getExtra();

        ByteString getExtraBytes();

        boolean getIsDebug();

        String getPackageName();

        ByteString getPackageNameBytes();

        String getRequestId();

        ByteString getRequestIdBytes();

        String getRequestTime();

        ByteString getRequestTimeBytes();

        long getRequestTimeTs();

        String getSdkVersion();

        ByteString getSdkVersionBytes();

        String getTransId();

        ByteString getTransIdBytes();

        String getUserId();

        ByteString getUserIdBytes();
    }

    public static final class IncentiveRequest extends GeneratedMessageLite<IncentiveRequest, IncentiveRequest.Builder> implements IncentiveRequestOrBuilder {
        public static final int AD_ZONE_ID_FIELD_NUMBER = 9;
        public static final int BOOT_UID_FIELD_NUMBER = 3;
        public static final IncentiveRequest DEFAULT_INSTANCE;
        public static final int EXTRA_FIELD_NUMBER = 7;
        public static final int IS_DEBUG_FIELD_NUMBER = 2;
        public static final int PACKAGE_NAME_FIELD_NUMBER = 8;
        public static volatile Parser<IncentiveRequest> PARSER = null;
        public static final int REQUEST_ID_FIELD_NUMBER = 4;
        public static final int REQUEST_TIME_FIELD_NUMBER = 10;
        public static final int REQUEST_TIME_TS_FIELD_NUMBER = 11;
        public static final int SDK_VERSION_FIELD_NUMBER = 1;
        public static final int TRANS_ID_FIELD_NUMBER = 5;
        public static final int USER_ID_FIELD_NUMBER = 6;
        public String adZoneId_ = "";
        public String bootUid_ = "";
        public String extra_ = "";
        public boolean isDebug_;
        public String packageName_ = "";
        public String requestId_ = "";
        public String requestTime_ = "";
        public long requestTimeTs_;
        public String sdkVersion_ = "";
        public String transId_ = "";
        public String userId_ = "";

        public static IncentiveRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (IncentiveRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IncentiveRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncentiveRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IncentiveRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (IncentiveRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IncentiveRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncentiveRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IncentiveRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (IncentiveRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IncentiveRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncentiveRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IncentiveRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (IncentiveRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IncentiveRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncentiveRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IncentiveRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (IncentiveRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static IncentiveRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncentiveRequest) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IncentiveRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (IncentiveRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IncentiveRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncentiveRequest) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public String getSdkVersion() {
            return this.sdkVersion_;
        }

        public ByteString getSdkVersionBytes() {
            return ByteString.copyFromUtf8(this.sdkVersion_);
        }

        private void setSdkVersion(String value) {
            if (value != null) {
                this.sdkVersion_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearSdkVersion() {
            this.sdkVersion_ = getDefaultInstance().getSdkVersion();
        }

        private void setSdkVersionBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.sdkVersion_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public boolean getIsDebug() {
            return this.isDebug_;
        }

        private void setIsDebug(boolean value) {
            this.isDebug_ = value;
        }

        private void clearIsDebug() {
            this.isDebug_ = false;
        }

        public String getBootUid() {
            return this.bootUid_;
        }

        public ByteString getBootUidBytes() {
            return ByteString.copyFromUtf8(this.bootUid_);
        }

        private void setBootUid(String value) {
            if (value != null) {
                this.bootUid_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearBootUid() {
            this.bootUid_ = getDefaultInstance().getBootUid();
        }

        private void setBootUidBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.bootUid_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getRequestId() {
            return this.requestId_;
        }

        public ByteString getRequestIdBytes() {
            return ByteString.copyFromUtf8(this.requestId_);
        }

        private void setRequestId(String value) {
            if (value != null) {
                this.requestId_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearRequestId() {
            this.requestId_ = getDefaultInstance().getRequestId();
        }

        private void setRequestIdBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.requestId_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getTransId() {
            return this.transId_;
        }

        public ByteString getTransIdBytes() {
            return ByteString.copyFromUtf8(this.transId_);
        }

        private void setTransId(String value) {
            if (value != null) {
                this.transId_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearTransId() {
            this.transId_ = getDefaultInstance().getTransId();
        }

        private void setTransIdBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.transId_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getUserId() {
            return this.userId_;
        }

        public ByteString getUserIdBytes() {
            return ByteString.copyFromUtf8(this.userId_);
        }

        private void setUserId(String value) {
            if (value != null) {
                this.userId_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearUserId() {
            this.userId_ = getDefaultInstance().getUserId();
        }

        private void setUserIdBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.userId_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getExtra() {
            return this.extra_;
        }

        public ByteString getExtraBytes() {
            return ByteString.copyFromUtf8(this.extra_);
        }

        private void setExtra(String value) {
            if (value != null) {
                this.extra_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearExtra() {
            this.extra_ = getDefaultInstance().getExtra();
        }

        private void setExtraBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.extra_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getPackageName() {
            return this.packageName_;
        }

        public ByteString getPackageNameBytes() {
            return ByteString.copyFromUtf8(this.packageName_);
        }

        private void setPackageName(String value) {
            if (value != null) {
                this.packageName_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearPackageName() {
            this.packageName_ = getDefaultInstance().getPackageName();
        }

        private void setPackageNameBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.packageName_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getAdZoneId() {
            return this.adZoneId_;
        }

        public ByteString getAdZoneIdBytes() {
            return ByteString.copyFromUtf8(this.adZoneId_);
        }

        private void setAdZoneId(String value) {
            if (value != null) {
                this.adZoneId_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearAdZoneId() {
            this.adZoneId_ = getDefaultInstance().getAdZoneId();
        }

        private void setAdZoneIdBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.adZoneId_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getRequestTime() {
            return this.requestTime_;
        }

        public ByteString getRequestTimeBytes() {
            return ByteString.copyFromUtf8(this.requestTime_);
        }

        private void setRequestTime(String value) {
            if (value != null) {
                this.requestTime_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearRequestTime() {
            this.requestTime_ = getDefaultInstance().getRequestTime();
        }

        private void setRequestTimeBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.requestTime_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public long getRequestTimeTs() {
            return this.requestTimeTs_;
        }

        private void setRequestTimeTs(long value) {
            this.requestTimeTs_ = value;
        }

        private void clearRequestTimeTs() {
            this.requestTimeTs_ = 0;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0000\u0000\u0001Ȉ\u0002\u0007\u0003Ȉ\u0004Ȉ\u0005Ȉ\u0006Ȉ\u0007Ȉ\bȈ\tȈ\nȈ\u000b\u0002", new Object[]{"sdkVersion_", "isDebug_", "bootUid_", "requestId_", "transId_", "userId_", "extra_", "packageName_", "adZoneId_", "requestTime_", "requestTimeTs_"});
                case NEW_MUTABLE_INSTANCE:
                    return new IncentiveRequest();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<IncentiveRequest> parser = PARSER;
                    if (parser == null) {
                        synchronized (IncentiveRequest.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static IncentiveRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<IncentiveRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            IncentiveRequest defaultInstance = new IncentiveRequest();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(IncentiveRequest.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<IncentiveRequest, Builder> implements IncentiveRequestOrBuilder {
            private Builder() {
                super(IncentiveRequest.DEFAULT_INSTANCE);
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public String getSdkVersion() {
                return ((IncentiveRequest) this.instance).getSdkVersion();
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public ByteString getSdkVersionBytes() {
                return ((IncentiveRequest) this.instance).getSdkVersionBytes();
            }

            public Builder setSdkVersion(String value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setSdkVersion(value);
                return this;
            }

            public Builder clearSdkVersion() {
                copyOnWrite();
                ((IncentiveRequest) this.instance).clearSdkVersion();
                return this;
            }

            public Builder setSdkVersionBytes(ByteString value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setSdkVersionBytes(value);
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public boolean getIsDebug() {
                return ((IncentiveRequest) this.instance).getIsDebug();
            }

            public Builder setIsDebug(boolean value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setIsDebug(value);
                return this;
            }

            public Builder clearIsDebug() {
                copyOnWrite();
                ((IncentiveRequest) this.instance).clearIsDebug();
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public String getBootUid() {
                return ((IncentiveRequest) this.instance).getBootUid();
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public ByteString getBootUidBytes() {
                return ((IncentiveRequest) this.instance).getBootUidBytes();
            }

            public Builder setBootUid(String value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setBootUid(value);
                return this;
            }

            public Builder clearBootUid() {
                copyOnWrite();
                ((IncentiveRequest) this.instance).clearBootUid();
                return this;
            }

            public Builder setBootUidBytes(ByteString value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setBootUidBytes(value);
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public String getRequestId() {
                return ((IncentiveRequest) this.instance).getRequestId();
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public ByteString getRequestIdBytes() {
                return ((IncentiveRequest) this.instance).getRequestIdBytes();
            }

            public Builder setRequestId(String value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setRequestId(value);
                return this;
            }

            public Builder clearRequestId() {
                copyOnWrite();
                ((IncentiveRequest) this.instance).clearRequestId();
                return this;
            }

            public Builder setRequestIdBytes(ByteString value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setRequestIdBytes(value);
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public String getTransId() {
                return ((IncentiveRequest) this.instance).getTransId();
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public ByteString getTransIdBytes() {
                return ((IncentiveRequest) this.instance).getTransIdBytes();
            }

            public Builder setTransId(String value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setTransId(value);
                return this;
            }

            public Builder clearTransId() {
                copyOnWrite();
                ((IncentiveRequest) this.instance).clearTransId();
                return this;
            }

            public Builder setTransIdBytes(ByteString value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setTransIdBytes(value);
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public String getUserId() {
                return ((IncentiveRequest) this.instance).getUserId();
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public ByteString getUserIdBytes() {
                return ((IncentiveRequest) this.instance).getUserIdBytes();
            }

            public Builder setUserId(String value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setUserId(value);
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                ((IncentiveRequest) this.instance).clearUserId();
                return this;
            }

            public Builder setUserIdBytes(ByteString value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setUserIdBytes(value);
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public String getExtra() {
                return ((IncentiveRequest) this.instance).getExtra();
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public ByteString getExtraBytes() {
                return ((IncentiveRequest) this.instance).getExtraBytes();
            }

            public Builder setExtra(String value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setExtra(value);
                return this;
            }

            public Builder clearExtra() {
                copyOnWrite();
                ((IncentiveRequest) this.instance).clearExtra();
                return this;
            }

            public Builder setExtraBytes(ByteString value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setExtraBytes(value);
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public String getPackageName() {
                return ((IncentiveRequest) this.instance).getPackageName();
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public ByteString getPackageNameBytes() {
                return ((IncentiveRequest) this.instance).getPackageNameBytes();
            }

            public Builder setPackageName(String value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setPackageName(value);
                return this;
            }

            public Builder clearPackageName() {
                copyOnWrite();
                ((IncentiveRequest) this.instance).clearPackageName();
                return this;
            }

            public Builder setPackageNameBytes(ByteString value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setPackageNameBytes(value);
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public String getAdZoneId() {
                return ((IncentiveRequest) this.instance).getAdZoneId();
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public ByteString getAdZoneIdBytes() {
                return ((IncentiveRequest) this.instance).getAdZoneIdBytes();
            }

            public Builder setAdZoneId(String value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setAdZoneId(value);
                return this;
            }

            public Builder clearAdZoneId() {
                copyOnWrite();
                ((IncentiveRequest) this.instance).clearAdZoneId();
                return this;
            }

            public Builder setAdZoneIdBytes(ByteString value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setAdZoneIdBytes(value);
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public String getRequestTime() {
                return ((IncentiveRequest) this.instance).getRequestTime();
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public ByteString getRequestTimeBytes() {
                return ((IncentiveRequest) this.instance).getRequestTimeBytes();
            }

            public Builder setRequestTime(String value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setRequestTime(value);
                return this;
            }

            public Builder clearRequestTime() {
                copyOnWrite();
                ((IncentiveRequest) this.instance).clearRequestTime();
                return this;
            }

            public Builder setRequestTimeBytes(ByteString value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setRequestTimeBytes(value);
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveRequestOrBuilder
            public long getRequestTimeTs() {
                return ((IncentiveRequest) this.instance).getRequestTimeTs();
            }

            public Builder setRequestTimeTs(long value) {
                copyOnWrite();
                ((IncentiveRequest) this.instance).setRequestTimeTs(value);
                return this;
            }

            public Builder clearRequestTimeTs() {
                copyOnWrite();
                ((IncentiveRequest) this.instance).clearRequestTimeTs();
                return this;
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(IncentiveRequest prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
    }

    public static final class IncentiveResponse extends GeneratedMessageLite<IncentiveResponse, IncentiveResponse.Builder> implements IncentiveResponseOrBuilder {
        public static final int CODE_FIELD_NUMBER = 2;
        public static final IncentiveResponse DEFAULT_INSTANCE;
        public static final int IS_INCENTIVE_FIELD_NUMBER = 6;
        public static final int MSG_FIELD_NUMBER = 3;
        public static volatile Parser<IncentiveResponse> PARSER = null;
        public static final int REQUEST_ID_FIELD_NUMBER = 4;
        public static final int VERSION_FIELD_NUMBER = 1;
        public int code_;
        public boolean isIncentive_;
        public String msg_ = "";
        public String requestId_ = "";
        public String version_ = "";

        public static IncentiveResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return (IncentiveResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IncentiveResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncentiveResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IncentiveResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (IncentiveResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IncentiveResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncentiveResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IncentiveResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (IncentiveResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static IncentiveResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncentiveResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static IncentiveResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (IncentiveResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IncentiveResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncentiveResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IncentiveResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (IncentiveResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static IncentiveResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncentiveResponse) GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static IncentiveResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (IncentiveResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static IncentiveResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (IncentiveResponse) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public String getVersion() {
            return this.version_;
        }

        public ByteString getVersionBytes() {
            return ByteString.copyFromUtf8(this.version_);
        }

        private void setVersion(String value) {
            if (value != null) {
                this.version_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearVersion() {
            this.version_ = getDefaultInstance().getVersion();
        }

        private void setVersionBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.version_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public int getCodeValue() {
            return this.code_;
        }

        public Status.StatusCode getCode() {
            Status.StatusCode result = Status.StatusCode.forNumber(this.code_);
            return result == null ? Status.StatusCode.UNRECOGNIZED : result;
        }

        private void setCodeValue(int value) {
            this.code_ = value;
        }

        private void setCode(Status.StatusCode value) {
            this.code_ = value.getNumber();
        }

        private void clearCode() {
            this.code_ = 0;
        }

        public String getMsg() {
            return this.msg_;
        }

        public ByteString getMsgBytes() {
            return ByteString.copyFromUtf8(this.msg_);
        }

        private void setMsg(String value) {
            if (value != null) {
                this.msg_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearMsg() {
            this.msg_ = getDefaultInstance().getMsg();
        }

        private void setMsgBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.msg_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public String getRequestId() {
            return this.requestId_;
        }

        public ByteString getRequestIdBytes() {
            return ByteString.copyFromUtf8(this.requestId_);
        }

        private void setRequestId(String value) {
            if (value != null) {
                this.requestId_ = value;
                return;
            }
            throw new NullPointerException();
        }

        private void clearRequestId() {
            this.requestId_ = getDefaultInstance().getRequestId();
        }

        private void setRequestIdBytes(ByteString value) {
            if (value != null) {
                checkByteStringIsUtf8(value);
                this.requestId_ = value.toStringUtf8();
                return;
            }
            throw new NullPointerException();
        }

        public boolean getIsIncentive() {
            return this.isIncentive_;
        }

        private void setIsIncentive(boolean value) {
            this.isIncentive_ = value;
        }

        private void clearIsIncentive() {
            this.isIncentive_ = false;
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0006\u0005\u0000\u0000\u0000\u0001Ȉ\u0002\f\u0003Ȉ\u0004Ȉ\u0006\u0007", new Object[]{"version_", "code_", "msg_", "requestId_", "isIncentive_"});
                case NEW_MUTABLE_INSTANCE:
                    return new IncentiveResponse();
                case NEW_BUILDER:
                    return new Builder();
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<IncentiveResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (IncentiveResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static IncentiveResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<IncentiveResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            IncentiveResponse defaultInstance = new IncentiveResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(IncentiveResponse.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<IncentiveResponse, Builder> implements IncentiveResponseOrBuilder {
            private Builder() {
                super(IncentiveResponse.DEFAULT_INSTANCE);
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveResponseOrBuilder
            public String getVersion() {
                return ((IncentiveResponse) this.instance).getVersion();
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveResponseOrBuilder
            public ByteString getVersionBytes() {
                return ((IncentiveResponse) this.instance).getVersionBytes();
            }

            public Builder setVersion(String value) {
                copyOnWrite();
                ((IncentiveResponse) this.instance).setVersion(value);
                return this;
            }

            public Builder clearVersion() {
                copyOnWrite();
                ((IncentiveResponse) this.instance).clearVersion();
                return this;
            }

            public Builder setVersionBytes(ByteString value) {
                copyOnWrite();
                ((IncentiveResponse) this.instance).setVersionBytes(value);
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveResponseOrBuilder
            public int getCodeValue() {
                return ((IncentiveResponse) this.instance).getCodeValue();
            }

            public Builder setCodeValue(int value) {
                copyOnWrite();
                ((IncentiveResponse) this.instance).setCodeValue(value);
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveResponseOrBuilder
            public Status.StatusCode getCode() {
                return ((IncentiveResponse) this.instance).getCode();
            }

            public Builder setCode(Status.StatusCode value) {
                copyOnWrite();
                ((IncentiveResponse) this.instance).setCode(value);
                return this;
            }

            public Builder clearCode() {
                copyOnWrite();
                ((IncentiveResponse) this.instance).clearCode();
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveResponseOrBuilder
            public String getMsg() {
                return ((IncentiveResponse) this.instance).getMsg();
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveResponseOrBuilder
            public ByteString getMsgBytes() {
                return ((IncentiveResponse) this.instance).getMsgBytes();
            }

            public Builder setMsg(String value) {
                copyOnWrite();
                ((IncentiveResponse) this.instance).setMsg(value);
                return this;
            }

            public Builder clearMsg() {
                copyOnWrite();
                ((IncentiveResponse) this.instance).clearMsg();
                return this;
            }

            public Builder setMsgBytes(ByteString value) {
                copyOnWrite();
                ((IncentiveResponse) this.instance).setMsgBytes(value);
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveResponseOrBuilder
            public String getRequestId() {
                return ((IncentiveResponse) this.instance).getRequestId();
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveResponseOrBuilder
            public ByteString getRequestIdBytes() {
                return ((IncentiveResponse) this.instance).getRequestIdBytes();
            }

            public Builder setRequestId(String value) {
                copyOnWrite();
                ((IncentiveResponse) this.instance).setRequestId(value);
                return this;
            }

            public Builder clearRequestId() {
                copyOnWrite();
                ((IncentiveResponse) this.instance).clearRequestId();
                return this;
            }

            public Builder setRequestIdBytes(ByteString value) {
                copyOnWrite();
                ((IncentiveResponse) this.instance).setRequestIdBytes(value);
                return this;
            }

            @Override // com.bririvan.sdk.common.proto.Incentive.IncentiveResponseOrBuilder
            public boolean getIsIncentive() {
                return ((IncentiveResponse) this.instance).getIsIncentive();
            }

            public Builder setIsIncentive(boolean value) {
                copyOnWrite();
                ((IncentiveResponse) this.instance).setIsIncentive(value);
                return this;
            }

            public Builder clearIsIncentive() {
                copyOnWrite();
                ((IncentiveResponse) this.instance).clearIsIncentive();
                return this;
            }
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(IncentiveResponse prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
    }
}
