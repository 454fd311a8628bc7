package com.bririvan.sdk.common.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class DMAdsApi {

    public interface RTBAdsRequestOrBuilder extends MessageLiteOrBuilder {
        MyApp.App getApp();

        String getDetectedLanguage();

        ByteString getDetectedLanguageBytes();

        DMDevice.Device getDevice();

        RTBAdsRequest.Impression getImp(int index);

        int getImpCount();

        List<RTBAdsRequest.Impression> getImpList();

        boolean getIsDeeplink();

        long getReqId();

        long getReqTms();

        String getRid();

        ByteString getRidBytes();

        String getSdkVersion();

        ByteString getSdkVersionBytes();

        int getSearchLimitTms();

        boolean getWxLinkSupport();

        boolean hasApp();

        boolean hasDevice();
    }

    public static final class RTBAdsRequest extends
            com.google.protobuf.GeneratedMessageLite<
                    RTBAdsRequest, RTBAdsRequest.Builder> implements
            RTBAdsRequestOrBuilder {
        public static volatile Parser<RTBAdsRequest> PARSER;
        public static final RTBAdsRequest DEFAULT_INSTANCE;
        public MyApp.App app_;
        public int bitField0_;
        public DMDevice.Device device_;
        public boolean isDeeplink_;
        public boolean wxLinkSupport_;
        public Internal.ProtobufList<Impression> imp_ = GeneratedMessageLite.emptyProtobufList();
        public String detectedLanguage_ = "";
        public String sdkVersion_ = "";

        public interface ImpressionOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            java.util.List<Long> getTemplateIdList();

            int getTemplateIdCount();

            long getTemplateId(int index);

            long getPreview();

            int getId();

            java.util.List<Integer> getInventoryTypeValueList();

            int getInventoryTypeCount();

            int getInventoryTypeValue(int index);

            java.util.List<InventoryType> getInventoryTypeList();

            InventoryType getInventoryType(int index);

            String getAdslotId();

            com.google.protobuf.ByteString
            getAdslotIdBytes();

            java.util.List<Integer> getBidModeValueList();

            int getBidModeCount();

            int getBidModeValue(int index);

            java.util.List<BidMode> getBidModeList();

            BidMode getBidMode(int index);

            java.util.List<Integer> getCostModeValueList();

            int getCostModeCount();

            int getCostModeValue(int index);

            java.util.List<BidMode> getCostModeList();

            BidMode getCostMode(int index);
        }

        private void addImp(int index, Impression value) {
            value.getClass();
            ensureImpIsMutable();
            imp_.add(index, value);
        }

        private void addAllImp(Iterable<? extends Impression> values) {
            ensureImpIsMutable();
            AbstractMessageLite.addAll(values, imp_);
        }

        private void clearImp() {
            imp_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeImp(int index) {
            ensureImpIsMutable();
            imp_.remove(index);
        }

        @Override
        public boolean hasDevice() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public DMDevice.Device getDevice() {
            DMDevice.Device device_ = this.device_;
            return device_ == null ? DMDevice.Device.getDefaultInstance() : device_;
        }

        private void setDevice(DMDevice.Device value) {
            value.getClass();
            device_ = value;
            bitField0_ |= 1;
        }

        private void mergeDevice(DMDevice.Device value) {
            value.getClass();
            DMDevice.Device device_ = this.device_;
            if (device_ != null && device_ != DMDevice.Device.getDefaultInstance()) {
                this.device_ = DMDevice.Device.newBuilder(this.device_).mergeFrom(value).buildPartial();
            } else {
                this.device_ = value;
            }
            bitField0_ |= 1;
        }

        private void clearDevice() {
            device_ = null;
            bitField0_ &= ~1;
        }

        @Override
        public boolean hasApp() {
            return (bitField0_ & 2) != 0;
        }

        @Override
        public MyApp.App getApp() {
            MyApp.App app_ = this.app_;
            return app_ == null ? MyApp.App.getDefaultInstance() : app_;
        }

        private void setApp(MyApp.App value) {
            value.getClass();
            app_ = value;
            bitField0_ |= 2;
        }

        private void mergeApp(MyApp.App value) {
            value.getClass();
            MyApp.App app_ = this.app_;
            if (app_ != null && app_ != MyApp.App.getDefaultInstance()) {
                this.app_ = MyApp.App.newBuilder(this.app_).mergeFrom(value).buildPartial();
            } else {
                this.app_ = value;
            }
            bitField0_ |= 2;
        }

        private void clearApp() {
            app_ = null;
            bitField0_ &= ~2;
        }

        @Override
        public String getDetectedLanguage() {
            return detectedLanguage_;
        }

        @Override
        public ByteString getDetectedLanguageBytes() {
            return ByteString.copyFromUtf8(detectedLanguage_);
        }

        private void setDetectedLanguage(String value) {
            value.getClass();
            detectedLanguage_ = value;
        }

        private void clearDetectedLanguage() {
            detectedLanguage_ = getDefaultInstance().getDetectedLanguage();
        }

        private void setDetectedLanguageBytes(ByteString value) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            detectedLanguage_ = value.toStringUtf8();
        }

        @Override
        public boolean getIsDeeplink() {
            return isDeeplink_;
        }

        private void setIsDeeplink(boolean value) {
            isDeeplink_ = value;
        }

        private void clearIsDeeplink() {
            isDeeplink_ = false;
        }

        @Override
        public boolean getWxLinkSupport() {
            return wxLinkSupport_;
        }

        private void setWxLinkSupport(boolean value) {
            wxLinkSupport_ = value;
        }

        private void clearWxLinkSupport() {
            wxLinkSupport_ = false;
        }

        @Override
        public String getSdkVersion() {
            return sdkVersion_;
        }

        @Override
        public ByteString getSdkVersionBytes() {
            return ByteString.copyFromUtf8(sdkVersion_);
        }

        private void setSdkVersion(String value) {
            value.getClass();
            sdkVersion_ = value;
        }

        private void clearSdkVersion() {
            sdkVersion_ = getDefaultInstance().getSdkVersion();
        }

        private void setSdkVersionBytes(ByteString value) {
            GeneratedMessageLite.checkByteStringIsUtf8(value);
            sdkVersion_ = value.toStringUtf8();
        }

        public static RTBAdsRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RTBAdsRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RTBAdsRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RTBAdsRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RTBAdsRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RTBAdsRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RTBAdsRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RTBAdsRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RTBAdsRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RTBAdsRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RTBAdsRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RTBAdsRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RTBAdsRequest.Builder newBuilder() {
            return (RTBAdsRequest.Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static RTBAdsRequest.Builder newBuilder(RTBAdsRequest prototype) {
            return (RTBAdsRequest.Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new RTBAdsRequest();
                case NEW_BUILDER:
                    return new RTBAdsRequest.Builder();
                case BUILD_MESSAGE_INFO:
                    {
                        // Field names and encoded layout used by the lite runtime's schema
                        Object[] objects = {"bitField0_", "rid_", "reqId_", "reqTms_", "searchLimitTms_", "imp_",
                                Impression.class, "device_", "app_", "detectedLanguage_", "isDeeplink_",
                                "wxLinkSupport_", "sdkVersion_"};
                        String info = "\0\u000b\0\u0001\u0001e\u000b\0\u0001\0\u0001\u0208\u0002\u0002\u0004\u0002\u0007\u0004\b\u001b\n\u1009\0\u000b\u1009\u0001\r\u0208\u000f\u0007\u0012\u0007e\u0208";
                        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    {
                        Parser<RTBAdsRequest> parser = PARSER;
                        if (parser == null) {
                            synchronized (RTBAdsRequest.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                    PARSER = parser;
                                }
                            }
                        }
                        return parser;
                    }
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static RTBAdsRequest getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<RTBAdsRequest> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends GeneratedMessageLite.Builder<RTBAdsRequest, RTBAdsRequest.Builder>
                implements RTBAdsRequestOrBuilder {
            private Builder() {
                super(RTBAdsRequest.DEFAULT_INSTANCE);
            }

            @Override
            public String getRid() {
                return instance.getRid();
            }

            @Override
            public ByteString getRidBytes() {
                return instance.getRidBytes();
            }

            public RTBAdsRequest.Builder setRid(String value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setRid(value);
                return this;
            }

            public RTBAdsRequest.Builder clearRid() {
                copyOnWrite();
                ((RTBAdsRequest) instance).clearRid();
                return this;
            }

            public RTBAdsRequest.Builder setRidBytes(ByteString value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setRidBytes(value);
                return this;
            }

            @Override
            public long getReqId() {
                return instance.getReqId();
            }

            public RTBAdsRequest.Builder setReqId(long value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setReqId(value);
                return this;
            }

            public RTBAdsRequest.Builder clearReqId() {
                copyOnWrite();
                ((RTBAdsRequest) instance).clearReqId();
                return this;
            }

            @Override
            public long getReqTms() {
                return instance.getReqTms();
            }

            public RTBAdsRequest.Builder setReqTms(long value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setReqTms(value);
                return this;
            }

            public RTBAdsRequest.Builder clearReqTms() {
                copyOnWrite();
                ((RTBAdsRequest) instance).clearReqTms();
                return this;
            }

            @Override
            public int getSearchLimitTms() {
                return instance.getSearchLimitTms();
            }

            public RTBAdsRequest.Builder setSearchLimitTms(int value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setSearchLimitTms(value);
                return this;
            }

            public RTBAdsRequest.Builder clearSearchLimitTms() {
                copyOnWrite();
                ((RTBAdsRequest) instance).clearSearchLimitTms();
                return this;
            }

            @Override
            public List<Impression> getImpList() {
                return Collections.unmodifiableList(((RTBAdsRequest) instance).getImpList());
            }

            @Override
            public int getImpCount() {
                return instance.getImpCount();
            }

            @Override
            public Impression getImp(int index) {
                return instance.getImp(index);
            }

            public RTBAdsRequest.Builder setImp(int index, Impression value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setImp(index, value);
                return this;
            }

            public RTBAdsRequest.Builder setImp(int index, Impression.Builder builderForValue) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setImp(index, builderForValue.build());
                return this;
            }

            public RTBAdsRequest.Builder addImp(Impression value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).addImp(value);
                return this;
            }

            public RTBAdsRequest.Builder addImp(int index, Impression value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).addImp(index, value);
                return this;
            }

            public RTBAdsRequest.Builder addImp(Impression.Builder builderForValue) {
                copyOnWrite();
                ((RTBAdsRequest) instance).addImp(builderForValue.build());
                return this;
            }

            public RTBAdsRequest.Builder addImp(int index, Impression.Builder builderForValue) {
                copyOnWrite();
                ((RTBAdsRequest) instance).addImp(index, builderForValue.build());
                return this;
            }

            public RTBAdsRequest.Builder addAllImp(Iterable<? extends Impression> values) {
                copyOnWrite();
                ((RTBAdsRequest) instance).addAllImp(values);
                return this;
            }

            public RTBAdsRequest.Builder clearImp() {
                copyOnWrite();
                ((RTBAdsRequest) instance).clearImp();
                return this;
            }

            public RTBAdsRequest.Builder removeImp(int index) {
                copyOnWrite();
                ((RTBAdsRequest) instance).removeImp(index);
                return this;
            }

            @Override
            public boolean hasDevice() {
                return instance.hasDevice();
            }

            @Override
            public DMDevice.Device getDevice() {
                return instance.getDevice();
            }

            public RTBAdsRequest.Builder setDevice(DMDevice.Device value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setDevice(value);
                return this;
            }

            public RTBAdsRequest.Builder setDevice(DMDevice.Device.Builder builderForValue) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setDevice(builderForValue.build());
                return this;
            }

            public RTBAdsRequest.Builder mergeDevice(DMDevice.Device value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).mergeDevice(value);
                return this;
            }

            public RTBAdsRequest.Builder clearDevice() {
                copyOnWrite();
                ((RTBAdsRequest) instance).clearDevice();
                return this;
            }

            @Override
            public boolean hasApp() {
                return instance.hasApp();
            }

            @Override
            public MyApp.App getApp() {
                return instance.getApp();
            }

            public RTBAdsRequest.Builder setApp(MyApp.App value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setApp(value);
                return this;
            }

            public RTBAdsRequest.Builder setApp(MyApp.App.Builder builderForValue) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setApp(builderForValue.build());
                return this;
            }

            public RTBAdsRequest.Builder mergeApp(MyApp.App value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).mergeApp(value);
                return this;
            }

            public RTBAdsRequest.Builder clearApp() {
                copyOnWrite();
                ((RTBAdsRequest) instance).clearApp();
                return this;
            }

            @Override
            public String getDetectedLanguage() {
                return instance.getDetectedLanguage();
            }

            @Override
            public ByteString getDetectedLanguageBytes() {
                return instance.getDetectedLanguageBytes();
            }

            public RTBAdsRequest.Builder setDetectedLanguage(String value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setDetectedLanguage(value);
                return this;
            }

            public RTBAdsRequest.Builder clearDetectedLanguage() {
                copyOnWrite();
                ((RTBAdsRequest) instance).clearDetectedLanguage();
                return this;
            }

            public RTBAdsRequest.Builder setDetectedLanguageBytes(ByteString value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setDetectedLanguageBytes(value);
                return this;
            }

            @Override
            public boolean getIsDeeplink() {
                return instance.getIsDeeplink();
            }

            public RTBAdsRequest.Builder setIsDeeplink(boolean value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setIsDeeplink(value);
                return this;
            }

            public RTBAdsRequest.Builder clearIsDeeplink() {
                copyOnWrite();
                ((RTBAdsRequest) instance).clearIsDeeplink();
                return this;
            }

            @Override
            public boolean getWxLinkSupport() {
                return instance.getWxLinkSupport();
            }

            public RTBAdsRequest.Builder setWxLinkSupport(boolean value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setWxLinkSupport(value);
                return this;
            }

            public RTBAdsRequest.Builder clearWxLinkSupport() {
                copyOnWrite();
                ((RTBAdsRequest) instance).clearWxLinkSupport();
                return this;
            }

            @Override
            public String getSdkVersion() {
                return instance.getSdkVersion();
            }

            @Override
            public ByteString getSdkVersionBytes() {
                return instance.getSdkVersionBytes();
            }

            public RTBAdsRequest.Builder setSdkVersion(String value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setSdkVersion(value);
                return this;
            }

            public RTBAdsRequest.Builder clearSdkVersion() {
                copyOnWrite();
                ((RTBAdsRequest) instance).clearSdkVersion();
                return this;
            }

            public RTBAdsRequest.Builder setSdkVersionBytes(ByteString value) {
                copyOnWrite();
                ((RTBAdsRequest) instance).setSdkVersionBytes(value);
                return this;
            }
        }

        public  static final class Impression extends
                com.google.protobuf.GeneratedMessageLite<
                        Impression, Impression.Builder> implements
                ImpressionOrBuilder {
            public static final int ADSLOT_ID_FIELD_NUMBER = 11;
            public static final int BID_MODE_FIELD_NUMBER = 12;
            public static final int COST_MODE_FIELD_NUMBER = 14;
            public static final int ID_FIELD_NUMBER = 1;
            public static final int INVENTORY_TYPE_FIELD_NUMBER = 15;
            public static volatile Parser<Impression> PARSER;
            public static final int PREVIEW_FIELD_NUMBER = 20;
            public static final int TEMPLATE_ID_FIELD_NUMBER = 2;
            public static final com.google.protobuf.Internal.ListAdapter.Converter<
                    Integer, BidMode> bidMode_converter_ =
                    new com.google.protobuf.Internal.ListAdapter.Converter<
                            Integer, BidMode>() {
                        @Override
                        public BidMode convert(Integer from) {
                            BidMode result = BidMode.forNumber(from);
                            return result == null ? BidMode.UNRECOGNIZED : result;
                        }
                    };
            public static final com.google.protobuf.Internal.ListAdapter.Converter<
                    Integer, BidMode> costMode_converter_ =
                    new com.google.protobuf.Internal.ListAdapter.Converter<
                            Integer, BidMode>() {
                        @Override
                        public BidMode convert(Integer from) {
                            BidMode result = BidMode.forNumber(from);
                            return result == null ? BidMode.UNRECOGNIZED : result;
                        }
                    };
            public static final com.google.protobuf.Internal.ListAdapter.Converter<
                    Integer, InventoryType> inventoryType_converter_ =
                    new com.google.protobuf.Internal.ListAdapter.Converter<
                            Integer, InventoryType>() {
                        @Override
                        public InventoryType convert(Integer from) {
                            InventoryType result = InventoryType.forNumber(from);
                            return result == null ? InventoryType.UNRECOGNIZED : result;
                        }
                    };
            public static final Impression DEFAULT_INSTANCE;
            public int bidModeMemoizedSerializedSize;
            public int costModeMemoizedSerializedSize;
            public int id_;
            public int inventoryTypeMemoizedSerializedSize;
            public long preview_;
            public int templateIdMemoizedSerializedSize = -1;
        }
    }
}
