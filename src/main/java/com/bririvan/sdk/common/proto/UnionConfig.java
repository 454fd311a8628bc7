package com.bririvan.sdk.common.proto;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class UnionConfig {

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface UnionZoneOptionOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         *广告位
         * </pre>
         *
         * <code>string ad_zone_id = 1;</code>
         * @return The adZoneId.
         */
        java.lang.String getAdZoneId();
        /**
         * <pre>
         *广告位
         * </pre>
         *
         * <code>string ad_zone_id = 1;</code>
         * @return The bytes for adZoneId.
         */
        com.google.protobuf.ByteString
            getAdZoneIdBytes();

        /**
         * <pre>
         *各个sdk厂商的渠道广告位
         * </pre>
         *
         * <code>string union_ad_zone_id = 2;</code>
         * @return The unionAdZoneId.
         */
        java.lang.String getUnionAdZoneId();
        /**
         * <pre>
         *各个sdk厂商的渠道广告位
         * </pre>
         *
         * <code>string union_ad_zone_id = 2;</code>
         * @return The bytes for unionAdZoneId.
         */
        com.google.protobuf.ByteString
            getUnionAdZoneIdBytes();

        /**
         * <pre>
         *自定义分成比例
         * </pre>
         *
         * <code>int32 profit_margin = 3;</code>
         * @return The profitMargin.
         */
        int getProfitMargin();

        /**
         * <pre>
         *扩展字段
         * </pre>
         *
         * <code>string expand_data = 4;</code>
         * @return The expandData.
         */
        java.lang.String getExpandData();
        /**
         * <pre>
         *扩展字段
         * </pre>
         *
         * <code>string expand_data = 4;</code>
         * @return The bytes for expandData.
         */
        com.google.protobuf.ByteString
            getExpandDataBytes();
    }
    /**
     * <pre>
     *最小单元，dsp广告位下的各个广告位映射关系
     * </pre>
     */
    public  static final class UnionZoneOption extends
        com.google.protobuf.GeneratedMessageLite<
            UnionZoneOption, UnionZoneOption.Builder> implements
        UnionZoneOptionOrBuilder {
        public UnionZoneOption() {
            adZoneId_ = "";
            unionAdZoneId_ = "";
            expandData_ = "";
        }
        public static final int AD_ZONE_ID_FIELD_NUMBER = 1;
        public java.lang.String adZoneId_;
        /**
         * <pre>
         *广告位
         * </pre>
         *
         * <code>string ad_zone_id = 1;</code>
         * @return The adZoneId.
         */
        @java.lang.Override
        public java.lang.String getAdZoneId() {
            return adZoneId_;
        }
        /**
         * <pre>
         *广告位
         * </pre>
         *
         * <code>string ad_zone_id = 1;</code>
         * @return The bytes for adZoneId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getAdZoneIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(adZoneId_);
        }
        /**
         * <pre>
         *广告位
         * </pre>
         *
         * <code>string ad_zone_id = 1;</code>
         * @param value The adZoneId to set.
         */
        private void setAdZoneId(
                                 java.lang.String value) {
            value.getClass();

            adZoneId_ = value;
        }
        /**
         * <pre>
         *广告位
         * </pre>
         *
         * <code>string ad_zone_id = 1;</code>
         */
        private void clearAdZoneId() {

            adZoneId_ = getDefaultInstance().getAdZoneId();
        }
        /**
         * <pre>
         *广告位
         * </pre>
         *
         * <code>string ad_zone_id = 1;</code>
         * @param value The bytes for adZoneId to set.
         */
        private void setAdZoneIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            adZoneId_ = value.toStringUtf8();

        }

        public static final int UNION_AD_ZONE_ID_FIELD_NUMBER = 2;
        public java.lang.String unionAdZoneId_;
        /**
         * <pre>
         *各个sdk厂商的渠道广告位
         * </pre>
         *
         * <code>string union_ad_zone_id = 2;</code>
         * @return The unionAdZoneId.
         */
        @java.lang.Override
        public java.lang.String getUnionAdZoneId() {
            return unionAdZoneId_;
        }
        /**
         * <pre>
         *各个sdk厂商的渠道广告位
         * </pre>
         *
         * <code>string union_ad_zone_id = 2;</code>
         * @return The bytes for unionAdZoneId.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getUnionAdZoneIdBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(unionAdZoneId_);
        }
        /**
         * <pre>
         *各个sdk厂商的渠道广告位
         * </pre>
         *
         * <code>string union_ad_zone_id = 2;</code>
         * @param value The unionAdZoneId to set.
         */
        private void setUnionAdZoneId(
                                      java.lang.String value) {
            value.getClass();

            unionAdZoneId_ = value;
        }
        /**
         * <pre>
         *各个sdk厂商的渠道广告位
         * </pre>
         *
         * <code>string union_ad_zone_id = 2;</code>
         */
        private void clearUnionAdZoneId() {

            unionAdZoneId_ = getDefaultInstance().getUnionAdZoneId();
        }
        /**
         * <pre>
         *各个sdk厂商的渠道广告位
         * </pre>
         *
         * <code>string union_ad_zone_id = 2;</code>
         * @param value The bytes for unionAdZoneId to set.
         */
        private void setUnionAdZoneIdBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            unionAdZoneId_ = value.toStringUtf8();

        }

        public static final int PROFIT_MARGIN_FIELD_NUMBER = 3;
        public int profitMargin_;
        /**
         * <pre>
         *自定义分成比例
         * </pre>
         *
         * <code>int32 profit_margin = 3;</code>
         * @return The profitMargin.
         */
        @java.lang.Override
        public int getProfitMargin() {
            return profitMargin_;
        }
        /**
         * <pre>
         *自定义分成比例
         * </pre>
         *
         * <code>int32 profit_margin = 3;</code>
         * @param value The profitMargin to set.
         */
        private void setProfitMargin(int value) {

            profitMargin_ = value;
        }
        /**
         * <pre>
         *自定义分成比例
         * </pre>
         *
         * <code>int32 profit_margin = 3;</code>
         */
        private void clearProfitMargin() {

            profitMargin_ = 0;
        }

        public static final int EXPAND_DATA_FIELD_NUMBER = 4;
        public java.lang.String expandData_;
        /**
         * <pre>
         *扩展字段
         * </pre>
         *
         * <code>string expand_data = 4;</code>
         * @return The expandData.
         */
        @java.lang.Override
        public java.lang.String getExpandData() {
            return expandData_;
        }
        /**
         * <pre>
         *扩展字段
         * </pre>
         *
         * <code>string expand_data = 4;</code>
         * @return The bytes for expandData.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getExpandDataBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(expandData_);
        }
        /**
         * <pre>
         *扩展字段
         * </pre>
         *
         * <code>string expand_data = 4;</code>
         * @param value The expandData to set.
         */
        private void setExpandData(
                                   java.lang.String value) {
            value.getClass();

            expandData_ = value;
        }
        /**
         * <pre>
         *扩展字段
         * </pre>
         *
         * <code>string expand_data = 4;</code>
         */
        private void clearExpandData() {

            expandData_ = getDefaultInstance().getExpandData();
        }
        /**
         * <pre>
         *扩展字段
         * </pre>
         *
         * <code>string expand_data = 4;</code>
         * @param value The bytes for expandData to set.
         */
        private void setExpandDataBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            expandData_ = value.toStringUtf8();

        }

        public static UnionZoneOption parseFrom(
                java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnionZoneOption parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionZoneOption parseFrom(
                com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnionZoneOption parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionZoneOption parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnionZoneOption parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionZoneOption parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UnionZoneOption parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnionZoneOption parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UnionZoneOption parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnionZoneOption parseFrom(
                com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UnionZoneOption parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UnionZoneOption prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         *最小单元，dsp广告位下的各个广告位映射关系
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UnionZoneOption, Builder> implements
            com.bririvan.sdk.common.proto.UnionConfig.UnionZoneOptionOrBuilder {
            // Construct using com.bririvan.sdk.common.proto.UnionConfig.UnionZoneOption.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *广告位
             * </pre>
             *
             * <code>string ad_zone_id = 1;</code>
             * @return The adZoneId.
             */
            @java.lang.Override
            public java.lang.String getAdZoneId() {
                return instance.getAdZoneId();
            }
            /**
             * <pre>
             *广告位
             * </pre>
             *
             * <code>string ad_zone_id = 1;</code>
             * @return The bytes for adZoneId.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                getAdZoneIdBytes() {
                return instance.getAdZoneIdBytes();
            }
            /**
             * <pre>
             *广告位
             * </pre>
             *
             * <code>string ad_zone_id = 1;</code>
             * @param value The adZoneId to set.
             * @return This builder for chaining.
             */
            public Builder setAdZoneId(
                                       java.lang.String value) {
                copyOnWrite();
                instance.setAdZoneId(value);
                return this;
            }
            /**
             * <pre>
             *广告位
             * </pre>
             *
             * <code>string ad_zone_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearAdZoneId() {
                copyOnWrite();
                instance.clearAdZoneId();
                return this;
            }
            /**
             * <pre>
             *广告位
             * </pre>
             *
             * <code>string ad_zone_id = 1;</code>
             * @param value The bytes for adZoneId to set.
             * @return This builder for chaining.
             */
            public Builder setAdZoneIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAdZoneIdBytes(value);
                return this;
            }

            /**
             * <pre>
             *各个sdk厂商的渠道广告位
             * </pre>
             *
             * <code>string union_ad_zone_id = 2;</code>
             * @return The unionAdZoneId.
             */
            @java.lang.Override
            public java.lang.String getUnionAdZoneId() {
                return instance.getUnionAdZoneId();
            }
            /**
             * <pre>
             *各个sdk厂商的渠道广告位
             * </pre>
             *
             * <code>string union_ad_zone_id = 2;</code>
             * @return The bytes for unionAdZoneId.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                getUnionAdZoneIdBytes() {
                return instance.getUnionAdZoneIdBytes();
            }
            /**
             * <pre>
             *各个sdk厂商的渠道广告位
             * </pre>
             *
             * <code>string union_ad_zone_id = 2;</code>
             * @param value The unionAdZoneId to set.
             * @return This builder for chaining.
             */
            public Builder setUnionAdZoneId(
                                            java.lang.String value) {
                copyOnWrite();
                instance.setUnionAdZoneId(value);
                return this;
            }
            /**
             * <pre>
             *各个sdk厂商的渠道广告位
             * </pre>
             *
             * <code>string union_ad_zone_id = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearUnionAdZoneId() {
                copyOnWrite();
                instance.clearUnionAdZoneId();
                return this;
            }
            /**
             * <pre>
             *各个sdk厂商的渠道广告位
             * </pre>
             *
             * <code>string union_ad_zone_id = 2;</code>
             * @param value The bytes for unionAdZoneId to set.
             * @return This builder for chaining.
             */
            public Builder setUnionAdZoneIdBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUnionAdZoneIdBytes(value);
                return this;
            }

            /**
             * <pre>
             *自定义分成比例
             * </pre>
             *
             * <code>int32 profit_margin = 3;</code>
             * @return The profitMargin.
             */
            @java.lang.Override
            public int getProfitMargin() {
                return instance.getProfitMargin();
            }
            /**
             * <pre>
             *自定义分成比例
             * </pre>
             *
             * <code>int32 profit_margin = 3;</code>
             * @param value The profitMargin to set.
             * @return This builder for chaining.
             */
            public Builder setProfitMargin(int value) {
                copyOnWrite();
                instance.setProfitMargin(value);
                return this;
            }
            /**
             * <pre>
             *自定义分成比例
             * </pre>
             *
             * <code>int32 profit_margin = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearProfitMargin() {
                copyOnWrite();
                instance.clearProfitMargin();
                return this;
            }

            /**
             * <pre>
             *扩展字段
             * </pre>
             *
             * <code>string expand_data = 4;</code>
             * @return The expandData.
             */
            @java.lang.Override
            public java.lang.String getExpandData() {
                return instance.getExpandData();
            }
            /**
             * <pre>
             *扩展字段
             * </pre>
             *
             * <code>string expand_data = 4;</code>
             * @return The bytes for expandData.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                getExpandDataBytes() {
                return instance.getExpandDataBytes();
            }
            /**
             * <pre>
             *扩展字段
             * </pre>
             *
             * <code>string expand_data = 4;</code>
             * @param value The expandData to set.
             * @return This builder for chaining.
             */
            public Builder setExpandData(
                                         java.lang.String value) {
                copyOnWrite();
                instance.setExpandData(value);
                return this;
            }
            /**
             * <pre>
             *扩展字段
             * </pre>
             *
             * <code>string expand_data = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearExpandData() {
                copyOnWrite();
                instance.clearExpandData();
                return this;
            }
            /**
             * <pre>
             *扩展字段
             * </pre>
             *
             * <code>string expand_data = 4;</code>
             * @param value The bytes for expandData to set.
             * @return This builder for chaining.
             */
            public Builder setExpandDataBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setExpandDataBytes(value);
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
                    return new UnionZoneOption();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                        "adZoneId_",
                        "unionAdZoneId_",
                        "profitMargin_",
                        "expandData_",
                    };
                    java.lang.String info =
                        "\0\u0004\0\0\u0001\u0004\u0004\0\0\0\u0001\u0208\u0002\u0208\u0003\u0004\u0004" +
                        "\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UnionZoneOption> parser = PARSER;
                    if (parser == null) {
                        synchronized (UnionZoneOption.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new DefaultInstanceBasedParser<UnionZoneOption>(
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


        public static final UnionZoneOption DEFAULT_INSTANCE;
        static {
            UnionZoneOption defaultInstance = new UnionZoneOption();

            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UnionZoneOption.class, defaultInstance);
        }

        public static UnionZoneOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<UnionZoneOption> PARSER;

        public static com.google.protobuf.Parser<UnionZoneOption> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface UnionDspOptionOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         *厂商id，与UnionDspId中的一一对应
         * </pre>
         *
         * <code>int32 union_dsp_id = 1;</code>
         * @return The unionDspId.
         */
        int getUnionDspId();

        /**
         * <pre>
         *各个联盟的appid
         * </pre>
         *
         * <code>string union_appid = 2;</code>
         * @return The unionAppid.
         */
        java.lang.String getUnionAppid();
        /**
         * <pre>
         *各个联盟的appid
         * </pre>
         *
         * <code>string union_appid = 2;</code>
         * @return The bytes for unionAppid.
         */
        com.google.protobuf.ByteString
            getUnionAppidBytes();

        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        java.util.List<com.bririvan.sdk.common.proto.UnionConfig.UnionZoneOption> 
            getUnionZoneOptionList();
        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        com.bririvan.sdk.common.proto.UnionConfig.UnionZoneOption getUnionZoneOption(int index);
        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        int getUnionZoneOptionCount();
    }
    /**
     * <pre>
     *各个联盟的dsp id
     * </pre>
     */
    public enum UnionDspId
        implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>INVALID_DSP = 0;</code>
         */
        INVALID_DSP(0),
        /**
         * <code>UNION_DOMOB = 10000;</code>
         */
        UNION_DOMOB(10000),
        /**
         * <code>UNION_BAIDU = 10001;</code>
         */
        UNION_BAIDU(10001),
        /**
         * <code>UNION_KUAISHOU = 10002;</code>
         */
        UNION_KUAISHOU(10002),
        /**
         * <code>UNION_JINGDONG = 10003;</code>
         */
        UNION_JINGDONG(10003),
        /**
         * <code>UNION_GROMORE = 10004;</code>
         */
        UNION_GROMORE(10004),
        /**
         * <code>UNION_GDT = 10005;</code>
         */
        UNION_GDT(10005),
        /**
         * <code>UNION_MOXIU = 10007;</code>
         */
        UNION_MOXIU(10007),
        /**
         * <code>UNION_IQIYI = 10008;</code>
         */
        UNION_IQIYI(10008),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>INVALID_DSP = 0;</code>
         */
        public static final int INVALID_DSP_VALUE = 0;
        /**
         * <code>UNION_DOMOB = 10000;</code>
         */
        public static final int UNION_DOMOB_VALUE = 10000;
        /**
         * <code>UNION_BAIDU = 10001;</code>
         */
        public static final int UNION_BAIDU_VALUE = 10001;
        /**
         * <code>UNION_KUAISHOU = 10002;</code>
         */
        public static final int UNION_KUAISHOU_VALUE = 10002;
        /**
         * <code>UNION_JINGDONG = 10003;</code>
         */
        public static final int UNION_JINGDONG_VALUE = 10003;
        /**
         * <code>UNION_GROMORE = 10004;</code>
         */
        public static final int UNION_GROMORE_VALUE = 10004;
        /**
         * <code>UNION_GDT = 10005;</code>
         */
        public static final int UNION_GDT_VALUE = 10005;
        /**
         * <code>UNION_MOXIU = 10007;</code>
         */
        public static final int UNION_MOXIU_VALUE = 10007;
        /**
         * <code>UNION_IQIYI = 10008;</code>
         */
        public static final int UNION_IQIYI_VALUE = 10008;


        @java.lang.Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new java.lang.IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static UnionDspId valueOf(int value) {
            return forNumber(value);
        }

        public static UnionDspId forNumber(int value) {
            switch (value) {
                case 0: return INVALID_DSP;
                case 10000: return UNION_DOMOB;
                case 10001: return UNION_BAIDU;
                case 10002: return UNION_KUAISHOU;
                case 10003: return UNION_JINGDONG;
                case 10004: return UNION_GROMORE;
                case 10005: return UNION_GDT;
                case 10007: return UNION_MOXIU;
                case 10008: return UNION_IQIYI;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<UnionDspId>
            internalGetValueMap() {
            return internalValueMap;
        }
        public static final com.google.protobuf.Internal.EnumLiteMap<
            UnionDspId> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<UnionDspId>() {
                    @java.lang.Override
                    public UnionDspId findValueByNumber(int number) {
                        return UnionDspId.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
            internalGetVerifier() {
            return UnionDspIdVerifier.INSTANCE;
        }

        public static final class UnionDspIdVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new UnionDspIdVerifier();

            @java.lang.Override
            public boolean isInRange(int number) {
                return UnionDspId.forNumber(number) != null;
            }
        };

        public final int value;

        private UnionDspId(int value) {
            this.value = value;
        }
    }

    public interface UnionConfigurationOrBuilder extends MessageLiteOrBuilder {

        /**
         * <pre>
         *配置的版本
         * </pre>
         *
         * <code>string version = 1;</code>
         * @return The version.
         */
        java.lang.String getVersion();
        /**
         * <pre>
         *配置的版本
         * </pre>
         *
         * <code>string version = 1;</code>
         * @return The bytes for version.
         */
        com.google.protobuf.ByteString
            getVersionBytes();

        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        java.util.List<com.bririvan.sdk.common.proto.UnionConfig.UnionDspOption> 
            getUnionDspOptionList();
        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        com.bririvan.sdk.common.proto.UnionConfig.UnionDspOption getUnionDspOption(int index);
        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        int getUnionDspOptionCount();

        /**
         * <pre>
         *开屏广告超时时间
         * </pre>
         *
         * <code>int32 splash_req_timeout = 7;</code>
         * @return The splashReqTimeout.
         */
        int getSplashReqTimeout();

        /**
         * <pre>
         *信息流广告超时时间
         * </pre>
         *
         * <code>int32 feed_req_timeout = 8;</code>
         * @return The feedReqTimeout.
         */
        int getFeedReqTimeout();

        /**
         * <pre>
         *横幅广告超时时间
         * </pre>
         *
         * <code>int32 banner_req_timeout = 9;</code>
         * @return The bannerReqTimeout.
         */
        int getBannerReqTimeout();

        /**
         * <pre>
         *插屏广告超时时间
         * </pre>
         *
         * <code>int32 interaction_req_timeout = 10;</code>
         * @return The interactionReqTimeout.
         */
        int getInteractionReqTimeout();

        /**
         * <pre>
         *视频广告超时时间
         * </pre>
         *
         * <code>int32 reward_video_req_timeout = 11;</code>
         * @return The rewardVideoReqTimeout.
         */
        int getRewardVideoReqTimeout();

        /**
         * <pre>
         *预加载广告缓存有效期
         * </pre>
         *
         * <code>int32 cache_validity = 12;</code>
         * @return The cacheValidity.
         */
        int getCacheValidity();
    }
    /**
     * <pre>
     *联盟分成管理主配置
     * </pre>
     */
    public  static final class UnionConfiguration extends
        com.google.protobuf.GeneratedMessageLite<
            UnionConfiguration, UnionConfiguration.Builder> implements
        UnionConfigurationOrBuilder {
        public UnionConfiguration() {
            version_ = "";
            unionDspOption_ = emptyProtobufList();
        }
        public static final int VERSION_FIELD_NUMBER = 1;
        public java.lang.String version_;
        /**
         * <pre>
         *配置的版本
         * </pre>
         *
         * <code>string version = 1;</code>
         * @return The version.
         */
        @java.lang.Override
        public java.lang.String getVersion() {
            return version_;
        }
        /**
         * <pre>
         *配置的版本
         * </pre>
         *
         * <code>string version = 1;</code>
         * @return The bytes for version.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getVersionBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(version_);
        }
        /**
         * <pre>
         *配置的版本
         * </pre>
         *
         * <code>string version = 1;</code>
         * @param value The version to set.
         */
        private void setVersion(
                                java.lang.String value) {
            value.getClass();

            version_ = value;
        }
        /**
         * <pre>
         *配置的版本
         * </pre>
         *
         * <code>string version = 1;</code>
         */
        private void clearVersion() {

            version_ = getDefaultInstance().getVersion();
        }
        /**
         * <pre>
         *配置的版本
         * </pre>
         *
         * <code>string version = 1;</code>
         * @param value The bytes for version to set.
         */
        private void setVersionBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            version_ = value.toStringUtf8();

        }

        public static final int UNION_DSP_OPTION_FIELD_NUMBER = 4;
        public com.google.protobuf.Internal.ProtobufList<UnionDspOption> unionDspOption_;
        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        @java.lang.Override
        public java.util.List<UnionDspOption> getUnionDspOptionList() {
            return unionDspOption_;
        }
        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        public java.util.List<? extends UnionDspOptionOrBuilder>
            getUnionDspOptionOrBuilderList() {
            return unionDspOption_;
        }
        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        @java.lang.Override
        public int getUnionDspOptionCount() {
            return unionDspOption_.size();
        }
        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        @java.lang.Override
        public UnionDspOption getUnionDspOption(int index) {
            return unionDspOption_.get(index);
        }
        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        public UnionDspOptionOrBuilder getUnionDspOptionOrBuilder(
                int index) {
            return unionDspOption_.get(index);
        }
        private void ensureUnionDspOptionIsMutable() {
            com.google.protobuf.Internal.ProtobufList<UnionDspOption> tmp = unionDspOption_;
            if (!tmp.isModifiable()) {
                unionDspOption_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        private void setUnionDspOption(
                                       int index, UnionDspOption value) {
            value.getClass();
            ensureUnionDspOptionIsMutable();
            unionDspOption_.set(index, value);
        }
        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        private void addUnionDspOption(UnionDspOption value) {
            value.getClass();
            ensureUnionDspOptionIsMutable();
            unionDspOption_.add(value);
        }
        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        private void addUnionDspOption(
                int index, UnionDspOption value) {
            value.getClass();
            ensureUnionDspOptionIsMutable();
            unionDspOption_.add(index, value);
        }
        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        private void addAllUnionDspOption(
                Iterable<? extends UnionDspOption> values) {
            ensureUnionDspOptionIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, unionDspOption_);
        }
        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        private void clearUnionDspOption() {
            unionDspOption_ = emptyProtobufList();
        }
        /**
         * <pre>
         *所有联盟广告配置列表
         * </pre>
         *
         * <code>repeated UnionDspOption union_dsp_option = 4;</code>
         */
        private void removeUnionDspOption(
                int index) {
            ensureUnionDspOptionIsMutable();
            unionDspOption_.remove(index);
        }

        public static final int SPLASH_REQ_TIMEOUT_FIELD_NUMBER = 7;
        public int splashReqTimeout_;
        /**
         * <pre>
         *开屏广告超时时间
         * </pre>
         *
         * <code>int32 splash_req_timeout = 7;</code>
         * @return The splashReqTimeout.
         */
        @java.lang.Override
        public int getSplashReqTimeout() {
            return splashReqTimeout_;
        }
        /**
         * <pre>
         *开屏广告超时时间
         * </pre>
         *
         * <code>int32 splash_req_timeout = 7;</code>
         * @param value The splashReqTimeout to set.
         */
        private void setSplashReqTimeout(int value) {

            splashReqTimeout_ = value;
        }
        /**
         * <pre>
         *开屏广告超时时间
         * </pre>
         *
         * <code>int32 splash_req_timeout = 7;</code>
         */
        private void clearSplashReqTimeout() {

            splashReqTimeout_ = 0;
        }

        public static final int FEED_REQ_TIMEOUT_FIELD_NUMBER = 8;
        public int feedReqTimeout_;
        /**
         * <pre>
         *信息流广告超时时间
         * </pre>
         *
         * <code>int32 feed_req_timeout = 8;</code>
         * @return The feedReqTimeout.
         */
        @java.lang.Override
        public int getFeedReqTimeout() {
            return feedReqTimeout_;
        }
        /**
         * <pre>
         *信息流广告超时时间
         * </pre>
         *
         * <code>int32 feed_req_timeout = 8;</code>
         * @param value The feedReqTimeout to set.
         */
        private void setFeedReqTimeout(int value) {

            feedReqTimeout_ = value;
        }
        /**
         * <pre>
         *信息流广告超时时间
         * </pre>
         *
         * <code>int32 feed_req_timeout = 8;</code>
         */
        private void clearFeedReqTimeout() {

            feedReqTimeout_ = 0;
        }

        public static final int BANNER_REQ_TIMEOUT_FIELD_NUMBER = 9;
        public int bannerReqTimeout_;
        /**
         * <pre>
         *横幅广告超时时间
         * </pre>
         *
         * <code>int32 banner_req_timeout = 9;</code>
         * @return The bannerReqTimeout.
         */
        @java.lang.Override
        public int getBannerReqTimeout() {
            return bannerReqTimeout_;
        }
        /**
         * <pre>
         *横幅广告超时时间
         * </pre>
         *
         * <code>int32 banner_req_timeout = 9;</code>
         * @param value The bannerReqTimeout to set.
         */
        private void setBannerReqTimeout(int value) {

            bannerReqTimeout_ = value;
        }
        /**
         * <pre>
         *横幅广告超时时间
         * </pre>
         *
         * <code>int32 banner_req_timeout = 9;</code>
         */
        private void clearBannerReqTimeout() {

            bannerReqTimeout_ = 0;
        }

        public static final int INTERACTION_REQ_TIMEOUT_FIELD_NUMBER = 10;
        public int interactionReqTimeout_;
        /**
         * <pre>
         *插屏广告超时时间
         * </pre>
         *
         * <code>int32 interaction_req_timeout = 10;</code>
         * @return The interactionReqTimeout.
         */
        @java.lang.Override
        public int getInteractionReqTimeout() {
            return interactionReqTimeout_;
        }
        /**
         * <pre>
         *插屏广告超时时间
         * </pre>
         *
         * <code>int32 interaction_req_timeout = 10;</code>
         * @param value The interactionReqTimeout to set.
         */
        private void setInteractionReqTimeout(int value) {

            interactionReqTimeout_ = value;
        }
        /**
         * <pre>
         *插屏广告超时时间
         * </pre>
         *
         * <code>int32 interaction_req_timeout = 10;</code>
         */
        private void clearInteractionReqTimeout() {

            interactionReqTimeout_ = 0;
        }

        public static final int REWARD_VIDEO_REQ_TIMEOUT_FIELD_NUMBER = 11;
        public int rewardVideoReqTimeout_;
        /**
         * <pre>
         *视频广告超时时间
         * </pre>
         *
         * <code>int32 reward_video_req_timeout = 11;</code>
         * @return The rewardVideoReqTimeout.
         */
        @java.lang.Override
        public int getRewardVideoReqTimeout() {
            return rewardVideoReqTimeout_;
        }
        /**
         * <pre>
         *视频广告超时时间
         * </pre>
         *
         * <code>int32 reward_video_req_timeout = 11;</code>
         * @param value The rewardVideoReqTimeout to set.
         */
        private void setRewardVideoReqTimeout(int value) {

            rewardVideoReqTimeout_ = value;
        }
        /**
         * <pre>
         *视频广告超时时间
         * </pre>
         *
         * <code>int32 reward_video_req_timeout = 11;</code>
         */
        private void clearRewardVideoReqTimeout() {

            rewardVideoReqTimeout_ = 0;
        }

        public static final int CACHE_VALIDITY_FIELD_NUMBER = 12;
        public int cacheValidity_;
        /**
         * <pre>
         *预加载广告缓存有效期
         * </pre>
         *
         * <code>int32 cache_validity = 12;</code>
         * @return The cacheValidity.
         */
        @java.lang.Override
        public int getCacheValidity() {
            return cacheValidity_;
        }
        /**
         * <pre>
         *预加载广告缓存有效期
         * </pre>
         *
         * <code>int32 cache_validity = 12;</code>
         * @param value The cacheValidity to set.
         */
        private void setCacheValidity(int value) {

            cacheValidity_ = value;
        }
        /**
         * <pre>
         *预加载广告缓存有效期
         * </pre>
         *
         * <code>int32 cache_validity = 12;</code>
         */
        private void clearCacheValidity() {

            cacheValidity_ = 0;
        }

        public static UnionConfiguration parseFrom(
                java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnionConfiguration parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionConfiguration parseFrom(
                com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnionConfiguration parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionConfiguration parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnionConfiguration parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionConfiguration parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UnionConfiguration parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnionConfiguration parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UnionConfiguration parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnionConfiguration parseFrom(
                com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UnionConfiguration parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UnionConfiguration prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         *联盟分成管理主配置
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UnionConfiguration, Builder> implements
            com.bririvan.sdk.common.proto.UnionConfig.UnionConfigurationOrBuilder {
            // Construct using com.bririvan.sdk.common.proto.UnionConfig.UnionConfiguration.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *配置的版本
             * </pre>
             *
             * <code>string version = 1;</code>
             * @return The version.
             */
            @java.lang.Override
            public java.lang.String getVersion() {
                return instance.getVersion();
            }
            /**
             * <pre>
             *配置的版本
             * </pre>
             *
             * <code>string version = 1;</code>
             * @return The bytes for version.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                getVersionBytes() {
                return instance.getVersionBytes();
            }
            /**
             * <pre>
             *配置的版本
             * </pre>
             *
             * <code>string version = 1;</code>
             * @param value The version to set.
             * @return This builder for chaining.
             */
            public Builder setVersion(
                                      java.lang.String value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }
            /**
             * <pre>
             *配置的版本
             * </pre>
             *
             * <code>string version = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }
            /**
             * <pre>
             *配置的版本
             * </pre>
             *
             * <code>string version = 1;</code>
             * @param value The bytes for version to set.
             * @return This builder for chaining.
             */
            public Builder setVersionBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setVersionBytes(value);
                return this;
            }

            /**
             * <pre>
             *所有联盟广告配置列表
             * </pre>
             *
             * <code>repeated UnionDspOption union_dsp_option = 4;</code>
             */
            @java.lang.Override
            public java.util.List<UnionDspOption> getUnionDspOptionList() {
                return java.util.Collections.unmodifiableList(
                        instance.getUnionDspOptionList());
            }
            /**
             * <pre>
             *所有联盟广告配置列表
             * </pre>
             *
             * <code>repeated UnionDspOption union_dsp_option = 4;</code>
             */
            @java.lang.Override
            public int getUnionDspOptionCount() {
                return instance.getUnionDspOptionCount();
            }/**
             * <pre>
             *所有联盟广告配置列表
             * </pre>
             *
             * <code>repeated UnionDspOption union_dsp_option = 4;</code>
             */
            @java.lang.Override
            public UnionDspOption getUnionDspOption(int index) {
                return instance.getUnionDspOption(index);
            }
            /**
             * <pre>
             *所有联盟广告配置列表
             * </pre>
             *
             * <code>repeated UnionDspOption union_dsp_option = 4;</code>
             */
            public Builder setUnionDspOption(
                    int index, UnionDspOption value) {
                copyOnWrite();
                instance.setUnionDspOption(index, value);
                return this;
            }
            /**
             * <pre>
             *所有联盟广告配置列表
             * </pre>
             *
             * <code>repeated UnionDspOption union_dsp_option = 4;</code>
             */
            public Builder setUnionDspOption(
                    int index, UnionDspOption.Builder builderForValue) {
                copyOnWrite();
                instance.setUnionDspOption(index,
                                           builderForValue.build());
                return this;
            }
            /**
             * <pre>
             *所有联盟广告配置列表
             * </pre>
             *
             * <code>repeated UnionDspOption union_dsp_option = 4;</code>
             */
            public Builder addUnionDspOption(UnionDspOption value) {
                copyOnWrite();
                instance.addUnionDspOption(value);
                return this;
            }
            /**
             * <pre>
             *所有联盟广告配置列表
             * </pre>
             *
             * <code>repeated UnionDspOption union_dsp_option = 4;</code>
             */
            public Builder addUnionDspOption(
                    int index, UnionDspOption value) {
                copyOnWrite();
                instance.addUnionDspOption(index, value);
                return this;
            }
            /**
             * <pre>
             *所有联盟广告配置列表
             * </pre>
             *
             * <code>repeated UnionDspOption union_dsp_option = 4;</code>
             */
            public Builder addUnionDspOption(
                    UnionDspOption.Builder builderForValue) {
                copyOnWrite();
                instance.addUnionDspOption(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             *所有联盟广告配置列表
             * </pre>
             *
             * <code>repeated UnionDspOption union_dsp_option = 4;</code>
             */
            public Builder addUnionDspOption(
                    int index, UnionDspOption.Builder builderForValue) {
                copyOnWrite();
                instance.addUnionDspOption(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             *所有联盟广告配置列表
             * </pre>
             *
             * <code>repeated UnionDspOption union_dsp_option = 4;</code>
             */
            public Builder addAllUnionDspOption(
                    Iterable<? extends UnionDspOption> values) {
                copyOnWrite();
                instance.addAllUnionDspOption(values);
                return this;
            }
            /**
             * <pre>
             *所有联盟广告配置列表
             * </pre>
             *
             * <code>repeated UnionDspOption union_dsp_option = 4;</code>
             */
            public Builder clearUnionDspOption() {
                copyOnWrite();
                instance.clearUnionDspOption();
                return this;
            }
            /**
             * <pre>
             *所有联盟广告配置列表
             * </pre>
             *
             * <code>repeated UnionDspOption union_dsp_option = 4;</code>
             */
            public Builder removeUnionDspOption(int index) {
                copyOnWrite();
                instance.removeUnionDspOption(index);
                return this;
            }

            /**
             * <pre>
             *开屏广告超时时间
             * </pre>
             *
             * <code>int32 splash_req_timeout = 7;</code>
             * @return The splashReqTimeout.
             */
            @java.lang.Override
            public int getSplashReqTimeout() {
                return instance.getSplashReqTimeout();
            }
            /**
             * <pre>
             *开屏广告超时时间
             * </pre>
             *
             * <code>int32 splash_req_timeout = 7;</code>
             * @param value The splashReqTimeout to set.
             * @return This builder for chaining.
             */
            public Builder setSplashReqTimeout(int value) {
                copyOnWrite();
                instance.setSplashReqTimeout(value);
                return this;
            }
            /**
             * <pre>
             *开屏广告超时时间
             * </pre>
             *
             * <code>int32 splash_req_timeout = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearSplashReqTimeout() {
                copyOnWrite();
                instance.clearSplashReqTimeout();
                return this;
            }

            /**
             * <pre>
             *信息流广告超时时间
             * </pre>
             *
             * <code>int32 feed_req_timeout = 8;</code>
             * @return The feedReqTimeout.
             */
            @java.lang.Override
            public int getFeedReqTimeout() {
                return instance.getFeedReqTimeout();
            }
            /**
             * <pre>
             *信息流广告超时时间
             * </pre>
             *
             * <code>int32 feed_req_timeout = 8;</code>
             * @param value The feedReqTimeout to set.
             * @return This builder for chaining.
             */
            public Builder setFeedReqTimeout(int value) {
                copyOnWrite();
                instance.setFeedReqTimeout(value);
                return this;
            }
            /**
             * <pre>
             *信息流广告超时时间
             * </pre>
             *
             * <code>int32 feed_req_timeout = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearFeedReqTimeout() {
                copyOnWrite();
                instance.clearFeedReqTimeout();
                return this;
            }

            /**
             * <pre>
             *横幅广告超时时间
             * </pre>
             *
             * <code>int32 banner_req_timeout = 9;</code>
             * @return The bannerReqTimeout.
             */
            @java.lang.Override
            public int getBannerReqTimeout() {
                return instance.getBannerReqTimeout();
            }
            /**
             * <pre>
             *横幅广告超时时间
             * </pre>
             *
             * <code>int32 banner_req_timeout = 9;</code>
             * @param value The bannerReqTimeout to set.
             * @return This builder for chaining.
             */
            public Builder setBannerReqTimeout(int value) {
                copyOnWrite();
                instance.setBannerReqTimeout(value);
                return this;
            }
            /**
             * <pre>
             *横幅广告超时时间
             * </pre>
             *
             * <code>int32 banner_req_timeout = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearBannerReqTimeout() {
                copyOnWrite();
                instance.clearBannerReqTimeout();
                return this;
            }

            /**
             * <pre>
             *插屏广告超时时间
             * </pre>
             *
             * <code>int32 interaction_req_timeout = 10;</code>
             * @return The interactionReqTimeout.
             */
            @java.lang.Override
            public int getInteractionReqTimeout() {
                return instance.getInteractionReqTimeout();
            }
            /**
             * <pre>
             *插屏广告超时时间
             * </pre>
             *
             * <code>int32 interaction_req_timeout = 10;</code>
             * @param value The interactionReqTimeout to set.
             * @return This builder for chaining.
             */
            public Builder setInteractionReqTimeout(int value) {
                copyOnWrite();
                instance.setInteractionReqTimeout(value);
                return this;
            }
            /**
             * <pre>
             *插屏广告超时时间
             * </pre>
             *
             * <code>int32 interaction_req_timeout = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearInteractionReqTimeout() {
                copyOnWrite();
                instance.clearInteractionReqTimeout();
                return this;
            }

            /**
             * <pre>
             *视频广告超时时间
             * </pre>
             *
             * <code>int32 reward_video_req_timeout = 11;</code>
             * @return The rewardVideoReqTimeout.
             */
            @java.lang.Override
            public int getRewardVideoReqTimeout() {
                return instance.getRewardVideoReqTimeout();
            }
            /**
             * <pre>
             *视频广告超时时间
             * </pre>
             *
             * <code>int32 reward_video_req_timeout = 11;</code>
             * @param value The rewardVideoReqTimeout to set.
             * @return This builder for chaining.
             */
            public Builder setRewardVideoReqTimeout(int value) {
                copyOnWrite();
                instance.setRewardVideoReqTimeout(value);
                return this;
            }
            /**
             * <pre>
             *视频广告超时时间
             * </pre>
             *
             * <code>int32 reward_video_req_timeout = 11;</code>
             * @return This builder for chaining.
             */
            public Builder clearRewardVideoReqTimeout() {
                copyOnWrite();
                instance.clearRewardVideoReqTimeout();
                return this;
            }

            /**
             * <pre>
             *预加载广告缓存有效期
             * </pre>
             *
             * <code>int32 cache_validity = 12;</code>
             * @return The cacheValidity.
             */
            @java.lang.Override
            public int getCacheValidity() {
                return instance.getCacheValidity();
            }
            /**
             * <pre>
             *预加载广告缓存有效期
             * </pre>
             *
             * <code>int32 cache_validity = 12;</code>
             * @param value The cacheValidity to set.
             * @return This builder for chaining.
             */
            public Builder setCacheValidity(int value) {
                copyOnWrite();
                instance.setCacheValidity(value);
                return this;
            }
            /**
             * <pre>
             *预加载广告缓存有效期
             * </pre>
             *
             * <code>int32 cache_validity = 12;</code>
             * @return This builder for chaining.
             */
            public Builder clearCacheValidity() {
                copyOnWrite();
                instance.clearCacheValidity();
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
                    return new UnionConfiguration();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                        "version_",
                        "unionDspOption_",
                        UnionDspOption.class,
                        "splashReqTimeout_",
                        "feedReqTimeout_",
                        "bannerReqTimeout_",
                        "interactionReqTimeout_",
                        "rewardVideoReqTimeout_",
                        "cacheValidity_",
                    };
                    java.lang.String info =
                        "\0\b\0\0\u0001\f\b\0\u0001\0\u0001\u0208\u0004\u001b\u0007\u0004\b\u0004\t\u0004" +
                        "\n\u0004\u000b\u0004\f\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UnionConfiguration> parser = PARSER;
                    if (parser == null) {
                        synchronized (UnionConfiguration.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new DefaultInstanceBasedParser<UnionConfiguration>(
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


        public static final UnionConfiguration DEFAULT_INSTANCE;
        static {
            UnionConfiguration defaultInstance = new UnionConfiguration();

            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UnionConfiguration.class, defaultInstance);
        }

        public static UnionConfiguration getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<UnionConfiguration> PARSER;

        public static com.google.protobuf.Parser<UnionConfiguration> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    /**
     * <pre>
     *联盟分成配置中每个dsp设置的数据
     * </pre>
     */
    public  static final class UnionDspOption extends
        com.google.protobuf.GeneratedMessageLite<
            UnionDspOption, UnionDspOption.Builder> implements
        UnionDspOptionOrBuilder {
        public UnionDspOption() {
            unionAppid_ = "";
            unionZoneOption_ = emptyProtobufList();
        }
        public static final int UNION_DSP_ID_FIELD_NUMBER = 1;
        public int unionDspId_;
        /**
         * <pre>
         *厂商id，与UnionDspId中的一一对应
         * </pre>
         *
         * <code>int32 union_dsp_id = 1;</code>
         * @return The unionDspId.
         */
        @java.lang.Override
        public int getUnionDspId() {
            return unionDspId_;
        }
        /**
         * <pre>
         *厂商id，与UnionDspId中的一一对应
         * </pre>
         *
         * <code>int32 union_dsp_id = 1;</code>
         * @param value The unionDspId to set.
         */
        private void setUnionDspId(int value) {

            unionDspId_ = value;
        }
        /**
         * <pre>
         *厂商id，与UnionDspId中的一一对应
         * </pre>
         *
         * <code>int32 union_dsp_id = 1;</code>
         */
        private void clearUnionDspId() {

            unionDspId_ = 0;
        }

        public static final int UNION_APPID_FIELD_NUMBER = 2;
        public java.lang.String unionAppid_;
        /**
         * <pre>
         *各个联盟的appid
         * </pre>
         *
         * <code>string union_appid = 2;</code>
         * @return The unionAppid.
         */
        @java.lang.Override
        public java.lang.String getUnionAppid() {
            return unionAppid_;
        }
        /**
         * <pre>
         *各个联盟的appid
         * </pre>
         *
         * <code>string union_appid = 2;</code>
         * @return The bytes for unionAppid.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getUnionAppidBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(unionAppid_);
        }
        /**
         * <pre>
         *各个联盟的appid
         * </pre>
         *
         * <code>string union_appid = 2;</code>
         * @param value The unionAppid to set.
         */
        private void setUnionAppid(
                                   java.lang.String value) {
            value.getClass();

            unionAppid_ = value;
        }
        /**
         * <pre>
         *各个联盟的appid
         * </pre>
         *
         * <code>string union_appid = 2;</code>
         */
        private void clearUnionAppid() {

            unionAppid_ = getDefaultInstance().getUnionAppid();
        }
        /**
         * <pre>
         *各个联盟的appid
         * </pre>
         *
         * <code>string union_appid = 2;</code>
         * @param value The bytes for unionAppid to set.
         */
        private void setUnionAppidBytes(
                com.google.protobuf.ByteString value) {
            checkByteStringIsUtf8(value);
            unionAppid_ = value.toStringUtf8();

        }

        public static final int UNION_ZONE_OPTION_FIELD_NUMBER = 3;
        public com.google.protobuf.Internal.ProtobufList<UnionZoneOption> unionZoneOption_;
        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        @java.lang.Override
        public java.util.List<UnionZoneOption> getUnionZoneOptionList() {
            return unionZoneOption_;
        }
        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        public java.util.List<? extends UnionZoneOptionOrBuilder>
            getUnionZoneOptionOrBuilderList() {
            return unionZoneOption_;
        }
        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        @java.lang.Override
        public int getUnionZoneOptionCount() {
            return unionZoneOption_.size();
        }
        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        @java.lang.Override
        public UnionZoneOption getUnionZoneOption(int index) {
            return unionZoneOption_.get(index);
        }
        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        public UnionZoneOptionOrBuilder getUnionZoneOptionOrBuilder(
                int index) {
            return unionZoneOption_.get(index);
        }
        private void ensureUnionZoneOptionIsMutable() {
            com.google.protobuf.Internal.ProtobufList<UnionZoneOption> tmp = unionZoneOption_;
            if (!tmp.isModifiable()) {
                unionZoneOption_ =
                    com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        private void setUnionZoneOption(
                                        int index, UnionZoneOption value) {
            value.getClass();
            ensureUnionZoneOptionIsMutable();
            unionZoneOption_.set(index, value);
        }
        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        private void addUnionZoneOption(UnionZoneOption value) {
            value.getClass();
            ensureUnionZoneOptionIsMutable();
            unionZoneOption_.add(value);
        }
        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        private void addUnionZoneOption(
                int index, UnionZoneOption value) {
            value.getClass();
            ensureUnionZoneOptionIsMutable();
            unionZoneOption_.add(index, value);
        }
        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        private void addAllUnionZoneOption(
                Iterable<? extends UnionZoneOption> values) {
            ensureUnionZoneOptionIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, unionZoneOption_);
        }
        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        private void clearUnionZoneOption() {
            unionZoneOption_ = emptyProtobufList();
        }
        /**
         * <pre>
         *各个联盟广告位与分成比例
         * </pre>
         *
         * <code>repeated UnionZoneOption union_zone_option = 3;</code>
         */
        private void removeUnionZoneOption(
                int index) {
            ensureUnionZoneOptionIsMutable();
            unionZoneOption_.remove(index);
        }

        public static UnionDspOption parseFrom(
                java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnionDspOption parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionDspOption parseFrom(
                com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnionDspOption parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionDspOption parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static UnionDspOption parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static UnionDspOption parseFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UnionDspOption parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnionDspOption parseDelimitedFrom(java.io.InputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static UnionDspOption parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static UnionDspOption parseFrom(
                com.google.protobuf.CodedInputStream input)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static UnionDspOption parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(UnionDspOption prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         *联盟分成配置中每个dsp设置的数据
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        UnionDspOption, Builder> implements
            com.bririvan.sdk.common.proto.UnionConfig.UnionDspOptionOrBuilder {
            // Construct using com.bririvan.sdk.common.proto.UnionConfig.UnionDspOption.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *厂商id，与UnionDspId中的一一对应
             * </pre>
             *
             * <code>int32 union_dsp_id = 1;</code>
             * @return The unionDspId.
             */
            @java.lang.Override
            public int getUnionDspId() {
                return instance.getUnionDspId();
            }
            /**
             * <pre>
             *厂商id，与UnionDspId中的一一对应
             * </pre>
             *
             * <code>int32 union_dsp_id = 1;</code>
             * @param value The unionDspId to set.
             * @return This builder for chaining.
             */
            public Builder setUnionDspId(int value) {
                copyOnWrite();
                instance.setUnionDspId(value);
                return this;
            }
            /**
             * <pre>
             *厂商id，与UnionDspId中的一一对应
             * </pre>
             *
             * <code>int32 union_dsp_id = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearUnionDspId() {
                copyOnWrite();
                instance.clearUnionDspId();
                return this;
            }

            /**
             * <pre>
             *各个联盟的appid
             * </pre>
             *
             * <code>string union_appid = 2;</code>
             * @return The unionAppid.
             */
            @java.lang.Override
            public java.lang.String getUnionAppid() {
                return instance.getUnionAppid();
            }
            /**
             * <pre>
             *各个联盟的appid
             * </pre>
             *
             * <code>string union_appid = 2;</code>
             * @return The bytes for unionAppid.
             */
            @java.lang.Override
            public com.google.protobuf.ByteString
                getUnionAppidBytes() {
                return instance.getUnionAppidBytes();
            }
            /**
             * <pre>
             *各个联盟的appid
             * </pre>
             *
             * <code>string union_appid = 2;</code>
             * @param value The unionAppid to set.
             * @return This builder for chaining.
             */
            public Builder setUnionAppid(
                                         java.lang.String value) {
                copyOnWrite();
                instance.setUnionAppid(value);
                return this;
            }
            /**
             * <pre>
             *各个联盟的appid
             * </pre>
             *
             * <code>string union_appid = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearUnionAppid() {
                copyOnWrite();
                instance.clearUnionAppid();
                return this;
            }
            /**
             * <pre>
             *各个联盟的appid
             * </pre>
             *
             * <code>string union_appid = 2;</code>
             * @param value The bytes for unionAppid to set.
             * @return This builder for chaining.
             */
            public Builder setUnionAppidBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUnionAppidBytes(value);
                return this;
            }

            /**
             * <pre>
             *各个联盟广告位与分成比例
             * </pre>
             *
             * <code>repeated UnionZoneOption union_zone_option = 3;</code>
             */
            @java.lang.Override
            public java.util.List<UnionZoneOption> getUnionZoneOptionList() {
                return java.util.Collections.unmodifiableList(
                        instance.getUnionZoneOptionList());
            }
            /**
             * <pre>
             *各个联盟广告位与分成比例
             * </pre>
             *
             * <code>repeated UnionZoneOption union_zone_option = 3;</code>
             */
            @java.lang.Override
            public int getUnionZoneOptionCount() {
                return instance.getUnionZoneOptionCount();
            }/**
             * <pre>
             *各个联盟广告位与分成比例
             * </pre>
             *
             * <code>repeated UnionZoneOption union_zone_option = 3;</code>
             */
            @java.lang.Override
            public UnionZoneOption getUnionZoneOption(int index) {
                return instance.getUnionZoneOption(index);
            }
            /**
             * <pre>
             *各个联盟广告位与分成比例
             * </pre>
             *
             * <code>repeated UnionZoneOption union_zone_option = 3;</code>
             */
            public Builder setUnionZoneOption(
                    int index, UnionZoneOption value) {
                copyOnWrite();
                instance.setUnionZoneOption(index, value);
                return this;
            }
            /**
             * <pre>
             *各个联盟广告位与分成比例
             * </pre>
             *
             * <code>repeated UnionZoneOption union_zone_option = 3;</code>
             */
            public Builder setUnionZoneOption(
                    int index, UnionZoneOption.Builder builderForValue) {
                copyOnWrite();
                instance.setUnionZoneOption(index,
                                            builderForValue.build());
                return this;
            }
            /**
             * <pre>
             *各个联盟广告位与分成比例
             * </pre>
             *
             * <code>repeated UnionZoneOption union_zone_option = 3;</code>
             */
            public Builder addUnionZoneOption(UnionZoneOption value) {
                copyOnWrite();
                instance.addUnionZoneOption(value);
                return this;
            }
            /**
             * <pre>
             *各个联盟广告位与分成比例
             * </pre>
             *
             * <code>repeated UnionZoneOption union_zone_option = 3;</code>
             */
            public Builder addUnionZoneOption(
                    int index, UnionZoneOption value) {
                copyOnWrite();
                instance.addUnionZoneOption(index, value);
                return this;
            }
            /**
             * <pre>
             *各个联盟广告位与分成比例
             * </pre>
             *
             * <code>repeated UnionZoneOption union_zone_option = 3;</code>
             */
            public Builder addUnionZoneOption(
                    UnionZoneOption.Builder builderForValue) {
                copyOnWrite();
                instance.addUnionZoneOption(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             *各个联盟广告位与分成比例
             * </pre>
             *
             * <code>repeated UnionZoneOption union_zone_option = 3;</code>
             */
            public Builder addUnionZoneOption(
                    int index, UnionZoneOption.Builder builderForValue) {
                copyOnWrite();
                instance.addUnionZoneOption(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             *各个联盟广告位与分成比例
             * </pre>
             *
             * <code>repeated UnionZoneOption union_zone_option = 3;</code>
             */
            public Builder addAllUnionZoneOption(
                    Iterable<? extends UnionZoneOption> values) {
                copyOnWrite();
                instance.addAllUnionZoneOption(values);
                return this;
            }
            /**
             * <pre>
             *各个联盟广告位与分成比例
             * </pre>
             *
             * <code>repeated UnionZoneOption union_zone_option = 3;</code>
             */
            public Builder clearUnionZoneOption() {
                copyOnWrite();
                instance.clearUnionZoneOption();
                return this;
            }
            /**
             * <pre>
             *各个联盟广告位与分成比例
             * </pre>
             *
             * <code>repeated UnionZoneOption union_zone_option = 3;</code>
             */
            public Builder removeUnionZoneOption(int index) {
                copyOnWrite();
                instance.removeUnionZoneOption(index);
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
                    return new UnionDspOption();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    java.lang.Object[] objects = new java.lang.Object[] {
                        "unionDspId_",
                        "unionAppid_",
                        "unionZoneOption_",
                        UnionZoneOption.class,
                    };
                    java.lang.String info =
                        "\0\u0003\0\0\u0001\u0003\u0003\0\u0001\0\u0001\u0004\u0002\u0208\u0003\u001b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<UnionDspOption> parser = PARSER;
                    if (parser == null) {
                        synchronized (UnionDspOption.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new DefaultInstanceBasedParser<UnionDspOption>(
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


        public static final UnionDspOption DEFAULT_INSTANCE;
        static {
            UnionDspOption defaultInstance = new UnionDspOption();

            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    UnionDspOption.class, defaultInstance);
        }

        public static UnionDspOption getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<UnionDspOption> PARSER;

        public static com.google.protobuf.Parser<UnionDspOption> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
