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

    public interface RTBAdsRequestOrBuilder extends
            MessageLiteOrBuilder {

        String getRid();
        ByteString getRidBytes();
        long getReqId();
        long getReqTms();
        List<RTBAdsRequest.Impression> getImpList();
        boolean hasDevice();
        DMDevice.Device getDevice();
        boolean hasApp();
        MyApp.App getApp();
        String getDetectedLanguage();
        ByteString getDetectedLanguageBytes();
        String getSdkVersion();
        ByteString getSdkVersionBytes();
        boolean getIsDeeplink();
        int getSearchLimitTms();
        boolean getWxLinkSupport();
        int getImpCount();
        RTBAdsRequest.Impression getImp(int index);
    }

    public static final class RTBAdsRequest extends
            GeneratedMessageLite<RTBAdsRequest, RTBAdsRequest.Builder> implements
            RTBAdsRequestOrBuilder {
        public int bitField0_;
        public static final int RID_FIELD_NUMBER = 1;
        public String rid_ = "";

        public String getRid() {
            return rid_;
        }

        public ByteString getRidBytes() {
            return ByteString.copyFromUtf8(rid_);
        }

        private void setRid(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            rid_ = value;
        }

        private void clearRid() {

            rid_ = getDefaultInstance().getRid();
        }

        private void setRidBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            rid_ = value.toStringUtf8();

        }

        public static final int REQ_ID_FIELD_NUMBER = 2;
        public long reqId_;

        public long getReqId() {
            return reqId_;
        }

        private void setReqId(long value) {

            reqId_ = value;
        }

        private void clearReqId() {

            reqId_ = 0L;
        }

        public static final int REQ_TMS_FIELD_NUMBER = 4;
        public long reqTms_;

        public long getReqTms() {
            return reqTms_;
        }

        private void setReqTms(long value) {

            reqTms_ = value;
        }

        private void clearReqTms() {

            reqTms_ = 0L;
        }

        public static final int SEARCH_LIMIT_TMS_FIELD_NUMBER = 7;
        public int searchLimitTms_;

        public int getSearchLimitTms() {
            return searchLimitTms_;
        }

        private void setSearchLimitTms(int value) {

            searchLimitTms_ = value;
        }

        private void clearSearchLimitTms() {

            searchLimitTms_ = 0;
        }

        public static final int IMP_FIELD_NUMBER = 8;
        public Internal.ProtobufList<Impression> imp_ = GeneratedMessageLite.emptyProtobufList();

        public List<Impression> getImpList() {
            return imp_;
        }

        public List<? extends ImpressionOrBuilder>
                getImpOrBuilderList() {
            return imp_;
        }

        public int getImpCount() {
            return imp_.size();
        }

        public Impression getImp(int index) {
            return imp_.get(index);
        }

        public ImpressionOrBuilder getImpOrBuilder(
                int index) {
            return imp_.get(index);
        }

        private void ensureImpIsMutable() {
            Internal.ProtobufList<Impression> tmp = imp_;
            if (!tmp.isModifiable()) {
                imp_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setImp(
                int index, Impression value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureImpIsMutable();
            imp_.set(index, value);
        }
        private void addImp(Impression value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureImpIsMutable();
            imp_.add(value);
        }

        public interface ImpressionOrBuilder extends
                MessageLiteOrBuilder {
            int getId();
            String getAdslotId();
            ByteString getAdslotIdBytes();
            List<Integer> getInventoryTypeValueList();
            int getInventoryTypeValue(int index);
            int getInventoryTypeCount();
            List<InventoryType> getInventoryTypeList();
            InventoryType getInventoryType(int index);
            List<Long> getTemplateIdList();
            int getTemplateIdCount();
            long getTemplateId(int index);
            long getPreview();
            List<Integer> getBidModeValueList();
            int getBidModeValue(int index);
            int getBidModeCount();
            List<BidMode> getBidModeList();
            BidMode getBidMode(int index);
            List<Integer> getCostModeValueList();
            int getCostModeValue(int index);
            int getCostModeCount();
            List<BidMode> getCostModeList();
            BidMode getCostMode(int index);
        }
        public static final int DEVICE_FIELD_NUMBER = 10;
        public DMDevice.Device device_;

        public static final int APP_FIELD_NUMBER = 11;
        public MyApp.App app_;

        public static final int DETECTED_LANGUAGE_FIELD_NUMBER = 13;
        public String detectedLanguage_ = "";

        public static final int IS_DEEPLINK_FIELD_NUMBER = 15;
        public boolean isDeeplink_;

        public static final int WX_LINK_SUPPORT_FIELD_NUMBER = 18;
        public boolean wxLinkSupport_;

        public static final int SDK_VERSION_FIELD_NUMBER = 101;
        public String sdkVersion_ = "";

        public static volatile Parser<RTBAdsRequest> PARSER;

        public static final RTBAdsRequest DEFAULT_INSTANCE;
        static {
            RTBAdsRequest defaultInstance = new RTBAdsRequest();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    RTBAdsRequest.class, defaultInstance);
        }

    }
    public interface RTBAdsResponseInfoOrBuilder extends
            MessageLiteOrBuilder {
        int getDspId();
        List<RTBAdsResponseInfo.Seat> getSeatList();
        int getSeatCount();
        RTBAdsResponseInfo.Seat getSeat(int index);
    }
    public static final class RTBAdsResponseInfo extends
            GeneratedMessageLite<
                    RTBAdsResponseInfo, RTBAdsResponseInfo.Builder> implements
            RTBAdsResponseInfoOrBuilder {

        public interface SeatOrBuilder extends
                MessageLiteOrBuilder {
            int getId();
            List<Seat.Ad> getAdList();
            int getAdCount();
            Seat.Ad getAd(int index);
        }
        public static final class Seat extends
                GeneratedMessageLite<Seat, Seat.Builder> implements
                SeatOrBuilder {

            public interface AdOrBuilder extends
                    MessageLiteOrBuilder {
                int getId();
                String getMaterialId();
                ByteString getMaterialIdBytes();
                Ad.CreativeType getCreativeType();
                int getCreativeTypeValue();
                boolean hasMaterial();
                Ad.Material getMaterial();
                List<String> getImpressionTrackingUrlList();
                int getImpressionTrackingUrlCount();
                String getImpressionTrackingUrl(int index);
                ByteString
                getImpressionTrackingUrlBytes(int index);
                List<String> getClickTrackingUrlList();
                int getClickTrackingUrlCount();
                String getClickTrackingUrl(int index);
                ByteString
                getClickTrackingUrlBytes(int index);
                String getClickThroughUrl();
                ByteString
                getClickThroughUrlBytes();
                long getBidPrice();
                List<Ad.EventTrack> getEventTrackList();
                int getEventTrackCount();
                Ad.EventTrack getEventTrack(int index);
                List<String> getWinNoticeUrlList();
                int getWinNoticeUrlCount();
                String getWinNoticeUrl(int index);
                ByteString
                getWinNoticeUrlBytes(int index);
                long getSponsorId();
                String getAdSource();
                ByteString
                getAdSourceBytes();
                String getLandingUrl();
                ByteString
                getLandingUrlBytes();
                String getDeeplinkUrl();
                ByteString
                getDeeplinkUrlBytes();
                String getPackageName();
                ByteString
                getPackageNameBytes();
                String getIntroduction();
                ByteString
                getIntroductionBytes();
                String getDeveloper();
                ByteString
                getDeveloperBytes();
                List<String> getDpTrackingUrlList();
                int getDpTrackingUrlCount();
                String getDpTrackingUrl(int index);
                ByteString
                getDpTrackingUrlBytes(int index);
                long getAppSize();
                String getAppPrivacy();
                ByteString
                getAppPrivacyBytes();
                String getAppPermission();
                ByteString
                getAppPermissionBytes();
                String getAppVersion();
                ByteString
                getAppVersionBytes();
                String getAppName();
                ByteString
                getAppNameBytes();
                String getDownloadUrl();
                ByteString
                getDownloadUrlBytes();
                String getDeeplinkButton();
                ByteString
                getDeeplinkButtonBytes();
                String getMiniAppPath();
                ByteString
                getMiniAppPathBytes();
                String getMiniAppName();
                ByteString
                getMiniAppNameBytes();
                String getLnurl();
                ByteString
                getLnurlBytes();
            }
            public static final class Ad extends
                    GeneratedMessageLite<Ad, Ad.Builder> implements
                    AdOrBuilder {
                public enum CreativeType
                        implements Internal.EnumLite {
                    None(0),
                    Image(2),
                    Video(4),
                    UNRECOGNIZED(-1),
                    ;
                    public static final int None_VALUE = 0;
                    public static final int Image_VALUE = 2;
                    public static final int Video_VALUE = 4;
                    @Override
                    public final int getNumber() {
                        if (this == UNRECOGNIZED) {
                            throw new IllegalArgumentException(
                                    "Can't get the number of an unknown enum value.");
                        }
                        return value;
                    }

                    @Deprecated
                    public static CreativeType valueOf(int value) {
                        return forNumber(value);
                    }

                    public static CreativeType forNumber(int value) {
                        switch (value) {
                            case 0: return None;
                            case 2: return Image;
                            case 4: return Video;
                            default: return null;
                        }
                    }

                    public static Internal.EnumLiteMap<CreativeType>
                    internalGetValueMap() {
                        return internalValueMap;
                    }
                    public static final Internal.EnumLiteMap<
                            CreativeType> internalValueMap =
                            new Internal.EnumLiteMap<CreativeType>() {
                                @Override
                                public CreativeType findValueByNumber(int number) {
                                    return CreativeType.forNumber(number);
                                }
                            };

                    public static Internal.EnumVerifier
                    internalGetVerifier() {
                        return CreativeTypeVerifier.INSTANCE;
                    }

                    public static final class CreativeTypeVerifier implements
                            Internal.EnumVerifier {
                        public static final Internal.EnumVerifier INSTANCE = new CreativeTypeVerifier();
                        @Override
                        public boolean isInRange(int number) {
                            return CreativeType.forNumber(number) != null;
                        }
                    }

                    public final int value;

                    CreativeType(int value) {
                        this.value = value;
                    }
                }
            }
        }

    }
    public interface RTBAdsResponseOrBuilder extends
            MessageLiteOrBuilder {
        int getStatus();
        long getReqId();
        List<RTBAdsResponseInfo> getInfoList();
        int getInfoCount();
        RTBAdsResponseInfo getInfo(int index);
    }
    public static final class RTBAdsResponse extends
            GeneratedMessageLite<
                    RTBAdsResponse, RTBAdsResponse.Builder> implements
            RTBAdsResponseOrBuilder {

        public static final int STATUS_FIELD_NUMBER = 1;
        public int status_;

        public int getStatus() {
            return status_;
        }

        private void setStatus(int value) {

            status_ = value;
        }

        private void clearStatus() {

            status_ = 0;
        }

        public static final int REQ_ID_FIELD_NUMBER = 3;
        public long reqId_;

        public long getReqId() {
            return reqId_;
        }

        private void setReqId(long value) {

            reqId_ = value;
        }

        private void clearReqId() {

            reqId_ = 0L;
        }

        public static final int INFO_FIELD_NUMBER = 5;
        public Internal.ProtobufList<RTBAdsResponseInfo> info_ = GeneratedMessageLite.emptyProtobufList();

        public List<RTBAdsResponseInfo> getInfoList() {
            return info_;
        }

        public List<? extends RTBAdsResponseInfoOrBuilder>
                getInfoOrBuilderList() {
            return info_;
        }

        public int getInfoCount() {
            return info_.size();
        }

        public RTBAdsResponseInfo getInfo(int index) {
            return info_.get(index);
        }

        public RTBAdsResponseInfoOrBuilder getInfoOrBuilder(
                int index) {
            return info_.get(index);
        }

        private void ensureInfoIsMutable() {
            Internal.ProtobufList<RTBAdsResponseInfo> tmp = info_;
            if (!tmp.isModifiable()) {
                info_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setInfo(
                int index, RTBAdsResponseInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInfoIsMutable();
            info_.set(index, value);
        }
        private void addInfo(RTBAdsResponseInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInfoIsMutable();
            info_.add(value);
        }
        private void addInfo(
                int index, RTBAdsResponseInfo value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureInfoIsMutable();
            info_.add(index, value);
        }

        private void addAllInfo(
                Iterable<? extends RTBAdsResponseInfo> values) {
            ensureInfoIsMutable();
            AbstractMessageLite.addAll(values, info_);
        }

        private void clearInfo() {
            info_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void removeInfo(int index) {
            ensureInfoIsMutable();
            info_.remove(index);
        }

        public static RTBAdsResponse parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RTBAdsResponse parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RTBAdsResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RTBAdsResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RTBAdsResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static RTBAdsResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static RTBAdsResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RTBAdsResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RTBAdsResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static RTBAdsResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static RTBAdsResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static RTBAdsResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(RTBAdsResponse prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RTBAdsResponse, Builder> implements
                RTBAdsResponseOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            public int getStatus() {
                return instance.getStatus();
            }

            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            public long getReqId() {
                return instance.getReqId();
            }

            public Builder setReqId(long value) {
                copyOnWrite();
                instance.setReqId(value);
                return this;
            }

            public Builder clearReqId() {
                copyOnWrite();
                instance.clearReqId();
                return this;
            }

            public List<RTBAdsResponseInfo> getInfoList() {
                return Collections.unmodifiableList(
                        instance.getInfoList());
            }

            public int getInfoCount() {
                return instance.getInfoCount();
            }
            public RTBAdsResponseInfo getInfo(int index) {
                return instance.getInfo(index);
            }

            public Builder setInfo(
                    int index, RTBAdsResponseInfo value) {
                copyOnWrite();
                instance.setInfo(index, value);
                return this;
            }

            public Builder setInfo(
                    int index, RTBAdsResponseInfo.Builder builderForValue) {
                copyOnWrite();
                instance.setInfo(index, builderForValue.build());
                return this;
            }

            public Builder addInfo(RTBAdsResponseInfo value) {
                copyOnWrite();
                instance.addInfo(value);
                return this;
            }

            public Builder addInfo(
                    int index, RTBAdsResponseInfo value) {
                copyOnWrite();
                instance.addInfo(index, value);
                return this;
            }

            public Builder addInfo(
                    RTBAdsResponseInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addInfo(builderForValue.build());
                return this;
            }

            public Builder addInfo(
                    int index, RTBAdsResponseInfo.Builder builderForValue) {
                copyOnWrite();
                instance.addInfo(index, builderForValue.build());
                return this;
            }

            public Builder addAllInfo(
                    Iterable<? extends RTBAdsResponseInfo> values) {
                copyOnWrite();
                instance.addAllInfo(values);
                return this;
            }

            public Builder clearInfo() {
                copyOnWrite();
                instance.clearInfo();
                return this;
            }

            public Builder removeInfo(int index) {
                copyOnWrite();
                instance.removeInfo(index);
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
                    return new RTBAdsResponse();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "status_",
                            "reqId_",
                            "info_",
                            RTBAdsResponseInfo.class,
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0005\u0003\u0000\u0001\u0000\u0001" +
                                    "\u0004\u0003\u0002\u0005\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<RTBAdsResponse> parser = PARSER;
                    if (parser == null) {
                        synchronized (RTBAdsResponse.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<RTBAdsResponse>(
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

        public static final RTBAdsResponse DEFAULT_INSTANCE;
        static {
            RTBAdsResponse defaultInstance = new RTBAdsResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    RTBAdsResponse.class, defaultInstance);
        }

        public static RTBAdsResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<RTBAdsResponse> PARSER;

        public static Parser<RTBAdsResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
