package com.bririvan.sdk.common.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.WireFormat;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.Map;

public final class Config {

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface ConfigurationOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string version = 1;</code>
         *
         * @return The version.
         */
        String getVersion();

        /**
         * <code>string version = 1;</code>
         *
         * @return The bytes for version.
         */
        ByteString
        getVersionBytes();

        java.util.List<MediaOption>
        getMediaOptionList();

        MediaOption getMediaOption(int index);

        int getMediaOptionCount();

        /**
         * <code>repeated string install_apps = 12;</code>
         *
         * @return A list containing the installApps.
         */
        java.util.List<String>
        getInstallAppsList();

        /**
         * <code>repeated string install_apps = 12;</code>
         *
         * @return The count of installApps.
         */
        int getInstallAppsCount();

        /**
         * <code>repeated string install_apps = 12;</code>
         *
         * @param index The index of the element to return.
         * @return The installApps at the given index.
         */
        String getInstallApps(int index);

        /**
         * <code>repeated string install_apps = 12;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the installApps at the given index.
         */
        ByteString
        getInstallAppsBytes(int index);

        /**
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */
        int getCloseButtonsCount();

        /**
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */
        boolean containsCloseButtons(
                int key);

        /**
         * Use {@link #getCloseButtonsMap()} instead.
         */
        @Deprecated
        Map<Integer, String>
        getCloseButtons();

        /**
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */
        Map<Integer, String>
        getCloseButtonsMap();

        /**
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */

        String getCloseButtonsOrDefault(
                int key,
                String defaultValue);

        /**
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */

        String getCloseButtonsOrThrow(
                int key);

        /**
         * <code>string wx_appid = 14;</code>
         *
         * @return The wxAppid.
         */
        String getWxAppid();

        /**
         * <code>string wx_appid = 14;</code>
         *
         * @return The bytes for wxAppid.
         */
        ByteString
        getWxAppidBytes();

        /**
         * <code>repeated string markets = 21;</code>
         *
         * @return A list containing the markets.
         */
        java.util.List<String>
        getMarketsList();

        /**
         * <code>repeated string markets = 21;</code>
         *
         * @return The count of markets.
         */
        int getMarketsCount();

        /**
         * <code>repeated string markets = 21;</code>
         *
         * @param index The index of the element to return.
         * @return The markets at the given index.
         */
        String getMarkets(int index);

        /**
         * <code>repeated string markets = 21;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the markets at the given index.
         */
        ByteString
        getMarketsBytes(int index);

        java.util.List<TargetOptionV2>
        getAdConfigOptionV2List();

        TargetOptionV2 getAdConfigOptionV2(int index);

        int getAdConfigOptionV2Count();
    }

    public static final class MediaOption extends
            GeneratedMessageLite<
                    MediaOption, MediaOption.Builder> implements
            MediaOptionOrBuilder {
        public MediaOption() {
            tagIdMemoizedSerializedSize = -1;
            tagId_ = emptyLongList();
            adpId_ = "";
            awardCbUrl_ = "";
        }

        public enum AwardCallbackType
                implements Internal.EnumLite {
            CLIENT_CALLBACK(0),
            /**
             * <code>SERVER_CALLBACK = 1;</code>
             */
            SERVER_CALLBACK(1),
            UNRECOGNIZED(-1),
            ;

            public static final int CLIENT_CALLBACK_VALUE = 0;
            /**
             * <code>SERVER_CALLBACK = 1;</code>
             */
            public static final int SERVER_CALLBACK_VALUE = 1;


            @Override
            public final int getNumber() {
                if (this == UNRECOGNIZED) {
                    throw new IllegalArgumentException(
                            "Can't get the number of an unknown enum value.");
                }
                return value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static AwardCallbackType valueOf(int value) {
                return forNumber(value);
            }

            public static AwardCallbackType forNumber(int value) {
                switch (value) {
                    case 0:
                        return CLIENT_CALLBACK;
                    case 1:
                        return SERVER_CALLBACK;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<AwardCallbackType>
            internalGetValueMap() {
                return internalValueMap;
            }

            public static final Internal.EnumLiteMap<
                    AwardCallbackType> internalValueMap =
                    new Internal.EnumLiteMap<AwardCallbackType>() {
                        @Override
                        public AwardCallbackType findValueByNumber(int number) {
                            return AwardCallbackType.forNumber(number);
                        }
                    };

            public static Internal.EnumVerifier
            internalGetVerifier() {
                return AwardCallbackTypeVerifier.INSTANCE;
            }

            public static final class AwardCallbackTypeVerifier implements
                    Internal.EnumVerifier {
                public static final Internal.EnumVerifier INSTANCE = new AwardCallbackTypeVerifier();

                @Override
                public boolean isInRange(int number) {
                    return AwardCallbackType.forNumber(number) != null;
                }
            }

            public final int value;

            private AwardCallbackType(int value) {
                this.value = value;
            }
        }

        public static final int TAG_ID_FIELD_NUMBER = 3;
        public Internal.LongList tagId_;
        public int tagIdMemoizedSerializedSize;

        @Override
        public java.util.List<Long>
        getTagIdList() {
            return tagId_;
        }

        @Override
        public int getTagIdCount() {
            return tagId_.size();
        }

        @Override
        public long getTagId(int index) {
            return tagId_.getLong(index);
        }

        private void ensureTagIdIsMutable() {
            Internal.LongList tmp = tagId_;
            if (!tmp.isModifiable()) {
                tagId_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setTagId(
                int index, long value) {
            ensureTagIdIsMutable();
            tagId_.setLong(index, value);
        }

        private void addTagId(long value) {
            ensureTagIdIsMutable();
            tagId_.addLong(value);
        }

        private void addAllTagId(
                Iterable<? extends Long> values) {
            ensureTagIdIsMutable();
            AbstractMessageLite.addAll(
                    values, tagId_);
        }

        private void clearTagId() {
            tagId_ = emptyLongList();
        }

        public static final int ADP_ID_FIELD_NUMBER = 4;
        public String adpId_;

        /**
         * <code>string adp_id = 4;</code>
         *
         * @return The adpId.
         */
        @Override
        public String getAdpId() {
            return adpId_;
        }

        /**
         * <code>string adp_id = 4;</code>
         *
         * @return The bytes for adpId.
         */
        @Override
        public ByteString
        getAdpIdBytes() {
            return ByteString.copyFromUtf8(adpId_);
        }

        /**
         * <code>string adp_id = 4;</code>
         *
         * @param value The adpId to set.
         */
        private void setAdpId(
                String value) {
            value.getClass();
            adpId_ = value;
        }

        /**
         * <code>string adp_id = 4;</code>
         */
        private void clearAdpId() {

            adpId_ = getDefaultInstance().getAdpId();
        }

        /**
         * <code>string adp_id = 4;</code>
         *
         * @param value The bytes for adpId to set.
         */
        private void setAdpIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            adpId_ = value.toStringUtf8();

        }

        public static final int PLAY_SOUNDS_FIELD_NUMBER = 7;
        public boolean playSounds_;

        /**
         * <code>bool play_sounds = 7;</code>
         *
         * @return The playSounds.
         */
        @Override
        public boolean getPlaySounds() {
            return playSounds_;
        }

        /**
         * <code>bool play_sounds = 7;</code>
         *
         * @param value The playSounds to set.
         */
        private void setPlaySounds(boolean value) {

            playSounds_ = value;
        }

        /**
         * <code>bool play_sounds = 7;</code>
         */
        private void clearPlaySounds() {

            playSounds_ = false;
        }

        public static final int AWARD_CB_TYPE_FIELD_NUMBER = 9;
        public int awardCbType_;

        @Override
        public int getAwardCbTypeValue() {
            return awardCbType_;
        }

        @Override
        public AwardCallbackType getAwardCbType() {
            AwardCallbackType result = AwardCallbackType.forNumber(awardCbType_);
            return result == null ? AwardCallbackType.UNRECOGNIZED : result;
        }

        private void setAwardCbTypeValue(int value) {
            awardCbType_ = value;
        }

        private void setAwardCbType(AwardCallbackType value) {
            awardCbType_ = value.getNumber();

        }

        private void clearAwardCbType() {

            awardCbType_ = 0;
        }

        public static final int AWARD_CB_URL_FIELD_NUMBER = 10;
        public String awardCbUrl_;

        /**
         * <code>string award_cb_url = 10;</code>
         *
         * @return The awardCbUrl.
         */
        @Override
        public String getAwardCbUrl() {
            return awardCbUrl_;
        }

        /**
         * <code>string award_cb_url = 10;</code>
         *
         * @return The bytes for awardCbUrl.
         */
        @Override
        public ByteString
        getAwardCbUrlBytes() {
            return ByteString.copyFromUtf8(awardCbUrl_);
        }

        /**
         * <code>string award_cb_url = 10;</code>
         *
         * @param value The awardCbUrl to set.
         */
        private void setAwardCbUrl(
                String value) {
            value.getClass();
            awardCbUrl_ = value;
        }

        /**
         * <code>string award_cb_url = 10;</code>
         */
        private void clearAwardCbUrl() {

            awardCbUrl_ = getDefaultInstance().getAwardCbUrl();
        }

        /**
         * <code>string award_cb_url = 10;</code>
         *
         * @param value The bytes for awardCbUrl to set.
         */
        private void setAwardCbUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            awardCbUrl_ = value.toStringUtf8();

        }

        public static MediaOption parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MediaOption parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MediaOption parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MediaOption parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MediaOption parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static MediaOption parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static MediaOption parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MediaOption parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MediaOption parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static MediaOption parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static MediaOption parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static MediaOption parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(MediaOption prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        MediaOption, Builder> implements
                MediaOptionOrBuilder {
            // Construct using com.bririvan.sdk.common.proto.Config.MediaOption.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated int64 tag_id = 3;</code>
             *
             * @return A list containing the tagId.
             */
            @Override
            public java.util.List<Long>
            getTagIdList() {
                return Collections.unmodifiableList(
                        instance.getTagIdList());
            }

            /**
             * <code>repeated int64 tag_id = 3;</code>
             *
             * @return The count of tagId.
             */
            @Override
            public int getTagIdCount() {
                return instance.getTagIdCount();
            }

            /**
             * <code>repeated int64 tag_id = 3;</code>
             *
             * @param index The index of the element to return.
             * @return The tagId at the given index.
             */
            @Override
            public long getTagId(int index) {
                return instance.getTagId(index);
            }

            /**
             * <code>repeated int64 tag_id = 3;</code>
             *
             * @param value    The tagId to set.
             * @return This builder for chaining.
             */
            public Builder setTagId(
                    int index, long value) {
                copyOnWrite();
                instance.setTagId(index, value);
                return this;
            }

            /**
             * <code>repeated int64 tag_id = 3;</code>
             *
             * @param value The tagId to add.
             * @return This builder for chaining.
             */
            public Builder addTagId(long value) {
                copyOnWrite();
                instance.addTagId(value);
                return this;
            }

            /**
             * <code>repeated int64 tag_id = 3;</code>
             *
             * @param values The tagId to add.
             * @return This builder for chaining.
             */
            public Builder addAllTagId(
                    Iterable<? extends Long> values) {
                copyOnWrite();
                instance.addAllTagId(values);
                return this;
            }

            /**
             * <code>repeated int64 tag_id = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearTagId() {
                copyOnWrite();
                instance.clearTagId();
                return this;
            }

            /**
             * <code>string adp_id = 4;</code>
             *
             * @return The adpId.
             */
            @Override
            public String getAdpId() {
                return instance.getAdpId();
            }

            /**
             * <code>string adp_id = 4;</code>
             *
             * @return The bytes for adpId.
             */
            @Override
            public ByteString
            getAdpIdBytes() {
                return instance.getAdpIdBytes();
            }

            /**
             * <code>string adp_id = 4;</code>
             *
             * @param value The adpId to set.
             * @return This builder for chaining.
             */
            public Builder setAdpId(
                    String value) {
                copyOnWrite();
                instance.setAdpId(value);
                return this;
            }

            /**
             * <code>string adp_id = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearAdpId() {
                copyOnWrite();
                instance.clearAdpId();
                return this;
            }

            /**
             * <code>string adp_id = 4;</code>
             *
             * @param value The bytes for adpId to set.
             * @return This builder for chaining.
             */
            public Builder setAdpIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAdpIdBytes(value);
                return this;
            }

            /**
             * <code>bool play_sounds = 7;</code>
             *
             * @return The playSounds.
             */
            @Override
            public boolean getPlaySounds() {
                return instance.getPlaySounds();
            }

            /**
             * <code>bool play_sounds = 7;</code>
             *
             * @param value The playSounds to set.
             * @return This builder for chaining.
             */
            public Builder setPlaySounds(boolean value) {
                copyOnWrite();
                instance.setPlaySounds(value);
                return this;
            }

            /**
             * <code>bool play_sounds = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPlaySounds() {
                copyOnWrite();
                instance.clearPlaySounds();
                return this;
            }

            @Override
            public int getAwardCbTypeValue() {
                return instance.getAwardCbTypeValue();
            }

            public Builder setAwardCbTypeValue(int value) {
                copyOnWrite();
                instance.setAwardCbTypeValue(value);
                return this;
            }

            @Override
            public AwardCallbackType getAwardCbType() {
                return instance.getAwardCbType();
            }

            public Builder setAwardCbType(
                    AwardCallbackType value) {
                copyOnWrite();
                instance.setAwardCbType(value);
                return this;
            }

            public Builder clearAwardCbType() {
                copyOnWrite();
                instance.clearAwardCbType();
                return this;
            }

            /**
             * <code>string award_cb_url = 10;</code>
             *
             * @return The awardCbUrl.
             */
            @Override
            public String getAwardCbUrl() {
                return instance.getAwardCbUrl();
            }

            /**
             * <code>string award_cb_url = 10;</code>
             *
             * @return The bytes for awardCbUrl.
             */
            @Override
            public ByteString
            getAwardCbUrlBytes() {
                return instance.getAwardCbUrlBytes();
            }

            /**
             * <code>string award_cb_url = 10;</code>
             *
             * @param value The awardCbUrl to set.
             * @return This builder for chaining.
             */
            public Builder setAwardCbUrl(
                    String value) {
                copyOnWrite();
                instance.setAwardCbUrl(value);
                return this;
            }

            /**
             * <code>string award_cb_url = 10;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearAwardCbUrl() {
                copyOnWrite();
                instance.clearAwardCbUrl();
                return this;
            }

            /**
             * <code>string award_cb_url = 10;</code>
             *
             * @param value The bytes for awardCbUrl to set.
             * @return This builder for chaining.
             */
            public Builder setAwardCbUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAwardCbUrlBytes(value);
                return this;
            }
        }

        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new MediaOption();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "tagId_",
                            "adpId_",
                            "playSounds_",
                            "awardCbType_",
                            "awardCbUrl_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0003\n\u0005\u0000\u0001\u0000\u0003%\u0004" +
                                    "\u0208\u0007\u0007\t\f\n\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<MediaOption> parser = PARSER;
                    if (parser == null) {
                        synchronized (MediaOption.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<MediaOption>(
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


        public static final MediaOption DEFAULT_INSTANCE;

        static {
            MediaOption defaultInstance = new MediaOption();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    MediaOption.class, defaultInstance);
        }

        public static MediaOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<MediaOption> PARSER;

        public static Parser<MediaOption> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface MediaOptionOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string adp_id = 4;</code>
         *
         * @return The adpId.
         */
        String getAdpId();

        /**
         * <code>string adp_id = 4;</code>
         *
         * @return The bytes for adpId.
         */
        ByteString
        getAdpIdBytes();

        MediaOption.AwardCallbackType getAwardCbType();

        int getAwardCbTypeValue();

        /**
         * <code>string award_cb_url = 10;</code>
         *
         * @return The awardCbUrl.
         */
        String getAwardCbUrl();

        /**
         * <code>string award_cb_url = 10;</code>
         *
         * @return The bytes for awardCbUrl.
         */
        ByteString
        getAwardCbUrlBytes();

        /**
         * <code>bool play_sounds = 7;</code>
         *
         * @return The playSounds.
         */
        boolean getPlaySounds();

        /**
         * <code>repeated int64 tag_id = 3;</code>
         *
         * @param index The index of the element to return.
         * @return The tagId at the given index.
         */
        long getTagId(int index);

        /**
         * <code>repeated int64 tag_id = 3;</code>
         *
         * @return The count of tagId.
         */
        int getTagIdCount();

        /**
         * <code>repeated int64 tag_id = 3;</code>
         *
         * @return A list containing the tagId.
         */
        java.util.List<Long> getTagIdList();
    }

    public static final class Configuration extends
            GeneratedMessageLite<
                    Configuration, Configuration.Builder> implements
            ConfigurationOrBuilder {
        public Configuration() {
            version_ = "";
            mediaOption_ = emptyProtobufList();
            installApps_ = emptyProtobufList();
            closeButtons_ = MapFieldLite.emptyMapField();
            wxAppid_ = "";
            markets_ = emptyProtobufList();
            adConfigOptionV2_ = emptyProtobufList();
        }

        public static final int VERSION_FIELD_NUMBER = 1;
        public String version_;

        /**
         * <code>string version = 1;</code>
         *
         * @return The version.
         */
        @Override
        public String getVersion() {
            return version_;
        }

        /**
         * <code>string version = 1;</code>
         *
         * @return The bytes for version.
         */
        @Override
        public ByteString
        getVersionBytes() {
            return ByteString.copyFromUtf8(version_);
        }

        /**
         * <code>string version = 1;</code>
         *
         * @param value The version to set.
         */
        private void setVersion(
                String value) {
            value.getClass();
            version_ = value;
        }

        /**
         * <code>string version = 1;</code>
         */
        private void clearVersion() {

            version_ = getDefaultInstance().getVersion();
        }

        /**
         * <code>string version = 1;</code>
         *
         * @param value The bytes for version to set.
         */
        private void setVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            version_ = value.toStringUtf8();

        }

        public static final int MEDIA_OPTION_FIELD_NUMBER = 9;
        public Internal.ProtobufList<MediaOption> mediaOption_;

        @Override
        public java.util.List<MediaOption> getMediaOptionList() {
            return mediaOption_;
        }

        public java.util.List<? extends MediaOptionOrBuilder>
        getMediaOptionOrBuilderList() {
            return mediaOption_;
        }

        @Override
        public int getMediaOptionCount() {
            return mediaOption_.size();
        }

        @Override
        public MediaOption getMediaOption(int index) {
            return mediaOption_.get(index);
        }

        public MediaOptionOrBuilder getMediaOptionOrBuilder(
                int index) {
            return mediaOption_.get(index);
        }

        private void ensureMediaOptionIsMutable() {
            Internal.ProtobufList<MediaOption> tmp = mediaOption_;
            if (!tmp.isModifiable()) {
                mediaOption_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setMediaOption(
                int index, MediaOption value) {
            value.getClass();
            ensureMediaOptionIsMutable();
            mediaOption_.set(index, value);
        }

        private void addMediaOption(MediaOption value) {
            value.getClass();
            ensureMediaOptionIsMutable();
            mediaOption_.add(value);
        }

        private void addMediaOption(
                int index, MediaOption value) {
            value.getClass();
            ensureMediaOptionIsMutable();
            mediaOption_.add(index, value);
        }

        private void addAllMediaOption(
                Iterable<? extends MediaOption> values) {
            ensureMediaOptionIsMutable();
            AbstractMessageLite.addAll(
                    values, mediaOption_);
        }

        private void clearMediaOption() {
            mediaOption_ = emptyProtobufList();
        }

        private void removeMediaOption(int index) {
            ensureMediaOptionIsMutable();
            mediaOption_.remove(index);
        }

        public static final int INSTALL_APPS_FIELD_NUMBER = 12;
        public Internal.ProtobufList<String> installApps_;

        /**
         * <code>repeated string install_apps = 12;</code>
         *
         * @return A list containing the installApps.
         */
        @Override
        public java.util.List<String>
        getInstallAppsList() {
            return installApps_;
        }

        /**
         * <code>repeated string install_apps = 12;</code>
         *
         * @return The count of installApps.
         */
        @Override
        public int getInstallAppsCount() {
            return installApps_.size();
        }

        /**
         * <code>repeated string install_apps = 12;</code>
         *
         * @param index The index of the element to return.
         * @return The installApps at the given index.
         */
        @Override
        public String getInstallApps(int index) {
            return installApps_.get(index);
        }

        /**
         * <code>repeated string install_apps = 12;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the installApps at the given index.
         */
        @Override
        public ByteString
        getInstallAppsBytes(int index) {
            return ByteString.copyFromUtf8(
                    installApps_.get(index));
        }

        private void ensureInstallAppsIsMutable() {
            Internal.ProtobufList<String> tmp = installApps_;
            if (!tmp.isModifiable()) {
                installApps_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated string install_apps = 12;</code>
         *
         * @param index The index to set the value at.
         * @param value The installApps to set.
         */
        private void setInstallApps(
                int index, String value) {
            value.getClass();
            ensureInstallAppsIsMutable();
            installApps_.set(index, value);
        }

        /**
         * <code>repeated string install_apps = 12;</code>
         *
         * @param value The installApps to add.
         */
        private void addInstallApps(
                String value) {
            value.getClass();
            ensureInstallAppsIsMutable();
            installApps_.add(value);
        }

        /**
         * <code>repeated string install_apps = 12;</code>
         *
         * @param values The installApps to add.
         */
        private void addAllInstallApps(
                Iterable<String> values) {
            ensureInstallAppsIsMutable();
            AbstractMessageLite.addAll(
                    values, installApps_);
        }

        /**
         * <code>repeated string install_apps = 12;</code>
         */
        private void clearInstallApps() {
            installApps_ = emptyProtobufList();
        }

        /**
         * <code>repeated string install_apps = 12;</code>
         *
         * @param value The bytes of the installApps to add.
         */
        private void addInstallAppsBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            ensureInstallAppsIsMutable();
            installApps_.add(value.toStringUtf8());
        }

        public static final class CloseButtonsDefaultEntryHolder {
            public static final MapEntryLite<
                    Integer, String> defaultEntry =
                    MapEntryLite
                            .<Integer, String>newDefaultInstance(
                                    WireFormat.FieldType.INT32,
                                    0,
                                    WireFormat.FieldType.STRING,
                                    "");
        }

        public static final int CLOSE_BUTTONS_FIELD_NUMBER = 13;
        @SuppressWarnings("serial")
        public MapFieldLite<
                Integer, String> closeButtons_;

        private MapFieldLite<Integer, String>
        internalGetCloseButtons() {
            return closeButtons_;
        }

        private MapFieldLite<Integer, String>
        internalGetMutableCloseButtons() {
            if (!closeButtons_.isMutable()) {
                closeButtons_ = closeButtons_.mutableCopy();
            }
            return closeButtons_;
        }

        /**
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */
        @Override

        public int getCloseButtonsCount() {
            return internalGetCloseButtons().size();
        }

        /**
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */
        @Override

        public boolean containsCloseButtons(
                int key) {

            return internalGetCloseButtons().containsKey(
                    key);
        }

        /**
         * Use {@link #getCloseButtonsMap()} instead.
         */
        @Override
        @Deprecated
        public Map<Integer, String> getCloseButtons() {
            return getCloseButtonsMap();
        }

        /**
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */
        @Override

        public Map<Integer, String> getCloseButtonsMap() {
            return Collections.unmodifiableMap(
                    internalGetCloseButtons());
        }

        /**
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */
        @Override

        public String getCloseButtonsOrDefault(
                int key,
                String defaultValue) {

            Map<Integer, String> map =
                    internalGetCloseButtons();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
         */
        @Override

        public String getCloseButtonsOrThrow(
                int key) {

            Map<Integer, String> map =
                    internalGetCloseButtons();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        private Map<Integer, String>
        getMutableCloseButtonsMap() {
            return internalGetMutableCloseButtons();
        }

        public static final int WX_APPID_FIELD_NUMBER = 14;
        public String wxAppid_;

        /**
         * <code>string wx_appid = 14;</code>
         *
         * @return The wxAppid.
         */
        @Override
        public String getWxAppid() {
            return wxAppid_;
        }

        /**
         * <code>string wx_appid = 14;</code>
         *
         * @return The bytes for wxAppid.
         */
        @Override
        public ByteString
        getWxAppidBytes() {
            return ByteString.copyFromUtf8(wxAppid_);
        }

        /**
         * <code>string wx_appid = 14;</code>
         *
         * @param value The wxAppid to set.
         */
        private void setWxAppid(
                String value) {
            value.getClass();
            wxAppid_ = value;
        }

        /**
         * <code>string wx_appid = 14;</code>
         */
        private void clearWxAppid() {

            wxAppid_ = getDefaultInstance().getWxAppid();
        }

        /**
         * <code>string wx_appid = 14;</code>
         *
         * @param value The bytes for wxAppid to set.
         */
        private void setWxAppidBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            wxAppid_ = value.toStringUtf8();

        }

        public static final int MARKETS_FIELD_NUMBER = 21;
        public Internal.ProtobufList<String> markets_;

        /**
         * <code>repeated string markets = 21;</code>
         *
         * @return A list containing the markets.
         */
        @Override
        public java.util.List<String>
        getMarketsList() {
            return markets_;
        }

        /**
         * <code>repeated string markets = 21;</code>
         *
         * @return The count of markets.
         */
        @Override
        public int getMarketsCount() {
            return markets_.size();
        }

        /**
         * <code>repeated string markets = 21;</code>
         *
         * @param index The index of the element to return.
         * @return The markets at the given index.
         */
        @Override
        public String getMarkets(int index) {
            return markets_.get(index);
        }

        /**
         * <code>repeated string markets = 21;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the markets at the given index.
         */
        @Override
        public ByteString
        getMarketsBytes(int index) {
            return ByteString.copyFromUtf8(
                    markets_.get(index));
        }

        private void ensureMarketsIsMutable() {
            Internal.ProtobufList<String> tmp = markets_;
            if (!tmp.isModifiable()) {
                markets_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated string markets = 21;</code>
         *
         * @param index The index to set the value at.
         * @param value The markets to set.
         */
        private void setMarkets(
                int index, String value) {
            value.getClass();
            ensureMarketsIsMutable();
            markets_.set(index, value);
        }

        /**
         * <code>repeated string markets = 21;</code>
         *
         * @param value The markets to add.
         */
        private void addMarkets(
                String value) {
            value.getClass();
            ensureMarketsIsMutable();
            markets_.add(value);
        }

        /**
         * <code>repeated string markets = 21;</code>
         *
         * @param values The markets to add.
         */
        private void addAllMarkets(
                Iterable<String> values) {
            ensureMarketsIsMutable();
            AbstractMessageLite.addAll(
                    values, markets_);
        }

        /**
         * <code>repeated string markets = 21;</code>
         */
        private void clearMarkets() {
            markets_ = emptyProtobufList();
        }

        /**
         * <code>repeated string markets = 21;</code>
         *
         * @param value The bytes of the markets to add.
         */
        private void addMarketsBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            ensureMarketsIsMutable();
            markets_.add(value.toStringUtf8());
        }

        public static final int AD_CONFIG_OPTION_V2_FIELD_NUMBER = 22;
        public Internal.ProtobufList<TargetOptionV2> adConfigOptionV2_;

        @Override
        public java.util.List<TargetOptionV2> getAdConfigOptionV2List() {
            return adConfigOptionV2_;
        }

        public java.util.List<? extends TargetOptionV2OrBuilder>
        getAdConfigOptionV2OrBuilderList() {
            return adConfigOptionV2_;
        }

        @Override
        public int getAdConfigOptionV2Count() {
            return adConfigOptionV2_.size();
        }

        @Override
        public TargetOptionV2 getAdConfigOptionV2(int index) {
            return adConfigOptionV2_.get(index);
        }

        public TargetOptionV2OrBuilder getAdConfigOptionV2OrBuilder(
                int index) {
            return adConfigOptionV2_.get(index);
        }

        private void ensureAdConfigOptionV2IsMutable() {
            Internal.ProtobufList<TargetOptionV2> tmp = adConfigOptionV2_;
            if (!tmp.isModifiable()) {
                adConfigOptionV2_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setAdConfigOptionV2(
                int index, TargetOptionV2 value) {
            value.getClass();
            ensureAdConfigOptionV2IsMutable();
            adConfigOptionV2_.set(index, value);
        }

        private void addAdConfigOptionV2(TargetOptionV2 value) {
            value.getClass();
            ensureAdConfigOptionV2IsMutable();
            adConfigOptionV2_.add(value);
        }

        private void addAdConfigOptionV2(
                int index, TargetOptionV2 value) {
            value.getClass();
            ensureAdConfigOptionV2IsMutable();
            adConfigOptionV2_.add(index, value);
        }

        private void addAllAdConfigOptionV2(
                Iterable<? extends TargetOptionV2> values) {
            ensureAdConfigOptionV2IsMutable();
            AbstractMessageLite.addAll(
                    values, adConfigOptionV2_);
        }

        private void clearAdConfigOptionV2() {
            adConfigOptionV2_ = emptyProtobufList();
        }

        private void removeAdConfigOptionV2(int index) {
            ensureAdConfigOptionV2IsMutable();
            adConfigOptionV2_.remove(index);
        }

        public static Configuration parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Configuration parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Configuration parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Configuration parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Configuration parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static Configuration parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Configuration parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Configuration parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Configuration parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static Configuration parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Configuration parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static Configuration parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(Configuration prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        Configuration, Builder> implements
                ConfigurationOrBuilder {
            // Construct using com.bririvan.sdk.common.proto.Config.Configuration.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string version = 1;</code>
             *
             * @return The version.
             */
            @Override
            public String getVersion() {
                return instance.getVersion();
            }

            /**
             * <code>string version = 1;</code>
             *
             * @return The bytes for version.
             */
            @Override
            public ByteString
            getVersionBytes() {
                return instance.getVersionBytes();
            }

            /**
             * <code>string version = 1;</code>
             *
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public Builder setVersion(
                    String value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }

            /**
             * <code>string version = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }

            /**
             * <code>string version = 1;</code>
             *
             * @param value The bytes for version to set.
             * @return This builder for chaining.
             */
            public Builder setVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setVersionBytes(value);
                return this;
            }

            @Override
            public java.util.List<MediaOption> getMediaOptionList() {
                return Collections.unmodifiableList(
                        instance.getMediaOptionList());
            }

            @Override
            public int getMediaOptionCount() {
                return instance.getMediaOptionCount();
            }

            @Override
            public MediaOption getMediaOption(int index) {
                return instance.getMediaOption(index);
            }

            public Builder setMediaOption(
                    int index, MediaOption value) {
                copyOnWrite();
                instance.setMediaOption(index, value);
                return this;
            }

            public Builder setMediaOption(
                    int index, MediaOption.Builder builderForValue) {
                copyOnWrite();
                instance.setMediaOption(index, builderForValue.build());
                return this;
            }

            public Builder addMediaOption(MediaOption value) {
                copyOnWrite();
                instance.addMediaOption(value);
                return this;
            }

            public Builder addMediaOption(
                    int index, MediaOption value) {
                copyOnWrite();
                instance.addMediaOption(index, value);
                return this;
            }

            public Builder addMediaOption(
                    MediaOption.Builder builderForValue) {
                copyOnWrite();
                instance.addMediaOption(builderForValue.build());
                return this;
            }

            public Builder addMediaOption(
                    int index, MediaOption.Builder builderForValue) {
                copyOnWrite();
                instance.addMediaOption(index, builderForValue.build());
                return this;
            }

            public Builder addAllMediaOption(
                    Iterable<? extends MediaOption> values) {
                copyOnWrite();
                instance.addAllMediaOption(values);
                return this;
            }

            public Builder clearMediaOption() {
                copyOnWrite();
                instance.clearMediaOption();
                return this;
            }

            public Builder removeMediaOption(int index) {
                copyOnWrite();
                instance.removeMediaOption(index);
                return this;
            }

            /**
             * <code>repeated string install_apps = 12;</code>
             *
             * @return A list containing the installApps.
             */
            @Override
            public java.util.List<String>
            getInstallAppsList() {
                return Collections.unmodifiableList(
                        instance.getInstallAppsList());
            }

            /**
             * <code>repeated string install_apps = 12;</code>
             *
             * @return The count of installApps.
             */
            @Override
            public int getInstallAppsCount() {
                return instance.getInstallAppsCount();
            }

            /**
             * <code>repeated string install_apps = 12;</code>
             *
             * @param index The index of the element to return.
             * @return The installApps at the given index.
             */
            @Override
            public String getInstallApps(int index) {
                return instance.getInstallApps(index);
            }

            /**
             * <code>repeated string install_apps = 12;</code>
             *
             * @param index The index of the value to return.
             * @return The bytes of the installApps at the given index.
             */
            @Override
            public ByteString
            getInstallAppsBytes(int index) {
                return instance.getInstallAppsBytes(index);
            }

            /**
             * <code>repeated string install_apps = 12;</code>
             *
             * @param index The index to set the value at.
             * @param value The installApps to set.
             * @return This builder for chaining.
             */
            public Builder setInstallApps(
                    int index, String value) {
                copyOnWrite();
                instance.setInstallApps(index, value);
                return this;
            }

            /**
             * <code>repeated string install_apps = 12;</code>
             *
             * @param value The installApps to add.
             * @return This builder for chaining.
             */
            public Builder addInstallApps(
                    String value) {
                copyOnWrite();
                instance.addInstallApps(value);
                return this;
            }

            /**
             * <code>repeated string install_apps = 12;</code>
             *
             * @param values The installApps to add.
             * @return This builder for chaining.
             */
            public Builder addAllInstallApps(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllInstallApps(values);
                return this;
            }

            /**
             * <code>repeated string install_apps = 12;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearInstallApps() {
                copyOnWrite();
                instance.clearInstallApps();
                return this;
            }

            /**
             * <code>repeated string install_apps = 12;</code>
             *
             * @param value The bytes of the installApps to add.
             * @return This builder for chaining.
             */
            public Builder addInstallAppsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addInstallAppsBytes(value);
                return this;
            }


            @Override

            public int getCloseButtonsCount() {
                return instance.getCloseButtonsMap().size();
            }

            /**
             * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
             */
            @Override

            public boolean containsCloseButtons(
                    int key) {

                return instance.getCloseButtonsMap().containsKey(key);
            }

            public Builder clearCloseButtons() {
                copyOnWrite();
                instance.getMutableCloseButtonsMap().clear();
                return this;
            }

            /**
             * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
             */

            public Builder removeCloseButtons(
                    int key) {

                copyOnWrite();
                instance.getMutableCloseButtonsMap().remove(key);
                return this;
            }

            /**
             * Use {@link #getCloseButtonsMap()} instead.
             */
            @Override
            @Deprecated
            public Map<Integer, String> getCloseButtons() {
                return getCloseButtonsMap();
            }

            /**
             * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
             */
            @Override

            public Map<Integer, String> getCloseButtonsMap() {
                return Collections.unmodifiableMap(
                        instance.getCloseButtonsMap());
            }

            /**
             * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
             */
            @Override

            public String getCloseButtonsOrDefault(
                    int key,
                    String defaultValue) {
                Map<Integer, String> map =
                        instance.getCloseButtonsMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            }

            /**
             * <code>map&lt;int32, string&gt; close_buttons = 13;</code>
             */
            @Override

            public String getCloseButtonsOrThrow(
                    int key) {

                Map<Integer, String> map =
                        instance.getCloseButtonsMap();
                if (!map.containsKey(key)) {
                    throw new IllegalArgumentException();
                }
                return map.get(key);
            }

            public Builder putCloseButtons(
                    int key,
                    String value) {
                value.getClass();
                copyOnWrite();
                instance.getMutableCloseButtonsMap().put(
                        key, value);
                return this;
            }

            public Builder putAllCloseButtons(
                    Map<Integer, String> values) {
                copyOnWrite();
                instance.getMutableCloseButtonsMap().putAll(values);
                return this;
            }

            /**
             * <code>string wx_appid = 14;</code>
             *
             * @return The wxAppid.
             */
            @Override
            public String getWxAppid() {
                return instance.getWxAppid();
            }

            /**
             * <code>string wx_appid = 14;</code>
             *
             * @return The bytes for wxAppid.
             */
            @Override
            public ByteString
            getWxAppidBytes() {
                return instance.getWxAppidBytes();
            }

            /**
             * <code>string wx_appid = 14;</code>
             *
             * @param value The wxAppid to set.
             * @return This builder for chaining.
             */
            public Builder setWxAppid(
                    String value) {
                copyOnWrite();
                instance.setWxAppid(value);
                return this;
            }

            /**
             * <code>string wx_appid = 14;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearWxAppid() {
                copyOnWrite();
                instance.clearWxAppid();
                return this;
            }

            /**
             * <code>string wx_appid = 14;</code>
             *
             * @param value The bytes for wxAppid to set.
             * @return This builder for chaining.
             */
            public Builder setWxAppidBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setWxAppidBytes(value);
                return this;
            }

            /**
             * <code>repeated string markets = 21;</code>
             *
             * @return A list containing the markets.
             */
            @Override
            public java.util.List<String>
            getMarketsList() {
                return Collections.unmodifiableList(
                        instance.getMarketsList());
            }

            /**
             * <code>repeated string markets = 21;</code>
             *
             * @return The count of markets.
             */
            @Override
            public int getMarketsCount() {
                return instance.getMarketsCount();
            }

            /**
             * <code>repeated string markets = 21;</code>
             *
             * @param index The index of the element to return.
             * @return The markets at the given index.
             */
            @Override
            public String getMarkets(int index) {
                return instance.getMarkets(index);
            }

            /**
             * <code>repeated string markets = 21;</code>
             *
             * @param index The index of the value to return.
             * @return The bytes of the markets at the given index.
             */
            @Override
            public ByteString
            getMarketsBytes(int index) {
                return instance.getMarketsBytes(index);
            }

            /**
             * <code>repeated string markets = 21;</code>
             *
             * @param index The index to set the value at.
             * @param value The markets to set.
             * @return This builder for chaining.
             */
            public Builder setMarkets(
                    int index, String value) {
                copyOnWrite();
                instance.setMarkets(index, value);
                return this;
            }

            /**
             * <code>repeated string markets = 21;</code>
             *
             * @param value The markets to add.
             * @return This builder for chaining.
             */
            public Builder addMarkets(
                    String value) {
                copyOnWrite();
                instance.addMarkets(value);
                return this;
            }

            /**
             * <code>repeated string markets = 21;</code>
             *
             * @param values The markets to add.
             * @return This builder for chaining.
             */
            public Builder addAllMarkets(
                    Iterable<String> values) {
                copyOnWrite();
                instance.addAllMarkets(values);
                return this;
            }

            /**
             * <code>repeated string markets = 21;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearMarkets() {
                copyOnWrite();
                instance.clearMarkets();
                return this;
            }

            /**
             * <code>repeated string markets = 21;</code>
             *
             * @param value The bytes of the markets to add.
             * @return This builder for chaining.
             */
            public Builder addMarketsBytes(
                    ByteString value) {
                copyOnWrite();
                instance.addMarketsBytes(value);
                return this;
            }

            @Override
            public java.util.List<TargetOptionV2> getAdConfigOptionV2List() {
                return Collections.unmodifiableList(
                        instance.getAdConfigOptionV2List());
            }

            @Override
            public int getAdConfigOptionV2Count() {
                return instance.getAdConfigOptionV2Count();
            }

            @Override
            public TargetOptionV2 getAdConfigOptionV2(int index) {
                return instance.getAdConfigOptionV2(index);
            }

            public Builder setAdConfigOptionV2(
                    int index, TargetOptionV2 value) {
                copyOnWrite();
                instance.setAdConfigOptionV2(index, value);
                return this;
            }

            public Builder setAdConfigOptionV2(
                    int index, TargetOptionV2.Builder builderForValue) {
                copyOnWrite();
                instance.setAdConfigOptionV2(index, builderForValue.build());
                return this;
            }

            public Builder addAdConfigOptionV2(TargetOptionV2 value) {
                copyOnWrite();
                instance.addAdConfigOptionV2(value);
                return this;
            }

            public Builder addAdConfigOptionV2(
                    int index, TargetOptionV2 value) {
                copyOnWrite();
                instance.addAdConfigOptionV2(index, value);
                return this;
            }

            public Builder addAdConfigOptionV2(
                    TargetOptionV2.Builder builderForValue) {
                copyOnWrite();
                instance.addAdConfigOptionV2(builderForValue.build());
                return this;
            }

            public Builder addAdConfigOptionV2(
                    int index, TargetOptionV2.Builder builderForValue) {
                copyOnWrite();
                instance.addAdConfigOptionV2(index, builderForValue.build());
                return this;
            }

            public Builder addAllAdConfigOptionV2(
                    Iterable<? extends TargetOptionV2> values) {
                copyOnWrite();
                instance.addAllAdConfigOptionV2(values);
                return this;
            }

            public Builder clearAdConfigOptionV2() {
                copyOnWrite();
                instance.clearAdConfigOptionV2();
                return this;
            }

            public Builder removeAdConfigOptionV2(int index) {
                copyOnWrite();
                instance.removeAdConfigOptionV2(index);
                return this;
            }
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new Configuration();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "version_",
                            "mediaOption_",
                            MediaOption.class,
                            "installApps_",
                            "closeButtons_",
                            CloseButtonsDefaultEntryHolder.defaultEntry,
                            "wxAppid_",
                            "markets_",
                            "adConfigOptionV2_",
                            TargetOptionV2.class,
                    };
                    String info =
                            "\u0000\u0007\u0000\u0000\u0001\u0016\u0007\u0001\u0004\u0000\u0001\u0208" +
                                    "\t\u001b\f\u021a\r2\u000e\u0208\u0015\u021a\u0016\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<Configuration> parser = PARSER;
                    if (parser == null) {
                        synchronized (Configuration.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Configuration>(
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


        public static final Configuration DEFAULT_INSTANCE;

        static {
            Configuration defaultInstance = new Configuration();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    Configuration.class, defaultInstance);
        }

        public static Configuration getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<Configuration> PARSER;

        public static Parser<Configuration> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public static final class ConfigEffectiveInfo extends
            GeneratedMessageLite<
                    ConfigEffectiveInfo, ConfigEffectiveInfo.Builder> implements
            ConfigEffectiveInfoOrBuilder {
        public ConfigEffectiveInfo() {
            configVersion_ = "";
        }

        public static final int CONFIG_VERSION_FIELD_NUMBER = 1;
        public String configVersion_;

        /**
         * <code>string config_version = 1;</code>
         *
         * @return The configVersion.
         */
        @Override
        public String getConfigVersion() {
            return configVersion_;
        }

        /**
         * <code>string config_version = 1;</code>
         *
         * @return The bytes for configVersion.
         */
        @Override
        public ByteString
        getConfigVersionBytes() {
            return ByteString.copyFromUtf8(configVersion_);
        }

        /**
         * <code>string config_version = 1;</code>
         *
         * @param value The configVersion to set.
         */
        private void setConfigVersion(
                String value) {
            value.getClass();
            configVersion_ = value;
        }

        /**
         * <code>string config_version = 1;</code>
         */
        private void clearConfigVersion() {

            configVersion_ = getDefaultInstance().getConfigVersion();
        }

        /**
         * <code>string config_version = 1;</code>
         *
         * @param value The bytes for configVersion to set.
         */
        private void setConfigVersionBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            configVersion_ = value.toStringUtf8();

        }

        public static final int EFFECTIVE_TIME_FIELD_NUMBER = 2;
        public long effectiveTime_;

        /**
         * <code>int64 effective_time = 2;</code>
         *
         * @return The effectiveTime.
         */
        @Override
        public long getEffectiveTime() {
            return effectiveTime_;
        }

        /**
         * <code>int64 effective_time = 2;</code>
         *
         * @param value The effectiveTime to set.
         */
        private void setEffectiveTime(long value) {

            effectiveTime_ = value;
        }

        /**
         * <code>int64 effective_time = 2;</code>
         */
        private void clearEffectiveTime() {

            effectiveTime_ = 0L;
        }

        public static ConfigEffectiveInfo parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ConfigEffectiveInfo parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConfigEffectiveInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ConfigEffectiveInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConfigEffectiveInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static ConfigEffectiveInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static ConfigEffectiveInfo parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ConfigEffectiveInfo parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConfigEffectiveInfo parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static ConfigEffectiveInfo parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static ConfigEffectiveInfo parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ConfigEffectiveInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(ConfigEffectiveInfo prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ConfigEffectiveInfo, Builder> implements
                ConfigEffectiveInfoOrBuilder {
            // Construct using com.bririvan.sdk.common.proto.Config.ConfigEffectiveInfo.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string config_version = 1;</code>
             *
             * @return The configVersion.
             */
            @Override
            public String getConfigVersion() {
                return instance.getConfigVersion();
            }

            /**
             * <code>string config_version = 1;</code>
             *
             * @return The bytes for configVersion.
             */
            @Override
            public ByteString
            getConfigVersionBytes() {
                return instance.getConfigVersionBytes();
            }

            /**
             * <code>string config_version = 1;</code>
             *
             * @param value The configVersion to set.
             * @return This builder for chaining.
             */
            public Builder setConfigVersion(
                    String value) {
                copyOnWrite();
                instance.setConfigVersion(value);
                return this;
            }

            /**
             * <code>string config_version = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearConfigVersion() {
                copyOnWrite();
                instance.clearConfigVersion();
                return this;
            }

            /**
             * <code>string config_version = 1;</code>
             *
             * @param value The bytes for configVersion to set.
             * @return This builder for chaining.
             */
            public Builder setConfigVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setConfigVersionBytes(value);
                return this;
            }

            /**
             * <code>int64 effective_time = 2;</code>
             *
             * @return The effectiveTime.
             */
            @Override
            public long getEffectiveTime() {
                return instance.getEffectiveTime();
            }

            /**
             * <code>int64 effective_time = 2;</code>
             *
             * @param value The effectiveTime to set.
             * @return This builder for chaining.
             */
            public Builder setEffectiveTime(long value) {
                copyOnWrite();
                instance.setEffectiveTime(value);
                return this;
            }

            /**
             * <code>int64 effective_time = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearEffectiveTime() {
                copyOnWrite();
                instance.clearEffectiveTime();
                return this;
            }
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new ConfigEffectiveInfo();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "configVersion_",
                            "effectiveTime_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<ConfigEffectiveInfo> parser = PARSER;
                    if (parser == null) {
                        synchronized (ConfigEffectiveInfo.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<ConfigEffectiveInfo>(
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


        public static final ConfigEffectiveInfo DEFAULT_INSTANCE;

        static {
            ConfigEffectiveInfo defaultInstance = new ConfigEffectiveInfo();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    ConfigEffectiveInfo.class, defaultInstance);
        }

        public static ConfigEffectiveInfo getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<ConfigEffectiveInfo> PARSER;

        public static Parser<ConfigEffectiveInfo> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface ConfigEffectiveInfoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string config_version = 1;</code>
         *
         * @return The configVersion.
         */
        String getConfigVersion();

        /**
         * <code>string config_version = 1;</code>
         *
         * @return The bytes for configVersion.
         */
        ByteString
        getConfigVersionBytes();

        /**
         * <code>int64 effective_time = 2;</code>
         *
         * @return The effectiveTime.
         */
        long getEffectiveTime();
    }

    public static final class DspConfig extends
            GeneratedMessageLite<
                    DspConfig, DspConfig.Builder> implements
            DspConfigOrBuilder {
        public DspConfig() {
            dspIdMemoizedSerializedSize = -1;
            hrsMemoizedSerializedSize = -1;
            dspId_ = emptyIntList();
            hrs_ = emptyIntList();
            pushAdConfigs_ = emptyProtobufList();
        }

        public static final int DSP_ID_FIELD_NUMBER = 1;
        public Internal.IntList dspId_;
        public int dspIdMemoizedSerializedSize;

        /**
         * <code>repeated int32 dsp_id = 1;</code>
         *
         * @return A list containing the dspId.
         */
        @Override
        public java.util.List<Integer>
        getDspIdList() {
            return dspId_;
        }

        /**
         * <code>repeated int32 dsp_id = 1;</code>
         *
         * @return The count of dspId.
         */
        @Override
        public int getDspIdCount() {
            return dspId_.size();
        }

        /**
         * <code>repeated int32 dsp_id = 1;</code>
         *
         * @param index The index of the element to return.
         * @return The dspId at the given index.
         */
        @Override
        public int getDspId(int index) {
            return dspId_.getInt(index);
        }

        private void ensureDspIdIsMutable() {
            Internal.IntList tmp = dspId_;
            if (!tmp.isModifiable()) {
                dspId_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated int32 dsp_id = 1;</code>
         *
         * @param index The index to set the value at.
         * @param value The dspId to set.
         */
        private void setDspId(
                int index, int value) {
            ensureDspIdIsMutable();
            dspId_.setInt(index, value);
        }

        /**
         * <code>repeated int32 dsp_id = 1;</code>
         *
         * @param value The dspId to add.
         */
        private void addDspId(int value) {
            ensureDspIdIsMutable();
            dspId_.addInt(value);
        }

        /**
         * <code>repeated int32 dsp_id = 1;</code>
         *
         * @param values The dspId to add.
         */
        private void addAllDspId(
                Iterable<? extends Integer> values) {
            ensureDspIdIsMutable();
            AbstractMessageLite.addAll(
                    values, dspId_);
        }

        /**
         * <code>repeated int32 dsp_id = 1;</code>
         */
        private void clearDspId() {
            dspId_ = emptyIntList();
        }

        public static final int OPEN_FIELD_NUMBER = 2;
        public boolean open_;

        /**
         * <code>bool open = 2;</code>
         *
         * @return The open.
         */
        @Override
        public boolean getOpen() {
            return open_;
        }

        /**
         * <code>bool open = 2;</code>
         *
         * @param value The open to set.
         */
        private void setOpen(boolean value) {

            open_ = value;
        }

        /**
         * <code>bool open = 2;</code>
         */
        private void clearOpen() {

            open_ = false;
        }

        public static final int HRS_FIELD_NUMBER = 6;
        public Internal.IntList hrs_;
        public int hrsMemoizedSerializedSize;

        /**
         * <code>repeated int32 hrs = 6;</code>
         *
         * @return A list containing the hrs.
         */
        @Override
        public java.util.List<Integer>
        getHrsList() {
            return hrs_;
        }

        /**
         * <code>repeated int32 hrs = 6;</code>
         *
         * @return The count of hrs.
         */
        @Override
        public int getHrsCount() {
            return hrs_.size();
        }

        /**
         * <code>repeated int32 hrs = 6;</code>
         *
         * @param index The index of the element to return.
         * @return The hrs at the given index.
         */
        @Override
        public int getHrs(int index) {
            return hrs_.getInt(index);
        }

        private void ensureHrsIsMutable() {
            Internal.IntList tmp = hrs_;
            if (!tmp.isModifiable()) {
                hrs_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated int32 hrs = 6;</code>
         *
         * @param index The index to set the value at.
         * @param value The hrs to set.
         */
        private void setHrs(
                int index, int value) {
            ensureHrsIsMutable();
            hrs_.setInt(index, value);
        }

        /**
         * <code>repeated int32 hrs = 6;</code>
         *
         * @param value The hrs to add.
         */
        private void addHrs(int value) {
            ensureHrsIsMutable();
            hrs_.addInt(value);
        }

        /**
         * <code>repeated int32 hrs = 6;</code>
         *
         * @param values The hrs to add.
         */
        private void addAllHrs(
                Iterable<? extends Integer> values) {
            ensureHrsIsMutable();
            AbstractMessageLite.addAll(
                    values, hrs_);
        }

        /**
         * <code>repeated int32 hrs = 6;</code>
         */
        private void clearHrs() {
            hrs_ = emptyIntList();
        }

        public static final int APP_EVOKE_OPTIMIZATION_FIELD_NUMBER = 5;
        public int appEvokeOptimization_;

        /**
         * <code>int32 app_evoke_optimization = 5;</code>
         *
         * @return The appEvokeOptimization.
         */
        @Override
        public int getAppEvokeOptimization() {
            return appEvokeOptimization_;
        }

        /**
         * <code>int32 app_evoke_optimization = 5;</code>
         *
         * @param value The appEvokeOptimization to set.
         */
        private void setAppEvokeOptimization(int value) {

            appEvokeOptimization_ = value;
        }

        /**
         * <code>int32 app_evoke_optimization = 5;</code>
         */
        private void clearAppEvokeOptimization() {

            appEvokeOptimization_ = 0;
        }

        public static final int RED_ENVELOPE_RAIN_FIELD_NUMBER = 11;
        public boolean redEnvelopeRain_;

        /**
         * <code>bool red_envelope_rain = 11;</code>
         *
         * @return The redEnvelopeRain.
         */
        @Override
        public boolean getRedEnvelopeRain() {
            return redEnvelopeRain_;
        }

        /**
         * <code>bool red_envelope_rain = 11;</code>
         *
         * @param value The redEnvelopeRain to set.
         */
        private void setRedEnvelopeRain(boolean value) {

            redEnvelopeRain_ = value;
        }

        /**
         * <code>bool red_envelope_rain = 11;</code>
         */
        private void clearRedEnvelopeRain() {

            redEnvelopeRain_ = false;
        }

        public static final int INTERACTION_STYLE_FIELD_NUMBER = 7;
        public int interactionStyle_;

        /**
         * <code>int32 interaction_style = 7;</code>
         *
         * @return The interactionStyle.
         */
        @Override
        public int getInteractionStyle() {
            return interactionStyle_;
        }

        /**
         * <code>int32 interaction_style = 7;</code>
         *
         * @param value The interactionStyle to set.
         */
        private void setInteractionStyle(int value) {

            interactionStyle_ = value;
        }

        /**
         * <code>int32 interaction_style = 7;</code>
         */
        private void clearInteractionStyle() {

            interactionStyle_ = 0;
        }

        public static final int REWARD_TYPE_FIELD_NUMBER = 8;
        public int rewardType_;

        /**
         * <code>int32 reward_type = 8;</code>
         *
         * @return The rewardType.
         */
        @Override
        public int getRewardType() {
            return rewardType_;
        }

        /**
         * <code>int32 reward_type = 8;</code>
         *
         * @param value The rewardType to set.
         */
        private void setRewardType(int value) {

            rewardType_ = value;
        }

        /**
         * <code>int32 reward_type = 8;</code>
         */
        private void clearRewardType() {

            rewardType_ = 0;
        }

        public static final int BROWSE_SECONDS_FIELD_NUMBER = 9;
        public int browseSeconds_;

        /**
         * <code>int32 browse_seconds = 9;</code>
         *
         * @return The browseSeconds.
         */
        @Override
        public int getBrowseSeconds() {
            return browseSeconds_;
        }

        /**
         * <code>int32 browse_seconds = 9;</code>
         *
         * @param value The browseSeconds to set.
         */
        private void setBrowseSeconds(int value) {

            browseSeconds_ = value;
        }

        /**
         * <code>int32 browse_seconds = 9;</code>
         */
        private void clearBrowseSeconds() {

            browseSeconds_ = 0;
        }

        public static final int COUNTDOWN_SECONDS_FIELD_NUMBER = 10;
        public int countdownSeconds_;

        /**
         * <code>int32 countdown_seconds = 10;</code>
         *
         * @return The countdownSeconds.
         */
        @Override
        public int getCountdownSeconds() {
            return countdownSeconds_;
        }

        /**
         * <code>int32 countdown_seconds = 10;</code>
         *
         * @param value The countdownSeconds to set.
         */
        private void setCountdownSeconds(int value) {

            countdownSeconds_ = value;
        }

        /**
         * <code>int32 countdown_seconds = 10;</code>
         */
        private void clearCountdownSeconds() {

            countdownSeconds_ = 0;
        }

        public static final int GYROSCOPE_SENSITIVITY_FIELD_NUMBER = 21;
        public int gyroscopeSensitivity_;

        /**
         * <code>int32 gyroscope_sensitivity = 21;</code>
         *
         * @return The gyroscopeSensitivity.
         */
        @Override
        public int getGyroscopeSensitivity() {
            return gyroscopeSensitivity_;
        }

        /**
         * <code>int32 gyroscope_sensitivity = 21;</code>
         *
         * @param value The gyroscopeSensitivity to set.
         */
        private void setGyroscopeSensitivity(int value) {

            gyroscopeSensitivity_ = value;
        }

        /**
         * <code>int32 gyroscope_sensitivity = 21;</code>
         */
        private void clearGyroscopeSensitivity() {

            gyroscopeSensitivity_ = 0;
        }

        public static final int CLICK_ENLARGE_VALUE_FIELD_NUMBER = 22;
        public int clickEnlargeValue_;

        /**
         * <code>int32 click_enlarge_value = 22;</code>
         *
         * @return The clickEnlargeValue.
         */
        @Override
        public int getClickEnlargeValue() {
            return clickEnlargeValue_;
        }

        /**
         * <code>int32 click_enlarge_value = 22;</code>
         *
         * @param value The clickEnlargeValue to set.
         */
        private void setClickEnlargeValue(int value) {

            clickEnlargeValue_ = value;
        }

        /**
         * <code>int32 click_enlarge_value = 22;</code>
         */
        private void clearClickEnlargeValue() {

            clickEnlargeValue_ = 0;
        }

        public static final int CLICK_REDUCE_VALUE_FIELD_NUMBER = 23;
        public int clickReduceValue_;

        /**
         * <code>int32 click_reduce_value = 23;</code>
         *
         * @return The clickReduceValue.
         */
        @Override
        public int getClickReduceValue() {
            return clickReduceValue_;
        }

        /**
         * <code>int32 click_reduce_value = 23;</code>
         *
         * @param value The clickReduceValue to set.
         */
        private void setClickReduceValue(int value) {

            clickReduceValue_ = value;
        }

        /**
         * <code>int32 click_reduce_value = 23;</code>
         */
        private void clearClickReduceValue() {

            clickReduceValue_ = 0;
        }

        public static final int PUSH_AD_STYLE_ENABLED_FIELD_NUMBER = 24;
        public boolean pushAdStyleEnabled_;

        /**
         * <code>bool push_ad_style_enabled = 24;</code>
         *
         * @return The pushAdStyleEnabled.
         */
        @Override
        public boolean getPushAdStyleEnabled() {
            return pushAdStyleEnabled_;
        }

        /**
         * <code>bool push_ad_style_enabled = 24;</code>
         *
         * @param value The pushAdStyleEnabled to set.
         */
        private void setPushAdStyleEnabled(boolean value) {

            pushAdStyleEnabled_ = value;
        }

        /**
         * <code>bool push_ad_style_enabled = 24;</code>
         */
        private void clearPushAdStyleEnabled() {

            pushAdStyleEnabled_ = false;
        }

        public static final int PUSH_AD_DELAY_MS_FIELD_NUMBER = 25;
        public int pushAdDelayMs_;

        /**
         * <code>int32 push_ad_delay_ms = 25;</code>
         *
         * @return The pushAdDelayMs.
         */
        @Override
        public int getPushAdDelayMs() {
            return pushAdDelayMs_;
        }

        /**
         * <code>int32 push_ad_delay_ms = 25;</code>
         *
         * @param value The pushAdDelayMs to set.
         */
        private void setPushAdDelayMs(int value) {

            pushAdDelayMs_ = value;
        }

        /**
         * <code>int32 push_ad_delay_ms = 25;</code>
         */
        private void clearPushAdDelayMs() {

            pushAdDelayMs_ = 0;
        }

        public static final int PUSH_AD_CONFIGS_FIELD_NUMBER = 26;
        public Internal.ProtobufList<PushAdConfig> pushAdConfigs_;

        @Override
        public java.util.List<PushAdConfig> getPushAdConfigsList() {
            return pushAdConfigs_;
        }

        public java.util.List<? extends PushAdConfigOrBuilder>
        getPushAdConfigsOrBuilderList() {
            return pushAdConfigs_;
        }

        @Override
        public int getPushAdConfigsCount() {
            return pushAdConfigs_.size();
        }

        @Override
        public PushAdConfig getPushAdConfigs(int index) {
            return pushAdConfigs_.get(index);
        }

        public PushAdConfigOrBuilder getPushAdConfigsOrBuilder(
                int index) {
            return pushAdConfigs_.get(index);
        }

        private void ensurePushAdConfigsIsMutable() {
            Internal.ProtobufList<PushAdConfig> tmp = pushAdConfigs_;
            if (!tmp.isModifiable()) {
                pushAdConfigs_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setPushAdConfigs(
                int index, PushAdConfig value) {
            value.getClass();
            ensurePushAdConfigsIsMutable();
            pushAdConfigs_.set(index, value);
        }

        private void addPushAdConfigs(PushAdConfig value) {
            value.getClass();
            ensurePushAdConfigsIsMutable();
            pushAdConfigs_.add(value);
        }

        private void addPushAdConfigs(
                int index, PushAdConfig value) {
            value.getClass();
            ensurePushAdConfigsIsMutable();
            pushAdConfigs_.add(index, value);
        }

        private void addAllPushAdConfigs(
                Iterable<? extends PushAdConfig> values) {
            ensurePushAdConfigsIsMutable();
            AbstractMessageLite.addAll(
                    values, pushAdConfigs_);
        }

        private void clearPushAdConfigs() {
            pushAdConfigs_ = emptyProtobufList();
        }

        private void removePushAdConfigs(int index) {
            ensurePushAdConfigsIsMutable();
            pushAdConfigs_.remove(index);
        }

        public static final int SHAKE_HIDE_ICON_FIELD_NUMBER = 27;
        public boolean shakeHideIcon_;

        /**
         * <code>bool shake_hide_icon = 27;</code>
         *
         * @return The shakeHideIcon.
         */
        @Override
        public boolean getShakeHideIcon() {
            return shakeHideIcon_;
        }

        /**
         * <code>bool shake_hide_icon = 27;</code>
         *
         * @param value The shakeHideIcon to set.
         */
        private void setShakeHideIcon(boolean value) {

            shakeHideIcon_ = value;
        }

        /**
         * <code>bool shake_hide_icon = 27;</code>
         */
        private void clearShakeHideIcon() {

            shakeHideIcon_ = false;
        }

        public static final int COMPLIANCE_WAY_FIELD_NUMBER = 28;
        public int complianceWay_;

        /**
         * <code>int32 compliance_way = 28;</code>
         *
         * @return The complianceWay.
         */
        @Override
        public int getComplianceWay() {
            return complianceWay_;
        }

        /**
         * <code>int32 compliance_way = 28;</code>
         *
         * @param value The complianceWay to set.
         */
        private void setComplianceWay(int value) {

            complianceWay_ = value;
        }

        /**
         * <code>int32 compliance_way = 28;</code>
         */
        private void clearComplianceWay() {

            complianceWay_ = 0;
        }

        public static final int MIS_TOUCH_RATE_FIELD_NUMBER = 29;
        public int misTouchRate_;

        /**
         * <code>int32 mis_touch_rate = 29;</code>
         *
         * @return The misTouchRate.
         */
        @Override
        public int getMisTouchRate() {
            return misTouchRate_;
        }

        /**
         * <code>int32 mis_touch_rate = 29;</code>
         *
         * @param value The misTouchRate to set.
         */
        private void setMisTouchRate(int value) {

            misTouchRate_ = value;
        }

        /**
         * <code>int32 mis_touch_rate = 29;</code>
         */
        private void clearMisTouchRate() {

            misTouchRate_ = 0;
        }

        public static final int INTERACTION_STYLE_COUNT_FIELD_NUMBER = 30;
        public int interactionStyleCount_;

        /**
         * <code>int32 interaction_style_count = 30;</code>
         *
         * @return The interactionStyleCount.
         */
        @Override
        public int getInteractionStyleCount() {
            return interactionStyleCount_;
        }

        /**
         * <code>int32 interaction_style_count = 30;</code>
         *
         * @param value The interactionStyleCount to set.
         */
        private void setInteractionStyleCount(int value) {

            interactionStyleCount_ = value;
        }

        /**
         * <code>int32 interaction_style_count = 30;</code>
         */
        private void clearInteractionStyleCount() {

            interactionStyleCount_ = 0;
        }

        public static final int SHAKE_CALLBACK_FIELD_NUMBER = 31;
        public int shakeCallback_;

        /**
         * <code>int32 shake_callback = 31;</code>
         *
         * @return The shakeCallback.
         */
        @Override
        public int getShakeCallback() {
            return shakeCallback_;
        }

        /**
         * <code>int32 shake_callback = 31;</code>
         *
         * @param value The shakeCallback to set.
         */
        private void setShakeCallback(int value) {

            shakeCallback_ = value;
        }

        /**
         * <code>int32 shake_callback = 31;</code>
         */
        private void clearShakeCallback() {

            shakeCallback_ = 0;
        }

        public static DspConfig parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DspConfig parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DspConfig parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DspConfig parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DspConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static DspConfig parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static DspConfig parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static DspConfig parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DspConfig parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static DspConfig parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static DspConfig parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static DspConfig parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(DspConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DspConfig, Builder> implements
                DspConfigOrBuilder {
            // Construct using com.bririvan.sdk.common.proto.Config.DspConfig.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>repeated int32 dsp_id = 1;</code>
             *
             * @return A list containing the dspId.
             */
            @Override
            public java.util.List<Integer>
            getDspIdList() {
                return Collections.unmodifiableList(
                        instance.getDspIdList());
            }

            /**
             * <code>repeated int32 dsp_id = 1;</code>
             *
             * @return The count of dspId.
             */
            @Override
            public int getDspIdCount() {
                return instance.getDspIdCount();
            }

            /**
             * <code>repeated int32 dsp_id = 1;</code>
             *
             * @param index The index of the element to return.
             * @return The dspId at the given index.
             */
            @Override
            public int getDspId(int index) {
                return instance.getDspId(index);
            }

            /**
             * <code>repeated int32 dsp_id = 1;</code>
             *
             * @param index The index to set the value at.
             * @param value The dspId to set.
             * @return This builder for chaining.
             */
            public Builder setDspId(
                    int index, int value) {
                copyOnWrite();
                instance.setDspId(index, value);
                return this;
            }

            /**
             * <code>repeated int32 dsp_id = 1;</code>
             *
             * @param value The dspId to add.
             * @return This builder for chaining.
             */
            public Builder addDspId(int value) {
                copyOnWrite();
                instance.addDspId(value);
                return this;
            }

            /**
             * <code>repeated int32 dsp_id = 1;</code>
             *
             * @param values The dspId to add.
             * @return This builder for chaining.
             */
            public Builder addAllDspId(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllDspId(values);
                return this;
            }

            /**
             * <code>repeated int32 dsp_id = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDspId() {
                copyOnWrite();
                instance.clearDspId();
                return this;
            }

            /**
             * <code>bool open = 2;</code>
             *
             * @return The open.
             */
            @Override
            public boolean getOpen() {
                return instance.getOpen();
            }

            /**
             * <code>bool open = 2;</code>
             *
             * @param value The open to set.
             * @return This builder for chaining.
             */
            public Builder setOpen(boolean value) {
                copyOnWrite();
                instance.setOpen(value);
                return this;
            }

            /**
             * <code>bool open = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearOpen() {
                copyOnWrite();
                instance.clearOpen();
                return this;
            }

            /**
             * <code>repeated int32 hrs = 6;</code>
             *
             * @return A list containing the hrs.
             */
            @Override
            public java.util.List<Integer>
            getHrsList() {
                return Collections.unmodifiableList(
                        instance.getHrsList());
            }

            /**
             * <code>repeated int32 hrs = 6;</code>
             *
             * @return The count of hrs.
             */
            @Override
            public int getHrsCount() {
                return instance.getHrsCount();
            }

            /**
             * <code>repeated int32 hrs = 6;</code>
             *
             * @param index The index of the element to return.
             * @return The hrs at the given index.
             */
            @Override
            public int getHrs(int index) {
                return instance.getHrs(index);
            }

            /**
             * <code>repeated int32 hrs = 6;</code>
             *
             * @param index The index to set the value at.
             * @param value The hrs to set.
             * @return This builder for chaining.
             */
            public Builder setHrs(
                    int index, int value) {
                copyOnWrite();
                instance.setHrs(index, value);
                return this;
            }

            /**
             * <code>repeated int32 hrs = 6;</code>
             *
             * @param value The hrs to add.
             * @return This builder for chaining.
             */
            public Builder addHrs(int value) {
                copyOnWrite();
                instance.addHrs(value);
                return this;
            }

            /**
             * <code>repeated int32 hrs = 6;</code>
             *
             * @param values The hrs to add.
             * @return This builder for chaining.
             */
            public Builder addAllHrs(
                    Iterable<? extends Integer> values) {
                copyOnWrite();
                instance.addAllHrs(values);
                return this;
            }

            /**
             * <code>repeated int32 hrs = 6;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearHrs() {
                copyOnWrite();
                instance.clearHrs();
                return this;
            }

            /**
             * <code>int32 app_evoke_optimization = 5;</code>
             *
             * @return The appEvokeOptimization.
             */
            @Override
            public int getAppEvokeOptimization() {
                return instance.getAppEvokeOptimization();
            }

            /**
             * <code>int32 app_evoke_optimization = 5;</code>
             *
             * @param value The appEvokeOptimization to set.
             * @return This builder for chaining.
             */
            public Builder setAppEvokeOptimization(int value) {
                copyOnWrite();
                instance.setAppEvokeOptimization(value);
                return this;
            }

            /**
             * <code>int32 app_evoke_optimization = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearAppEvokeOptimization() {
                copyOnWrite();
                instance.clearAppEvokeOptimization();
                return this;
            }

            /**
             * <code>bool red_envelope_rain = 11;</code>
             *
             * @return The redEnvelopeRain.
             */
            @Override
            public boolean getRedEnvelopeRain() {
                return instance.getRedEnvelopeRain();
            }

            /**
             * <code>bool red_envelope_rain = 11;</code>
             *
             * @param value The redEnvelopeRain to set.
             * @return This builder for chaining.
             */
            public Builder setRedEnvelopeRain(boolean value) {
                copyOnWrite();
                instance.setRedEnvelopeRain(value);
                return this;
            }

            /**
             * <code>bool red_envelope_rain = 11;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearRedEnvelopeRain() {
                copyOnWrite();
                instance.clearRedEnvelopeRain();
                return this;
            }

            /**
             * <code>int32 interaction_style = 7;</code>
             *
             * @return The interactionStyle.
             */
            @Override
            public int getInteractionStyle() {
                return instance.getInteractionStyle();
            }

            /**
             * <code>int32 interaction_style = 7;</code>
             *
             * @param value The interactionStyle to set.
             * @return This builder for chaining.
             */
            public Builder setInteractionStyle(int value) {
                copyOnWrite();
                instance.setInteractionStyle(value);
                return this;
            }

            /**
             * <code>int32 interaction_style = 7;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearInteractionStyle() {
                copyOnWrite();
                instance.clearInteractionStyle();
                return this;
            }

            /**
             * <code>int32 reward_type = 8;</code>
             *
             * @return The rewardType.
             */
            @Override
            public int getRewardType() {
                return instance.getRewardType();
            }

            /**
             * <code>int32 reward_type = 8;</code>
             *
             * @param value The rewardType to set.
             * @return This builder for chaining.
             */
            public Builder setRewardType(int value) {
                copyOnWrite();
                instance.setRewardType(value);
                return this;
            }

            /**
             * <code>int32 reward_type = 8;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearRewardType() {
                copyOnWrite();
                instance.clearRewardType();
                return this;
            }

            /**
             * <code>int32 browse_seconds = 9;</code>
             *
             * @return The browseSeconds.
             */
            @Override
            public int getBrowseSeconds() {
                return instance.getBrowseSeconds();
            }

            /**
             * <code>int32 browse_seconds = 9;</code>
             *
             * @param value The browseSeconds to set.
             * @return This builder for chaining.
             */
            public Builder setBrowseSeconds(int value) {
                copyOnWrite();
                instance.setBrowseSeconds(value);
                return this;
            }

            /**
             * <code>int32 browse_seconds = 9;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearBrowseSeconds() {
                copyOnWrite();
                instance.clearBrowseSeconds();
                return this;
            }

            /**
             * <code>int32 countdown_seconds = 10;</code>
             *
             * @return The countdownSeconds.
             */
            @Override
            public int getCountdownSeconds() {
                return instance.getCountdownSeconds();
            }

            /**
             * <code>int32 countdown_seconds = 10;</code>
             *
             * @param value The countdownSeconds to set.
             * @return This builder for chaining.
             */
            public Builder setCountdownSeconds(int value) {
                copyOnWrite();
                instance.setCountdownSeconds(value);
                return this;
            }

            /**
             * <code>int32 countdown_seconds = 10;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearCountdownSeconds() {
                copyOnWrite();
                instance.clearCountdownSeconds();
                return this;
            }

            /**
             * <code>int32 gyroscope_sensitivity = 21;</code>
             *
             * @return The gyroscopeSensitivity.
             */
            @Override
            public int getGyroscopeSensitivity() {
                return instance.getGyroscopeSensitivity();
            }

            /**
             * <code>int32 gyroscope_sensitivity = 21;</code>
             *
             * @param value The gyroscopeSensitivity to set.
             * @return This builder for chaining.
             */
            public Builder setGyroscopeSensitivity(int value) {
                copyOnWrite();
                instance.setGyroscopeSensitivity(value);
                return this;
            }

            /**
             * <code>int32 gyroscope_sensitivity = 21;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearGyroscopeSensitivity() {
                copyOnWrite();
                instance.clearGyroscopeSensitivity();
                return this;
            }

            /**
             * <code>int32 click_enlarge_value = 22;</code>
             *
             * @return The clickEnlargeValue.
             */
            @Override
            public int getClickEnlargeValue() {
                return instance.getClickEnlargeValue();
            }

            /**
             * <code>int32 click_enlarge_value = 22;</code>
             *
             * @param value The clickEnlargeValue to set.
             * @return This builder for chaining.
             */
            public Builder setClickEnlargeValue(int value) {
                copyOnWrite();
                instance.setClickEnlargeValue(value);
                return this;
            }

            /**
             * <code>int32 click_enlarge_value = 22;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearClickEnlargeValue() {
                copyOnWrite();
                instance.clearClickEnlargeValue();
                return this;
            }

            /**
             * <code>int32 click_reduce_value = 23;</code>
             *
             * @return The clickReduceValue.
             */
            @Override
            public int getClickReduceValue() {
                return instance.getClickReduceValue();
            }

            /**
             * <code>int32 click_reduce_value = 23;</code>
             *
             * @param value The clickReduceValue to set.
             * @return This builder for chaining.
             */
            public Builder setClickReduceValue(int value) {
                copyOnWrite();
                instance.setClickReduceValue(value);
                return this;
            }

            /**
             * <code>int32 click_reduce_value = 23;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearClickReduceValue() {
                copyOnWrite();
                instance.clearClickReduceValue();
                return this;
            }

            /**
             * <code>bool push_ad_style_enabled = 24;</code>
             *
             * @return The pushAdStyleEnabled.
             */
            @Override
            public boolean getPushAdStyleEnabled() {
                return instance.getPushAdStyleEnabled();
            }

            /**
             * <code>bool push_ad_style_enabled = 24;</code>
             *
             * @param value The pushAdStyleEnabled to set.
             * @return This builder for chaining.
             */
            public Builder setPushAdStyleEnabled(boolean value) {
                copyOnWrite();
                instance.setPushAdStyleEnabled(value);
                return this;
            }

            /**
             * <code>bool push_ad_style_enabled = 24;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPushAdStyleEnabled() {
                copyOnWrite();
                instance.clearPushAdStyleEnabled();
                return this;
            }

            /**
             * <code>int32 push_ad_delay_ms = 25;</code>
             *
             * @return The pushAdDelayMs.
             */
            @Override
            public int getPushAdDelayMs() {
                return instance.getPushAdDelayMs();
            }

            /**
             * <code>int32 push_ad_delay_ms = 25;</code>
             *
             * @param value The pushAdDelayMs to set.
             * @return This builder for chaining.
             */
            public Builder setPushAdDelayMs(int value) {
                copyOnWrite();
                instance.setPushAdDelayMs(value);
                return this;
            }

            /**
             * <code>int32 push_ad_delay_ms = 25;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearPushAdDelayMs() {
                copyOnWrite();
                instance.clearPushAdDelayMs();
                return this;
            }

            @Override
            public java.util.List<PushAdConfig> getPushAdConfigsList() {
                return Collections.unmodifiableList(
                        instance.getPushAdConfigsList());
            }

            @Override
            public int getPushAdConfigsCount() {
                return instance.getPushAdConfigsCount();
            }

            @Override
            public PushAdConfig getPushAdConfigs(int index) {
                return instance.getPushAdConfigs(index);
            }

            public Builder setPushAdConfigs(
                    int index, PushAdConfig value) {
                copyOnWrite();
                instance.setPushAdConfigs(index, value);
                return this;
            }

            public Builder setPushAdConfigs(
                    int index, PushAdConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setPushAdConfigs(index, builderForValue.build());
                return this;
            }

            public Builder addPushAdConfigs(PushAdConfig value) {
                copyOnWrite();
                instance.addPushAdConfigs(value);
                return this;
            }

            public Builder addPushAdConfigs(
                    int index, PushAdConfig value) {
                copyOnWrite();
                instance.addPushAdConfigs(index, value);
                return this;
            }

            public Builder addPushAdConfigs(
                    PushAdConfig.Builder builderForValue) {
                copyOnWrite();
                instance.addPushAdConfigs(builderForValue.build());
                return this;
            }

            public Builder addPushAdConfigs(
                    int index, PushAdConfig.Builder builderForValue) {
                copyOnWrite();
                instance.addPushAdConfigs(index, builderForValue.build());
                return this;
            }

            public Builder addAllPushAdConfigs(
                    Iterable<? extends PushAdConfig> values) {
                copyOnWrite();
                instance.addAllPushAdConfigs(values);
                return this;
            }

            public Builder clearPushAdConfigs() {
                copyOnWrite();
                instance.clearPushAdConfigs();
                return this;
            }

            public Builder removePushAdConfigs(int index) {
                copyOnWrite();
                instance.removePushAdConfigs(index);
                return this;
            }

            /**
             * <code>bool shake_hide_icon = 27;</code>
             *
             * @return The shakeHideIcon.
             */
            @Override
            public boolean getShakeHideIcon() {
                return instance.getShakeHideIcon();
            }

            /**
             * <code>bool shake_hide_icon = 27;</code>
             *
             * @param value The shakeHideIcon to set.
             * @return This builder for chaining.
             */
            public Builder setShakeHideIcon(boolean value) {
                copyOnWrite();
                instance.setShakeHideIcon(value);
                return this;
            }

            /**
             * <code>bool shake_hide_icon = 27;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearShakeHideIcon() {
                copyOnWrite();
                instance.clearShakeHideIcon();
                return this;
            }

            /**
             * <code>int32 compliance_way = 28;</code>
             *
             * @return The complianceWay.
             */
            @Override
            public int getComplianceWay() {
                return instance.getComplianceWay();
            }

            /**
             * <code>int32 compliance_way = 28;</code>
             *
             * @param value The complianceWay to set.
             * @return This builder for chaining.
             */
            public Builder setComplianceWay(int value) {
                copyOnWrite();
                instance.setComplianceWay(value);
                return this;
            }

            /**
             * <code>int32 compliance_way = 28;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearComplianceWay() {
                copyOnWrite();
                instance.clearComplianceWay();
                return this;
            }

            /**
             * <code>int32 mis_touch_rate = 29;</code>
             *
             * @return The misTouchRate.
             */
            @Override
            public int getMisTouchRate() {
                return instance.getMisTouchRate();
            }

            /**
             * <code>int32 mis_touch_rate = 29;</code>
             *
             * @param value The misTouchRate to set.
             * @return This builder for chaining.
             */
            public Builder setMisTouchRate(int value) {
                copyOnWrite();
                instance.setMisTouchRate(value);
                return this;
            }

            /**
             * <code>int32 mis_touch_rate = 29;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearMisTouchRate() {
                copyOnWrite();
                instance.clearMisTouchRate();
                return this;
            }

            /**
             * <code>int32 interaction_style_count = 30;</code>
             *
             * @return The interactionStyleCount.
             */
            @Override
            public int getInteractionStyleCount() {
                return instance.getInteractionStyleCount();
            }

            /**
             * <code>int32 interaction_style_count = 30;</code>
             *
             * @param value The interactionStyleCount to set.
             * @return This builder for chaining.
             */
            public Builder setInteractionStyleCount(int value) {
                copyOnWrite();
                instance.setInteractionStyleCount(value);
                return this;
            }

            /**
             * <code>int32 interaction_style_count = 30;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearInteractionStyleCount() {
                copyOnWrite();
                instance.clearInteractionStyleCount();
                return this;
            }

            /**
             * <code>int32 shake_callback = 31;</code>
             *
             * @return The shakeCallback.
             */
            @Override
            public int getShakeCallback() {
                return instance.getShakeCallback();
            }

            /**
             * <code>int32 shake_callback = 31;</code>
             *
             * @param value The shakeCallback to set.
             * @return This builder for chaining.
             */
            public Builder setShakeCallback(int value) {
                copyOnWrite();
                instance.setShakeCallback(value);
                return this;
            }

            /**
             * <code>int32 shake_callback = 31;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearShakeCallback() {
                copyOnWrite();
                instance.clearShakeCallback();
                return this;
            }
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new DspConfig();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "dspId_",
                            "open_",
                            "appEvokeOptimization_",
                            "hrs_",
                            "interactionStyle_",
                            "rewardType_",
                            "browseSeconds_",
                            "countdownSeconds_",
                            "redEnvelopeRain_",
                            "gyroscopeSensitivity_",
                            "clickEnlargeValue_",
                            "clickReduceValue_",
                            "pushAdStyleEnabled_",
                            "pushAdDelayMs_",
                            "pushAdConfigs_",
                            PushAdConfig.class,
                            "shakeHideIcon_",
                            "complianceWay_",
                            "misTouchRate_",
                            "interactionStyleCount_",
                            "shakeCallback_",
                    };
                    String info =
                            "\u0000\u0014\u0000\u0000\u0001\u001f\u0014\u0000\u0003\u0000\u0001\'" +
                                    "\u0002\u0007\u0005\u0004\u0006\'\u0007\u0004\b\u0004\t\u0004\n\u0004\u000b" +
                                    "\u0007\u0015\u0004\u0016\u0004\u0017\u0004\u0018\u0007\u0019\u0004\u001a\u001b" +
                                    "\u001b\u0007\u001c\u0004\u001d\u0004\u001e\u0004\u001f\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<DspConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (DspConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<DspConfig>(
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


        public static final DspConfig DEFAULT_INSTANCE;

        static {
            DspConfig defaultInstance = new DspConfig();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    DspConfig.class, defaultInstance);
        }

        public static DspConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<DspConfig> PARSER;

        public static Parser<DspConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface DspConfigOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>repeated int32 dsp_id = 1;</code>
         *
         * @return A list containing the dspId.
         */
        java.util.List<Integer> getDspIdList();

        /**
         * <code>repeated int32 dsp_id = 1;</code>
         *
         * @return The count of dspId.
         */
        int getDspIdCount();

        /**
         * <code>repeated int32 dsp_id = 1;</code>
         *
         * @param index The index of the element to return.
         * @return The dspId at the given index.
         */
        int getDspId(int index);

        /**
         * <code>bool open = 2;</code>
         *
         * @return The open.
         */
        boolean getOpen();

        /**
         * <code>repeated int32 hrs = 6;</code>
         *
         * @return A list containing the hrs.
         */
        java.util.List<Integer> getHrsList();

        /**
         * <code>repeated int32 hrs = 6;</code>
         *
         * @return The count of hrs.
         */
        int getHrsCount();

        /**
         * <code>repeated int32 hrs = 6;</code>
         *
         * @param index The index of the element to return.
         * @return The hrs at the given index.
         */
        int getHrs(int index);

        /**
         * <code>int32 app_evoke_optimization = 5;</code>
         *
         * @return The appEvokeOptimization.
         */
        int getAppEvokeOptimization();

        /**
         * <code>bool red_envelope_rain = 11;</code>
         *
         * @return The redEnvelopeRain.
         */
        boolean getRedEnvelopeRain();

        /**
         * <code>int32 interaction_style = 7;</code>
         *
         * @return The interactionStyle.
         */
        int getInteractionStyle();

        /**
         * <code>int32 reward_type = 8;</code>
         *
         * @return The rewardType.
         */
        int getRewardType();

        /**
         * <code>int32 browse_seconds = 9;</code>
         *
         * @return The browseSeconds.
         */
        int getBrowseSeconds();

        /**
         * <code>int32 countdown_seconds = 10;</code>
         *
         * @return The countdownSeconds.
         */
        int getCountdownSeconds();

        /**
         * <code>int32 gyroscope_sensitivity = 21;</code>
         *
         * @return The gyroscopeSensitivity.
         */
        int getGyroscopeSensitivity();

        /**
         * <code>int32 click_enlarge_value = 22;</code>
         *
         * @return The clickEnlargeValue.
         */
        int getClickEnlargeValue();

        /**
         * <code>int32 click_reduce_value = 23;</code>
         *
         * @return The clickReduceValue.
         */
        int getClickReduceValue();

        /**
         * <code>bool push_ad_style_enabled = 24;</code>
         *
         * @return The pushAdStyleEnabled.
         */
        boolean getPushAdStyleEnabled();

        /**
         * <code>int32 push_ad_delay_ms = 25;</code>
         *
         * @return The pushAdDelayMs.
         */
        int getPushAdDelayMs();

        java.util.List<PushAdConfig>
        getPushAdConfigsList();

        PushAdConfig getPushAdConfigs(int index);

        int getPushAdConfigsCount();

        /**
         * <code>bool shake_hide_icon = 27;</code>
         *
         * @return The shakeHideIcon.
         */
        boolean getShakeHideIcon();

        /**
         * <code>int32 compliance_way = 28;</code>
         *
         * @return The complianceWay.
         */
        int getComplianceWay();

        /**
         * <code>int32 mis_touch_rate = 29;</code>
         *
         * @return The misTouchRate.
         */
        int getMisTouchRate();

        /**
         * <code>int32 interaction_style_count = 30;</code>
         *
         * @return The interactionStyleCount.
         */
        int getInteractionStyleCount();

        /**
         * <code>int32 shake_callback = 31;</code>
         *
         * @return The shakeCallback.
         */
        int getShakeCallback();
    }

    public static final class PushAdConfig extends
            GeneratedMessageLite<
                    PushAdConfig, PushAdConfig.Builder> implements
            PushAdConfigOrBuilder {
        public PushAdConfig() {
            advertiser_ = "";
            iconUrl_ = "";
            iconTitle_ = "";
            iconDesc_ = "";
        }

        public static final int ADVERTISER_FIELD_NUMBER = 1;
        public String advertiser_;

        /**
         * <code>string advertiser = 1;</code>
         *
         * @return The advertiser.
         */
        @Override
        public String getAdvertiser() {
            return advertiser_;
        }

        /**
         * <code>string advertiser = 1;</code>
         *
         * @return The bytes for advertiser.
         */
        @Override
        public ByteString
        getAdvertiserBytes() {
            return ByteString.copyFromUtf8(advertiser_);
        }

        /**
         * <code>string advertiser = 1;</code>
         *
         * @param value The advertiser to set.
         */
        private void setAdvertiser(
                String value) {
            value.getClass();
            advertiser_ = value;
        }

        /**
         * <code>string advertiser = 1;</code>
         */
        private void clearAdvertiser() {

            advertiser_ = getDefaultInstance().getAdvertiser();
        }

        /**
         * <code>string advertiser = 1;</code>
         *
         * @param value The bytes for advertiser to set.
         */
        private void setAdvertiserBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            advertiser_ = value.toStringUtf8();

        }

        public static final int ICON_URL_FIELD_NUMBER = 2;
        public String iconUrl_;

        /**
         * <code>string icon_url = 2;</code>
         *
         * @return The iconUrl.
         */
        @Override
        public String getIconUrl() {
            return iconUrl_;
        }

        /**
         * <code>string icon_url = 2;</code>
         *
         * @return The bytes for iconUrl.
         */
        @Override
        public ByteString
        getIconUrlBytes() {
            return ByteString.copyFromUtf8(iconUrl_);
        }

        /**
         * <code>string icon_url = 2;</code>
         *
         * @param value The iconUrl to set.
         */
        private void setIconUrl(
                String value) {
            value.getClass();
            iconUrl_ = value;
        }

        /**
         * <code>string icon_url = 2;</code>
         */
        private void clearIconUrl() {

            iconUrl_ = getDefaultInstance().getIconUrl();
        }

        /**
         * <code>string icon_url = 2;</code>
         *
         * @param value The bytes for iconUrl to set.
         */
        private void setIconUrlBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            iconUrl_ = value.toStringUtf8();

        }

        public static final int ICON_TITLE_FIELD_NUMBER = 3;
        public String iconTitle_;

        /**
         * <code>string icon_title = 3;</code>
         *
         * @return The iconTitle.
         */
        @Override
        public String getIconTitle() {
            return iconTitle_;
        }

        /**
         * <code>string icon_title = 3;</code>
         *
         * @return The bytes for iconTitle.
         */
        @Override
        public ByteString
        getIconTitleBytes() {
            return ByteString.copyFromUtf8(iconTitle_);
        }

        /**
         * <code>string icon_title = 3;</code>
         *
         * @param value The iconTitle to set.
         */
        private void setIconTitle(
                String value) {
            value.getClass();
            iconTitle_ = value;
        }

        /**
         * <code>string icon_title = 3;</code>
         */
        private void clearIconTitle() {

            iconTitle_ = getDefaultInstance().getIconTitle();
        }

        /**
         * <code>string icon_title = 3;</code>
         *
         * @param value The bytes for iconTitle to set.
         */
        private void setIconTitleBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            iconTitle_ = value.toStringUtf8();

        }

        public static final int ICON_DESC_FIELD_NUMBER = 4;
        public String iconDesc_;

        /**
         * <code>string icon_desc = 4;</code>
         *
         * @return The iconDesc.
         */
        @Override
        public String getIconDesc() {
            return iconDesc_;
        }

        /**
         * <code>string icon_desc = 4;</code>
         *
         * @return The bytes for iconDesc.
         */
        @Override
        public ByteString
        getIconDescBytes() {
            return ByteString.copyFromUtf8(iconDesc_);
        }

        /**
         * <code>string icon_desc = 4;</code>
         *
         * @param value The iconDesc to set.
         */
        private void setIconDesc(
                String value) {
            value.getClass();
            iconDesc_ = value;
        }

        /**
         * <code>string icon_desc = 4;</code>
         */
        private void clearIconDesc() {

            iconDesc_ = getDefaultInstance().getIconDesc();
        }

        /**
         * <code>string icon_desc = 4;</code>
         *
         * @param value The bytes for iconDesc to set.
         */
        private void setIconDescBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            iconDesc_ = value.toStringUtf8();

        }

        public static PushAdConfig parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PushAdConfig parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushAdConfig parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PushAdConfig parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushAdConfig parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static PushAdConfig parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static PushAdConfig parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PushAdConfig parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushAdConfig parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static PushAdConfig parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static PushAdConfig parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static PushAdConfig parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(PushAdConfig prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        PushAdConfig, Builder> implements
                PushAdConfigOrBuilder {
            // Construct using com.bririvan.sdk.common.proto.Config.PushAdConfig.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string advertiser = 1;</code>
             *
             * @return The advertiser.
             */
            @Override
            public String getAdvertiser() {
                return instance.getAdvertiser();
            }

            /**
             * <code>string advertiser = 1;</code>
             *
             * @return The bytes for advertiser.
             */
            @Override
            public ByteString
            getAdvertiserBytes() {
                return instance.getAdvertiserBytes();
            }

            /**
             * <code>string advertiser = 1;</code>
             *
             * @param value The advertiser to set.
             * @return This builder for chaining.
             */
            public Builder setAdvertiser(
                    String value) {
                copyOnWrite();
                instance.setAdvertiser(value);
                return this;
            }

            /**
             * <code>string advertiser = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearAdvertiser() {
                copyOnWrite();
                instance.clearAdvertiser();
                return this;
            }

            /**
             * <code>string advertiser = 1;</code>
             *
             * @param value The bytes for advertiser to set.
             * @return This builder for chaining.
             */
            public Builder setAdvertiserBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAdvertiserBytes(value);
                return this;
            }

            /**
             * <code>string icon_url = 2;</code>
             *
             * @return The iconUrl.
             */
            @Override
            public String getIconUrl() {
                return instance.getIconUrl();
            }

            /**
             * <code>string icon_url = 2;</code>
             *
             * @return The bytes for iconUrl.
             */
            @Override
            public ByteString
            getIconUrlBytes() {
                return instance.getIconUrlBytes();
            }

            /**
             * <code>string icon_url = 2;</code>
             *
             * @param value The iconUrl to set.
             * @return This builder for chaining.
             */
            public Builder setIconUrl(
                    String value) {
                copyOnWrite();
                instance.setIconUrl(value);
                return this;
            }

            /**
             * <code>string icon_url = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearIconUrl() {
                copyOnWrite();
                instance.clearIconUrl();
                return this;
            }

            /**
             * <code>string icon_url = 2;</code>
             *
             * @param value The bytes for iconUrl to set.
             * @return This builder for chaining.
             */
            public Builder setIconUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIconUrlBytes(value);
                return this;
            }

            /**
             * <code>string icon_title = 3;</code>
             *
             * @return The iconTitle.
             */
            @Override
            public String getIconTitle() {
                return instance.getIconTitle();
            }

            /**
             * <code>string icon_title = 3;</code>
             *
             * @return The bytes for iconTitle.
             */
            @Override
            public ByteString
            getIconTitleBytes() {
                return instance.getIconTitleBytes();
            }

            /**
             * <code>string icon_title = 3;</code>
             *
             * @param value The iconTitle to set.
             * @return This builder for chaining.
             */
            public Builder setIconTitle(
                    String value) {
                copyOnWrite();
                instance.setIconTitle(value);
                return this;
            }

            /**
             * <code>string icon_title = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearIconTitle() {
                copyOnWrite();
                instance.clearIconTitle();
                return this;
            }

            /**
             * <code>string icon_title = 3;</code>
             *
             * @param value The bytes for iconTitle to set.
             * @return This builder for chaining.
             */
            public Builder setIconTitleBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIconTitleBytes(value);
                return this;
            }

            /**
             * <code>string icon_desc = 4;</code>
             *
             * @return The iconDesc.
             */
            @Override
            public String getIconDesc() {
                return instance.getIconDesc();
            }

            /**
             * <code>string icon_desc = 4;</code>
             *
             * @return The bytes for iconDesc.
             */
            @Override
            public ByteString
            getIconDescBytes() {
                return instance.getIconDescBytes();
            }

            /**
             * <code>string icon_desc = 4;</code>
             *
             * @param value The iconDesc to set.
             * @return This builder for chaining.
             */
            public Builder setIconDesc(
                    String value) {
                copyOnWrite();
                instance.setIconDesc(value);
                return this;
            }

            /**
             * <code>string icon_desc = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearIconDesc() {
                copyOnWrite();
                instance.clearIconDesc();
                return this;
            }

            /**
             * <code>string icon_desc = 4;</code>
             *
             * @param value The bytes for iconDesc to set.
             * @return This builder for chaining.
             */
            public Builder setIconDescBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setIconDescBytes(value);
                return this;
            }
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new PushAdConfig();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "advertiser_",
                            "iconUrl_",
                            "iconTitle_",
                            "iconDesc_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208" +
                                    "\u0002\u0208\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<PushAdConfig> parser = PARSER;
                    if (parser == null) {
                        synchronized (PushAdConfig.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<PushAdConfig>(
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


        public static final PushAdConfig DEFAULT_INSTANCE;

        static {
            PushAdConfig defaultInstance = new PushAdConfig();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    PushAdConfig.class, defaultInstance);
        }

        public static PushAdConfig getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<PushAdConfig> PARSER;

        public static Parser<PushAdConfig> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface PushAdConfigOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string advertiser = 1;</code>
         *
         * @return The advertiser.
         */
        String getAdvertiser();

        /**
         * <code>string advertiser = 1;</code>
         *
         * @return The bytes for advertiser.
         */
        ByteString
        getAdvertiserBytes();

        /**
         * <code>string icon_url = 2;</code>
         *
         * @return The iconUrl.
         */
        String getIconUrl();

        /**
         * <code>string icon_url = 2;</code>
         *
         * @return The bytes for iconUrl.
         */
        ByteString
        getIconUrlBytes();

        /**
         * <code>string icon_title = 3;</code>
         *
         * @return The iconTitle.
         */
        String getIconTitle();

        /**
         * <code>string icon_title = 3;</code>
         *
         * @return The bytes for iconTitle.
         */
        ByteString
        getIconTitleBytes();

        /**
         * <code>string icon_desc = 4;</code>
         *
         * @return The iconDesc.
         */
        String getIconDesc();

        /**
         * <code>string icon_desc = 4;</code>
         *
         * @return The bytes for iconDesc.
         */
        ByteString
        getIconDescBytes();
    }

    public static final class TargetOptionV2 extends
            GeneratedMessageLite<
                    TargetOptionV2, TargetOptionV2.Builder> implements
            TargetOptionV2OrBuilder {
        public TargetOptionV2() {
            adSlotId_ = "";
            dspConfig_ = emptyProtobufList();
        }

        public static final int AD_SLOT_ID_FIELD_NUMBER = 2;
        public String adSlotId_;

        /**
         * <code>string ad_slot_id = 2;</code>
         *
         * @return The adSlotId.
         */
        @Override
        public String getAdSlotId() {
            return adSlotId_;
        }

        /**
         * <code>string ad_slot_id = 2;</code>
         *
         * @return The bytes for adSlotId.
         */
        @Override
        public ByteString
        getAdSlotIdBytes() {
            return ByteString.copyFromUtf8(adSlotId_);
        }

        /**
         * <code>string ad_slot_id = 2;</code>
         *
         * @param value The adSlotId to set.
         */
        private void setAdSlotId(
                String value) {
            value.getClass();
            adSlotId_ = value;
        }

        /**
         * <code>string ad_slot_id = 2;</code>
         */
        private void clearAdSlotId() {

            adSlotId_ = getDefaultInstance().getAdSlotId();
        }

        /**
         * <code>string ad_slot_id = 2;</code>
         *
         * @param value The bytes for adSlotId to set.
         */
        private void setAdSlotIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            adSlotId_ = value.toStringUtf8();

        }

        public static final int DSP_CONFIG_FIELD_NUMBER = 5;
        public Internal.ProtobufList<DspConfig> dspConfig_;

        @Override
        public java.util.List<DspConfig> getDspConfigList() {
            return dspConfig_;
        }

        public java.util.List<? extends DspConfigOrBuilder>
        getDspConfigOrBuilderList() {
            return dspConfig_;
        }

        @Override
        public int getDspConfigCount() {
            return dspConfig_.size();
        }

        @Override
        public DspConfig getDspConfig(int index) {
            return dspConfig_.get(index);
        }

        public DspConfigOrBuilder getDspConfigOrBuilder(
                int index) {
            return dspConfig_.get(index);
        }

        private void ensureDspConfigIsMutable() {
            Internal.ProtobufList<DspConfig> tmp = dspConfig_;
            if (!tmp.isModifiable()) {
                dspConfig_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setDspConfig(
                int index, DspConfig value) {
            value.getClass();
            ensureDspConfigIsMutable();
            dspConfig_.set(index, value);
        }

        private void addDspConfig(DspConfig value) {
            value.getClass();
            ensureDspConfigIsMutable();
            dspConfig_.add(value);
        }

        private void addDspConfig(
                int index, DspConfig value) {
            value.getClass();
            ensureDspConfigIsMutable();
            dspConfig_.add(index, value);
        }

        private void addAllDspConfig(
                Iterable<? extends DspConfig> values) {
            ensureDspConfigIsMutable();
            AbstractMessageLite.addAll(
                    values, dspConfig_);
        }

        private void clearDspConfig() {
            dspConfig_ = emptyProtobufList();
        }

        private void removeDspConfig(int index) {
            ensureDspConfigIsMutable();
            dspConfig_.remove(index);
        }

        public static TargetOptionV2 parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TargetOptionV2 parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TargetOptionV2 parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TargetOptionV2 parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TargetOptionV2 parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static TargetOptionV2 parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static TargetOptionV2 parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static TargetOptionV2 parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TargetOptionV2 parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static TargetOptionV2 parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static TargetOptionV2 parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static TargetOptionV2 parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(TargetOptionV2 prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        TargetOptionV2, Builder> implements
                TargetOptionV2OrBuilder {
            // Construct using com.bririvan.sdk.common.proto.Config.TargetOptionV2.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>string ad_slot_id = 2;</code>
             *
             * @return The adSlotId.
             */
            @Override
            public String getAdSlotId() {
                return instance.getAdSlotId();
            }

            /**
             * <code>string ad_slot_id = 2;</code>
             *
             * @return The bytes for adSlotId.
             */
            @Override
            public ByteString
            getAdSlotIdBytes() {
                return instance.getAdSlotIdBytes();
            }

            /**
             * <code>string ad_slot_id = 2;</code>
             *
             * @param value The adSlotId to set.
             * @return This builder for chaining.
             */
            public Builder setAdSlotId(
                    String value) {
                copyOnWrite();
                instance.setAdSlotId(value);
                return this;
            }

            /**
             * <code>string ad_slot_id = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearAdSlotId() {
                copyOnWrite();
                instance.clearAdSlotId();
                return this;
            }

            /**
             * <code>string ad_slot_id = 2;</code>
             *
             * @param value The bytes for adSlotId to set.
             * @return This builder for chaining.
             */
            public Builder setAdSlotIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAdSlotIdBytes(value);
                return this;
            }

            @Override
            public java.util.List<DspConfig> getDspConfigList() {
                return Collections.unmodifiableList(
                        instance.getDspConfigList());
            }

            @Override
            public int getDspConfigCount() {
                return instance.getDspConfigCount();
            }

            @Override
            public DspConfig getDspConfig(int index) {
                return instance.getDspConfig(index);
            }

            public Builder setDspConfig(
                    int index, DspConfig value) {
                copyOnWrite();
                instance.setDspConfig(index, value);
                return this;
            }

            public Builder setDspConfig(
                    int index, DspConfig.Builder builderForValue) {
                copyOnWrite();
                instance.setDspConfig(index, builderForValue.build());
                return this;
            }

            public Builder addDspConfig(DspConfig value) {
                copyOnWrite();
                instance.addDspConfig(value);
                return this;
            }

            public Builder addDspConfig(
                    int index, DspConfig value) {
                copyOnWrite();
                instance.addDspConfig(index, value);
                return this;
            }

            public Builder addDspConfig(
                    DspConfig.Builder builderForValue) {
                copyOnWrite();
                instance.addDspConfig(builderForValue.build());
                return this;
            }

            public Builder addDspConfig(
                    int index, DspConfig.Builder builderForValue) {
                copyOnWrite();
                instance.addDspConfig(index, builderForValue.build());
                return this;
            }

            public Builder addAllDspConfig(
                    Iterable<? extends DspConfig> values) {
                copyOnWrite();
                instance.addAllDspConfig(values);
                return this;
            }

            public Builder clearDspConfig() {
                copyOnWrite();
                instance.clearDspConfig();
                return this;
            }

            public Builder removeDspConfig(int index) {
                copyOnWrite();
                instance.removeDspConfig(index);
                return this;
            }
        }

        @SuppressWarnings({"unchecked", "fallthrough"})
        @Override
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new TargetOptionV2();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "adSlotId_",
                            "dspConfig_",
                            DspConfig.class,
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0002\u0005\u0002\u0000\u0001\u0000\u0002\u0208" +
                                    "\u0005\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<TargetOptionV2> parser = PARSER;
                    if (parser == null) {
                        synchronized (TargetOptionV2.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<TargetOptionV2>(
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


        public static final TargetOptionV2 DEFAULT_INSTANCE;

        static {
            TargetOptionV2 defaultInstance = new TargetOptionV2();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    TargetOptionV2.class, defaultInstance);
        }

        public static TargetOptionV2 getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<TargetOptionV2> PARSER;

        public static Parser<TargetOptionV2> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface TargetOptionV2OrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string ad_slot_id = 2;</code>
         *
         * @return The adSlotId.
         */
        String getAdSlotId();

        /**
         * <code>string ad_slot_id = 2;</code>
         *
         * @return The bytes for adSlotId.
         */
        ByteString
        getAdSlotIdBytes();

        java.util.List<DspConfig>
        getDspConfigList();

        DspConfig getDspConfig(int index);

        int getDspConfigCount();
    }
}
