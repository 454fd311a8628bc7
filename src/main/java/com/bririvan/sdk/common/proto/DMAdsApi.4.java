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

public final class DMAdsApi {
    public interface RTBAdsResponseInfoOrBuilder extends MessageLiteOrBuilder {
        int getDspId();
        RTBAdsResponseInfo.Seat getSeat(int index);
        int getSeatCount();
        java.util.List<RTBAdsResponseInfo.Seat> getSeatList();
    }
    public static final class RTBAdsResponseInfo extends
            GeneratedMessageLite<RTBAdsResponseInfo, RTBAdsResponseInfo.Builder> implements RTBAdsResponseInfoOrBuilder {
        public static volatile Parser<RTBAdsResponseInfo> PARSER;
        public static final RTBAdsResponseInfo DEFAULT_INSTANCE;

        public interface SeatOrBuilder extends MessageLiteOrBuilder {
            int getId();
            RTBAdsResponseInfo.Seat.Ad getAd(int index);
            int getAdCount();
            java.util.List<RTBAdsResponseInfo.Seat.Ad> getAdList();
        }
        public static final class Seat extends
                GeneratedMessageLite<Seat, Seat.Builder> implements SeatOrBuilder {
            public static volatile Parser<Seat> PARSER;
            public static final Seat DEFAULT_INSTANCE;

            public static final class Ad extends
                    GeneratedMessageLite<Ad, Ad.Builder> implements AdOrBuilder {
                public static volatile Parser<Ad> PARSER;
                public static final Ad DEFAULT_INSTANCE;

                public interface EventTrackOrBuilder extends MessageLiteOrBuilder {
                    int getType();
                    java.util.List<java.lang.String> getUrlList();
                    int getUrlCount();
                    java.lang.String getUrl(int index);
                    ByteString getUrlBytes(int index);
                }
                public static final class EventTrack extends
                        GeneratedMessageLite<EventTrack, EventTrack.Builder> implements EventTrackOrBuilder {

                    @java.lang.Override
                    public int getType() {
                        return type_;
                    }
                    private void setType(int value) {
                        type_ = value;
                    }
                    private void clearType() {
                        type_ = 0;
                    }
                    @java.lang.Override
                    public java.util.List<java.lang.String> getUrlList() {
                        return url_;
                    }
                    @java.lang.Override
                    public int getUrlCount() {
                        return url_.size();
                    }
                    @java.lang.Override
                    public java.lang.String getUrl(int index) {
                        return url_.get(index);
                    }
                    @java.lang.Override
                    public ByteString getUrlBytes(int index) {
                        return ByteString.copyFromUtf8(url_.get(index));
                    }
                    private void ensureUrlIsMutable() {
                        Internal.ProtobufList<java.lang.String> tmp = url_;
                        if (!tmp.isModifiable()) {
                            url_ =
                                    GeneratedMessageLite.mutableCopy(tmp);
                        }
                    }
                    private void setUrl(
                            int index, java.lang.String value) {
                        value.getClass();
                        ensureUrlIsMutable();
                        url_.set(index, value);
                    }
                    private void addUrl(
                            java.lang.String value) {
                        value.getClass();
                        ensureUrlIsMutable();
                        url_.add(value);
                    }
                    private void addAllUrl(
                            Iterable<java.lang.String> values) {
                        ensureUrlIsMutable();
                        AbstractMessageLite
                                .addAll(values, url_);
                    }
                    private void clearUrl() {
                        url_ = emptyProtobufList();
                    }
                    private void addUrlBytes(
                            ByteString value) {
                        checkByteStringIsUtf8(value);
                        ensureUrlIsMutable();
                        url_.add(value.toStringUtf8());
                    }

                    public static EventTrack parseFrom(
                            java.nio.ByteBuffer data)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(
                                DEFAULT_INSTANCE, data);
                    }
                    public static EventTrack parseFrom(
                            java.nio.ByteBuffer data,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(
                                DEFAULT_INSTANCE, data, extensionRegistry);
                    }
                    public static EventTrack parseFrom(ByteString data)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(
                                DEFAULT_INSTANCE, data);
                    }
                    public static EventTrack parseFrom(
                            ByteString data,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(
                                DEFAULT_INSTANCE, data, extensionRegistry);
                    }
                    public static EventTrack parseFrom(byte[] data)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(
                                DEFAULT_INSTANCE, data);
                    }
                    public static EventTrack parseFrom(
                            byte[] data,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(
                                DEFAULT_INSTANCE, data, extensionRegistry);
                    }
                    public static EventTrack parseFrom(java.io.InputStream input)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(
                                DEFAULT_INSTANCE, input);
                    }
                    public static EventTrack parseFrom(
                            java.io.InputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(
                                DEFAULT_INSTANCE, input, extensionRegistry);
                    }
                    public static EventTrack parseDelimitedFrom(java.io.InputStream input)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
                    }
                    public static EventTrack parseDelimitedFrom(
                            java.io.InputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseDelimitedFrom(
                                DEFAULT_INSTANCE, input, extensionRegistry);
                    }
                    public static EventTrack parseFrom(
                            CodedInputStream input)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
                    }
                    public static EventTrack parseFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
                    }

                    public static Builder newBuilder() {
                        return (Builder) DEFAULT_INSTANCE.createBuilder();
                    }
                    public static Builder newBuilder(EventTrack prototype) {
                        return DEFAULT_INSTANCE.createBuilder(prototype);
                    }

                    @java.lang.Override
                    @SuppressWarnings({"unchecked", "fallthrough"})
                    public final Object dynamicMethod(
                            MethodToInvoke method,
                            Object arg0, Object arg1) {
                        switch (method) {
                            case NEW_MUTABLE_INSTANCE: {
                                return new EventTrack();
                            }
                            case NEW_BUILDER: {
                                return new Builder();
                            }
                            case BUILD_MESSAGE_INFO: {
                                Object[] objects = new Object[] {
                                        "type_",
                                        "url_",
                                };
                                String info =
                                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000" +
                                                "\u0001\u000b\u0002\u021a";
                                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                            }

                            case GET_DEFAULT_INSTANCE: {
                                return DEFAULT_INSTANCE;
                            }
                            case GET_PARSER: {
                                Parser<EventTrack> parser = PARSER;
                                if (parser == null) {
                                    synchronized (EventTrack.class) {
                                        parser = PARSER;
                                        if (parser == null) {
                                            parser =
                                                    new DefaultInstanceBasedParser<>(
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
                    public static final int TYPE_FIELD_NUMBER = 1;
                    public int type_;
                    public static final int URL_FIELD_NUMBER = 2;
                    public Internal.ProtobufList<java.lang.String> url_ = emptyProtobufList();
                    public static final EventTrack DEFAULT_INSTANCE;
                    static {
                        EventTrack defaultInstance = new EventTrack();
                        DEFAULT_INSTANCE = defaultInstance;

                        GeneratedMessageLite.registerDefaultInstance(
                                EventTrack.class, defaultInstance);
                    }
                    public static EventTrack getDefaultInstance() {
                        return DEFAULT_INSTANCE;
                    }
                    public static volatile Parser<EventTrack> PARSER;

                    public static Parser<EventTrack> parser() {
                        return DEFAULT_INSTANCE.getParserForType();
                    }
                    public static final class Builder extends
                            GeneratedMessageLite.Builder<
                                    EventTrack, Builder> implements
                            EventTrackOrBuilder {
                        private Builder() {
                            super(DEFAULT_INSTANCE);
                        }
                        @java.lang.Override
                        public int getType() {
                            return instance.getType();
                        }
                        public Builder setType(int value) {
                            copyOnWrite();
                            instance.setType(value);
                            return this;
                        }
                        public Builder clearType() {
                            copyOnWrite();
                            instance.clearType();
                            return this;
                        }
                        @java.lang.Override
                        public java.util.List<java.lang.String> getUrlList() {
                            return java.util.Collections.unmodifiableList(
                                    instance.getUrlList());
                        }
                        @java.lang.Override
                        public int getUrlCount() {
                            return instance.getUrlCount();
                        }
                        @java.lang.Override
                        public java.lang.String getUrl(int index) {
                            return instance.getUrl(index);
                        }
                        @java.lang.Override
                        public ByteString getUrlBytes(int index) {
                            return instance.getUrlBytes(index);
                        }
                        public Builder setUrl(
                                int index, java.lang.String value) {
                            copyOnWrite();
                            instance.setUrl(index, value);
                            return this;
                        }
                        public Builder addUrl(
                                java.lang.String value) {
                            copyOnWrite();
                            instance.addUrl(value);
                            return this;
                        }
                        public Builder addAllUrl(
                                Iterable<java.lang.String> values) {
                            copyOnWrite();
                            instance.addAllUrl(values);
                            return this;
                        }
                        public Builder clearUrl() {
                            copyOnWrite();
                            instance.clearUrl();
                            return this;
                        }
                        public Builder addUrlBytes(
                                ByteString value) {
                            copyOnWrite();
                            instance.addUrlBytes(value);
                            return this;
                        }

                    }

                }

                public static final class Builder extends
                        GeneratedMessageLite.Builder<
                                Ad, Builder> implements
                        AdOrBuilder {
                    @java.lang.Override
                    public java.util.List<DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack>
                            getEventTrackList() {
                        return java.util.Collections.unmodifiableList(
                                instance.getEventTrackList());
                    }
                    @java.lang.Override
                    public int getEventTrackCount() {
                        return instance.getEventTrackCount();
                    }
                    @java.lang.Override
                    public DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack getEventTrack(int index) {
                        return instance.getEventTrack(index);
                    }
                    public Builder setEventTrack(
                            int index, DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack value) {
                        copyOnWrite();
                        instance.setEventTrack(index, value);
                        return this;
                    }
                    public Builder setEventTrack(
                            int index, DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack.Builder builderForValue) {
                        copyOnWrite();
                        instance.setEventTrack(index, builderForValue.build());
                        return this;
                    }
                    public Builder addEventTrack(DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack value) {
                        copyOnWrite();
                        instance.addEventTrack(value);
                        return this;
                    }
                    public Builder addEventTrack(
                            int index, DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack value) {
                        copyOnWrite();
                        instance.addEventTrack(index, value);
                        return this;
                    }
                    public Builder addEventTrack(
                            DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack.Builder builderForValue) {
                        copyOnWrite();
                        instance.addEventTrack(builderForValue.build());
                        return this;
                    }
                    public Builder addEventTrack(
                            int index, DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack.Builder builderForValue) {
                        copyOnWrite();
                        instance.addEventTrack(index, builderForValue.build());
                        return this;
                    }
                    public Builder addAllEventTrack(
                            Iterable<? extends DMAdsApi.RTBAdsResponseInfo.Seat.Ad.EventTrack> values) {
                        copyOnWrite();
                        instance.addAllEventTrack(values);
                        return this;
                    }
                    public Builder clearEventTrack() {
                        copyOnWrite();
                        instance.clearEventTrack();
                        return this;
                    }
                    public Builder removeEventTrack(int index) {
                        copyOnWrite();
                        instance.removeEventTrack(index);
                        return this;
                    }

                    @java.lang.Override
                    public java.util.List<java.lang.String>
                            getDpTrackingUrlList() {
                        return java.util.Collections.unmodifiableList(
                                instance.getDpTrackingUrlList());
                    }
                    @java.lang.Override
                    public int getDpTrackingUrlCount() {
                        return instance.getDpTrackingUrlCount();
                    }
                    @java.lang.Override
                    public java.lang.String getDpTrackingUrl(int index) {
                        return instance.getDpTrackingUrl(index);
                    }
                    @java.lang.Override
                    public ByteString
                            getDpTrackingUrlBytes(int index) {
                        return instance.getDpTrackingUrlBytes(index);
                    }
                    public Builder setDpTrackingUrl(
                            int index, java.lang.String value) {
                        copyOnWrite();
                        instance.setDpTrackingUrl(index, value);
                        return this;
                    }
                    public Builder addDpTrackingUrl(
                            java.lang.String value) {
                        copyOnWrite();
                        instance.addDpTrackingUrl(value);
                        return this;
                    }
                    public Builder addAllDpTrackingUrl(
                            Iterable<java.lang.String> values) {
                        copyOnWrite();
                        instance.addAllDpTrackingUrl(values);
                        return this;
                    }
                    public Builder clearDpTrackingUrl() {
                        copyOnWrite();
                        instance.clearDpTrackingUrl();
                        return this;
                    }
                    public Builder addDpTrackingUrlBytes(
                            ByteString value) {
                        copyOnWrite();
                        instance.addDpTrackingUrlBytes(value);
                        return this;
                    }

                    @java.lang.Override
                    public java.lang.String getMaterialId() {
                        return instance.getMaterialId();
                    }
                    @java.lang.Override
                    public ByteString
                            getMaterialIdBytes() {
                        return instance.getMaterialIdBytes();
                    }
                    public Builder setMaterialId(
                            java.lang.String value) {
                        copyOnWrite();
                        instance.setMaterialId(value);
                        return this;
                    }
                    public Builder clearMaterialId() {
                        copyOnWrite();
                        instance.clearMaterialId();
                        return this;
                    }
                    public Builder setMaterialIdBytes(
                            ByteString value) {
                        copyOnWrite();
                        instance.setMaterialIdBytes(value);
                        return this;
                    }

                    @java.lang.Override
                    public java.lang.String getMiniAppName() {
                        return instance.getMiniAppName();
                    }
                    @java.lang.Override
                    public ByteString
                            getMiniAppNameBytes() {
                        return instance.getMiniAppNameBytes();
                    }
                    public Builder setMiniAppName(
                            java.lang.String value) {
                        copyOnWrite();
                        instance.setMiniAppName(value);
                        return this;
                    }
                    public Builder clearMiniAppName() {
                        copyOnWrite();
                        instance.clearMiniAppName();
                        return this;
                    }
                    public Builder setMiniAppNameBytes(
                            ByteString value) {
                        copyOnWrite();
                        instance.setMiniAppNameBytes(value);
                        return this;
                    }

                    @java.lang.Override
                    public java.lang.String getMiniAppPath() {
                        return instance.getMiniAppPath();
                    }
                    @java.lang.Override
                    public ByteString
                            getMiniAppPathBytes() {
                        return instance.getMiniAppPathBytes();
                    }
                    public Builder setMiniAppPath(
                            java.lang.String value) {
                        copyOnWrite();
                        instance.setMiniAppPath(value);
                        return this;
                    }
                    public Builder clearMiniAppPath() {
                        copyOnWrite();
                        instance.clearMiniAppPath();
                        return this;
                    }
                    public Builder setMiniAppPathBytes(
                            ByteString value) {
                        copyOnWrite();
                        instance.setMiniAppPathBytes(value);
                        return this;
                    }

                    @java.lang.Override
                    public java.lang.String getAppPermission() {
                        return instance.getAppPermission();
                    }
                    @java.lang.Override
                    public ByteString
                            getAppPermissionBytes() {
                        return instance.getAppPermissionBytes();
                    }
                    public Builder setAppPermission(
                            java.lang.String value) {
                        copyOnWrite();
                        instance.setAppPermission(value);
                        return this;
                    }
                    public Builder clearAppPermission() {
                        copyOnWrite();
                        instance.clearAppPermission();
                        return this;
                    }
                    public Builder setAppPermissionBytes(
                            ByteString value) {
                        copyOnWrite();
                        instance.setAppPermissionBytes(value);
                        return this;
                    }

                    @java.lang.Override
                    public java.lang.String getAppPrivacy() {
                        return instance.getAppPrivacy();
                    }
                    @java.lang.Override
                    public ByteString
                            getAppPrivacyBytes() {
                        return instance.getAppPrivacyBytes();
                    }
                    public Builder setAppPrivacy(
                            java.lang.String value) {
                        copyOnWrite();
                        instance.setAppPrivacy(value);
                        return this;
                    }
                    public Builder clearAppPrivacy() {
                        copyOnWrite();
                        instance.clearAppPrivacy();
                        return this;
                    }
                    public Builder setAppPrivacyBytes(
                            ByteString value) {
                        copyOnWrite();
                        instance.setAppPrivacyBytes(value);
                        return this;
                    }

                    @java.lang.Override
                    public long getAppSize() {
                        return instance.getAppSize();
                    }
                    public Builder setAppSize(long value) {
                        copyOnWrite();
                        instance.setAppSize(value);
                        return this;
                    }
                    public Builder clearAppSize() {
                        copyOnWrite();
                        instance.clearAppSize();
                        return this;
                    }

                    @java.lang.Override
                    public java.lang.String getAppVersion() {
                        return instance.getAppVersion();
                    }
                    @java.lang.Override
                    public ByteString
                            getAppVersionBytes() {
                        return instance.getAppVersionBytes();
                    }
                    public Builder setAppVersion(
                            java.lang.String value) {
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
                            ByteString value) {
                        copyOnWrite();
                        instance.setAppVersionBytes(value);
                        return this;
                    }

                    @java.lang.Override
                    public java.lang.String getDeveloper() {
                        return instance.getDeveloper();
                    }
                    @java.lang.Override
                    public ByteString
                            getDeveloperBytes() {
                        return instance.getDeveloperBytes();
                    }
                    public Builder setDeveloper(
                            java.lang.String value) {
                        copyOnWrite();
                        instance.setDeveloper(value);
                        return this;
                    }
                    public Builder clearDeveloper() {
                        copyOnWrite();
                        instance.clearDeveloper();
                        return this;
                    }
                    public Builder setDeveloperBytes(
                            ByteString value) {
                        copyOnWrite();
                        instance.setDeveloperBytes(value);
                        return this;
                    }

                    @java.lang.Override
                    public java.lang.String getIntroduction() {
                        return instance.getIntroduction();
                    }
                    @java.lang.Override
                    public ByteString
                            getIntroductionBytes() {
                        return instance.getIntroductionBytes();
                    }
                    public Builder setIntroduction(
                            java.lang.String value) {
                        copyOnWrite();
                        instance.setIntroduction(value);
                        return this;
                    }
                    public Builder clearIntroduction() {
                        copyOnWrite();
                        instance.clearIntroduction();
                        return this;
                    }
                    public Builder setIntroductionBytes(
                            ByteString value) {
                        copyOnWrite();
                        instance.setIntroductionBytes(value);
                        return this;
                    }

                    @java.lang.Override
                    public java.lang.String getLnurl() {
                        return instance.getLnurl();
                    }
                    @java.lang.Override
                    public ByteString
                            getLnurlBytes() {
                        return instance.getLnurlBytes();
                    }
                    public Builder setLnurl(
                            java.lang.String value) {
                        copyOnWrite();
                        instance.setLnurl(value);
                        return this;
                    }
                    public Builder clearLnurl() {
                        copyOnWrite();
                        instance.clearLnurl();
                        return this;
                    }
                    public Builder setLnurlBytes(
                            ByteString value) {
                        copyOnWrite();
                        instance.setLnurlBytes(value);
                        return this;
                    }

                    @java.lang.Override
                    public java.lang.String getDeeplinkButton() {
                        return instance.getDeeplinkButton();
                    }
                    @java.lang.Override
                    public ByteString
                            getDeeplinkButtonBytes() {
                        return instance.getDeeplinkButtonBytes();
                    }
                    public Builder setDeeplinkButton(
                            java.lang.String value) {
                        copyOnWrite();
                        instance.setDeeplinkButton(value);
                        return this;
                    }
                    public Builder clearDeeplinkButton() {
                        copyOnWrite();
                        instance.clearDeeplinkButton();
                        return this;
                    }
                    public Builder setDeeplinkButtonBytes(
                            ByteString value) {
                        copyOnWrite();
                        instance.setDeeplinkButtonBytes(value);
                        return this;
                    }

                }

            }

        }

    }

}
