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

public final class DMDevice {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface DeviceOrBuilder extends
        MessageLiteOrBuilder {

        String getAndroidId();

        ByteString getAndroidIdBytes();

        String getAndroidIdMd5();

        ByteString getAndroidIdMd5Bytes();

        String getBrand();

        ByteString getBrandBytes();

        int getDeviceType();

        Device.Geo getGeo();

        int getHeight();

        String getInstalledApp(int index);

        ByteString getInstalledAppBytes(int index);

        int getInstalledAppCount();

        List<String> getInstalledAppList();

        String getIpv6();

        ByteString getIpv6Bytes();

        String getModel();

        ByteString getModelBytes();

        int getNetwork();

        String getOaid();

        ByteString getOaidBytes();

        String getOaidMd5();

        ByteString getOaidMd5Bytes();

        int getOperator();

        int getOrientation();

        int getOs();

        String getOsv();

        ByteString getOsvBytes();

        String getUserAgent();

        ByteString getUserAgentBytes();

        String getVerCodeOfHms();

        ByteString getVerCodeOfHmsBytes();

        int getWidth();

        boolean hasGeo();
    }

    public  static final class Device extends
        GeneratedMessageLite<
            Device, Device.Builder> implements
        DeviceOrBuilder {
        public interface GeoOrBuilder extends
            MessageLiteOrBuilder {

            /**
             * <pre>
             * 纬度
             *</pre>
             *
             * <code>double lat = 1;</code>
             *
             * @return The lat.
             */
            double getLat();

            /**
             * <pre>
             * 经度
             *</pre>
             *
             * <code>double lon = 2;</code>
             *
             * @return The lon.
             */
            double getLon();
        }
        /**
         * <pre>
         * 地理位置
         *</pre>
         */
        public  static final class Geo extends
            GeneratedMessageLite<
                Geo, Geo.Builder> implements
            GeoOrBuilder {
            public static final int LAT_FIELD_NUMBER = 1;
            public static final int LON_FIELD_NUMBER = 2;
            public double lat_;
            public double lon_;
            /**
             * <code>double lat = 1;</code>
             *
             * @return The lat.
             */
            @Override
            public double getLat() {
                return lat_;
            }
            /**
             * <code>double lat = 1;</code>
             * @param value The lat to set.
             */
            private void setLat(double value) {

                lat_ = value;
            }
            /**
             * <pre>
             * 纬度
             *</pre>
             *
             * <code>double lat = 1;</code>
             */
            private void clearLat() {

                lat_ = 0D;
            }

            /**
             * <code>double lon = 2;</code>
             *
             * @return The lon.
             */
            @Override
            public double getLon() {
                return lon_;
            }
            /**
             * <code>double lon = 2;</code>
             * @param value The lon to set.
             */
            private void setLon(double value) {

                lon_ = value;
            }
            /**
             * <pre>
             * 经度
             *</pre>
             *
             * <code>double lon = 2;</code>
             */
            private void clearLon() {

                lon_ = 0D;
            }

            public static Geo parseFrom(
                    ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Geo parseFrom(
                    ByteBuffer data,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Geo parseFrom(
                    ByteString data)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Geo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Geo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
            }
            public static Geo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
            }
            public static Geo parseFrom(InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static Geo parseFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Geo parseDelimitedFrom(InputStream input)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
            }
            public static Geo parseDelimitedFrom(
                    InputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }
            public static Geo parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
            }
            public static Geo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
                return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
            }

            public static Geo.Builder newBuilder() {
                return (Geo.Builder) DEFAULT_INSTANCE.createBuilder();
            }

            public static Geo.Builder newBuilder(Geo prototype) {
                return DEFAULT_INSTANCE.createBuilder(prototype);
            }

            /**
             * <pre>
             * 地理位置
             *</pre>
             */
            public  static final class Builder extends
                    GeneratedMessageLite.Builder<
                    Geo, Geo.Builder> implements
                    GeoOrBuilder {
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                /**
                 * <pre>
                 * 纬度
                 *</pre>
                 *
                 * <code>double lat = 1;</code>
                 *
                 * @return The lat.
                 */
                @Override
                public double getLat() {
                    return instance.getLat();
                }
                /**
                 * <pre>
                 * 纬度
                 *</pre>
                 *
                 * <code>double lat = 1;</code>
                 * @param value The lat to set.
                 * @return This builder for chaining.
                 */
                public Geo.Builder setLat(double value) {
                    copyOnWrite();
                    instance.setLat(value);
                    return this;
                }
                /**
                 * <pre>
                 * 纬度
                 *</pre>
                 *
                 * <code>double lat = 1;</code>
                 * @return This builder for chaining.
                 */
                public Geo.Builder clearLat() {
                    copyOnWrite();
                    instance.clearLat();
                    return this;
                }
                /**
                 * <pre>
                 * 经度
                 *</pre>
                 *
                 * <code>double lon = 2;</code>
                 *
                 * @return The lon.
                 */
                @Override
                public double getLon() {
                    return instance.getLon();
                }
                /**
                 * <pre>
                 * 经度
                 *</pre>
                 *
                 * <code>double lon = 2;</code>
                 * @param value The lon to set.
                 * @return This builder for chaining.
                 */
                public Geo.Builder setLon(double value) {
                    copyOnWrite();
                    instance.setLon(value);
                    return this;
                }
                /**
                 * <pre>
                 * 经度
                 *</pre>
                 *
                 * <code>double lon = 2;</code>
                 * @return This builder for chaining.
                 */
                public Geo.Builder clearLon() {
                    copyOnWrite();
                    instance.clearLon();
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
                        return new Geo();
                    }
                    case NEW_BUILDER: {
                        return new Geo.Builder();
                    }
                    case BUILD_MESSAGE_INFO: {
                        Object[] objects = new Object[] {
                            "lat_",
                            "lon_",
                        };
                        String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0000\u0002\u0000";
                        return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                    }
                    case GET_DEFAULT_INSTANCE: {
                        return DEFAULT_INSTANCE;
                    }
                    case GET_PARSER: {
                        com.google.protobuf.Parser<Geo> parser = PARSER;
                        if (parser == null) {
                            synchronized (Geo.class) {
                                parser = PARSER;
                                if (parser == null) {
                                    parser =
                                        new DefaultInstanceBasedParser<Geo>(DEFAULT_INSTANCE);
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

            public static final Geo DEFAULT_INSTANCE;
            public static volatile Parser<Geo> PARSER;
            static {
                // New instances are implicitly immutable so no need to make
                // immutable.
                DEFAULT_INSTANCE = new Geo();
                GeneratedMessageLite.registerDefaultInstance(
                    Geo.class, DEFAULT_INSTANCE);
            }

            public static Geo getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }
            public static com.google.protobuf.Parser<Geo> parser() {
                return DEFAULT_INSTANCE.getParserForType();
            }
        }
        public static final int USER_AGENT_FIELD_NUMBER = 2;
        @SuppressWarnings("serial")
        public String userAgent_ = "";
        /**
         * <pre>
         * UserAgent
         *</pre>
         *
         * <code>string user_agent = 2;</code>
         * @return The userAgent.
         */
        @Override
        public String getUserAgent() {
            return userAgent_;
        }
        /**
         * <pre>
         * UserAgent
         *</pre>
         *
         * <code>string user_agent = 2;</code>
         * @return The bytes for userAgent.
         */
        @Override
        public ByteString
            getUserAgentBytes() {
            return ByteString.copyFromUtf8(userAgent_);
        }
        /**
         * <pre>
         * UserAgent
         *</pre>
         *
         * <code>string user_agent = 2;</code>
         * @param value The userAgent to set.
         */
        private void setUserAgent(
            String value) {
            value.getClass();
            userAgent_ = value;
        }
        /**
         * <pre>
         * UserAgent
         *</pre>
         *
         * <code>string user_agent = 2;</code>
         */
        private void clearUserAgent() {

            userAgent_ = getDefaultInstance().getUserAgent();
        }
        /**
         * <pre>
         * UserAgent
         *</pre>
         *
         * <code>string user_agent = 2;</code>
         * @param value The bytes for userAgent to set.
         */
        private void setUserAgentBytes(
            ByteString value) {
            checkByteStringIsUtf8(value);
            userAgent_ = value.toStringUtf8();

        }

        public static final int OAID_FIELD_NUMBER = 7;
        public String oaid_ = "";
        /**
         * <pre>
         * 广告id
         *</pre>
         *
         * <code>string oaid = 7;</code>
         * @return The oaid.
         */
        @Override
        public String getOaid() {
            return oaid_;
        }
        /**
         * <pre>
         * 广告id
         *</pre>
         *
         * <code>string oaid = 7;</code>
         * @return The bytes for oaid.
         */
        @Override
        public ByteString
            getOaidBytes() {
            return ByteString.copyFromUtf8(oaid_);
        }
        /**
         * <pre>
         * 广告id
         *</pre>
         *
         * <code>string oaid = 7;</code>
         * @param value The oaid to set.
         */
        private void setOaid(
            String value) {
            value.getClass();
            oaid_ = value;
        }
        /**
         * <pre>
         * 广告id
         *</pre>
         *
         * <code>string oaid = 7;</code>
         */
        private void clearOaid() {

            oaid_ = getDefaultInstance().getOaid();
        }
        /**
         * <pre>
         * 广告id
         *</pre>
         *
         * <code>string oaid = 7;</code>
         * @param value The bytes for oaid to set.
         */
        private void setOaidBytes(
            ByteString value) {
            checkByteStringIsUtf8(value);
            oaid_ = value.toStringUtf8();

        }

        public static final int OAID_MD5_FIELD_NUMBER = 8;
        public String oaidMd5_ = "";
        /**
         * <pre>
         * 广告md5
         *</pre>
         *
         * <code>string oaid_md5 = 8;</code>
         * @return The oaidMd5.
         */
        @Override
        public String getOaidMd5() {
            return oaidMd5_;
        }
        /**
         * <pre>
         * 广告md5
         *</pre>
         *
         * <code>string oaid_md5 = 8;</code>
         * @return The bytes for oaidMd5.
         */
        @Override
        public ByteString
            getOaidMd5Bytes() {
            return ByteString.copyFromUtf8(oaidMd5_);
        }
        /**
         * <pre>
         * 广告md5
         *</pre>
         *
         * <code>string oaid_md5 = 8;</code>
         * @param value The oaidMd5 to set.
         */
        private void setOaidMd5(
            String value) {
            value.getClass();
            oaidMd5_ = value;
        }
        /**
         * <pre>
         * 广告md5
         *</pre>
         *
         * <code>string oaid_md5 = 8;</code>
         */
        private void clearOaidMd5() {

            oaidMd5_ = getDefaultInstance().getOaidMd5();
        }
        /**
         * <pre>
         * 广告md5
         *</pre>
         *
         * <code>string oaid_md5 = 8;</code>
         * @param value The bytes for oaidMd5 to set.
         */
        private void setOaidMd5Bytes(
            ByteString value) {
            checkByteStringIsUtf8(value);
            oaidMd5_ = value.toStringUtf8();

        }

        public static final int ANDROID_ID_FIELD_NUMBER = 9;
        public String androidId_ = "";
        /**
         * <pre>
         * android id
         *</pre>
         *
         * <code>string android_id = 9;</code>
         * @return The androidId.
         */
        @Override
        public String getAndroidId() {
            return androidId_;
        }
        /**
         * <pre>
         * android id
         *</pre>
         *
         * <code>string android_id = 9;</code>
         * @return The bytes for androidId.
         */
        @Override
        public ByteString
            getAndroidIdBytes() {
            return ByteString.copyFromUtf8(androidId_);
        }
        /**
         * <pre>
         * android id
         *</pre>
         *
         * <code>string android_id = 9;</code>
         * @param value The androidId to set.
         */
        private void setAndroidId(
            String value) {
            value.getClass();
            androidId_ = value;
        }
        /**
         * <pre>
         * android id
         *</pre>
         *
         * <code>string android_id = 9;</code>
         */
        private void clearAndroidId() {

            androidId_ = getDefaultInstance().getAndroidId();
        }
        /**
         * <pre>
         * android id
         *</pre>
         *
         * <code>string android_id = 9;</code>
         * @param value The bytes for androidId to set.
         */
        private void setAndroidIdBytes(
            ByteString value) {
            checkByteStringIsUtf8(value);
            androidId_ = value.toStringUtf8();

        }

        public static final int DEVICE_TYPE_FIELD_NUMBER = 10;
        public int deviceType_;
        /**
         * <pre>
         * 设备类型
         *</pre>
         *
         * <code>int32 device_type = 10;</code>
         * @return The deviceType.
         */
        @Override
        public int getDeviceType() {
            return deviceType_;
        }
        /**
         * <pre>
         * 设备类型
         *</pre>
         *
         * <code>int32 device_type = 10;</code>
         * @param value The deviceType to set.
         */
        private void setDeviceType(int value) {

            deviceType_ = value;
        }
        /**
         * <pre>
         * 设备类型
         *</pre>
         *
         * <code>int32 device_type = 10;</code>
         */
        private void clearDeviceType() {

            deviceType_ = 0;
        }

        public static final int BRAND_FIELD_NUMBER = 11;
        public String brand_ = "";
        /**
         * <pre>
         * 品牌
         *</pre>
         *
         * <code>string brand = 11;</code>
         * @return The brand.
         */
        @Override
        public String getBrand() {
            return brand_;
        }
        /**
         * <pre>
         * 品牌
         *</pre>
         *
         * <code>string brand = 11;</code>
         * @return The bytes for brand.
         */
        @Override
        public ByteString
            getBrandBytes() {
            return ByteString.copyFromUtf8(brand_);
        }
        /**
         * <pre>
         * 品牌
         *</pre>
         *
         * <code>string brand = 11;</code>
         * @param value The brand to set.
         */
        private void setBrand(
            String value) {
            value.getClass();
            brand_ = value;
        }
        /**
         * <pre>
         * 品牌
         *</pre>
         *
         * <code>string brand = 11;</code>
         */
        private void clearBrand() {

            brand_ = getDefaultInstance().getBrand();
        }
        /**
         * <pre>
         * 品牌
         *</pre>
         *
         * <code>string brand = 11;</code>
         * @param value The bytes for brand to set.
         */
        private void setBrandBytes(
            ByteString value) {
            checkByteStringIsUtf8(value);
            brand_ = value.toStringUtf8();

        }

        public static final int MODEL_FIELD_NUMBER = 12;
        public String model_ = "";
        /**
         * <pre>
         * 机型
         *</pre>
         *
         * <code>string model = 12;</code>
         * @return The model.
         */
        @Override
        public String getModel() {
            return model_;
        }
        /**
         * <pre>
         * 机型
         *</pre>
         *
         * <code>string model = 12;</code>
         * @return The bytes for model.
         */
        @Override
        public ByteString
            getModelBytes() {
            return ByteString.copyFromUtf8(model_);
        }
        /**
         * <pre>
         * 机型
         *</pre>
         *
         * <code>string model = 12;</code>
         * @param value The model to set.
         */
        private void setModel(
            String value) {
            value.getClass();
            model_ = value;
        }
        /**
         * <pre>
         * 机型
         *</pre>
         *
         * <code>string model = 12;</code>
         */
        private void clearModel() {

            model_ = getDefaultInstance().getModel();
        }
        /**
         * <pre>
         * 机型
         *</pre>
         *
         * <code>string model = 12;</code>
         * @param value The bytes for model to set.
         */
        private void setModelBytes(
            ByteString value) {
            checkByteStringIsUtf8(value);
            model_ = value.toStringUtf8();

        }

        public static final int OS_FIELD_NUMBER = 13;
        public int os_;
        /**
         * <pre>
         * 系统类型
         *</pre>
         *
         * <code>int32 os = 13;</code>
         * @return The os.
         */
        @Override
        public int getOs() {
            return os_;
        }
        /**
         * <pre>
         * 系统类型
         *</pre>
         *
         * <code>int32 os = 13;</code>
         * @param value The os to set.
         */
        private void setOs(int value) {

            os_ = value;
        }
        /**
         * <pre>
         * 系统类型
         *</pre>
         *
         * <code>int32 os = 13;</code>
         */
        private void clearOs() {

            os_ = 0;
        }

        public static final int OSV_FIELD_NUMBER = 14;
        @SuppressWarnings("serial")
        public String osv_ = "";
        /**
         * <pre>
         * 系统版本
         *</pre>
         *
         * <code>string osv = 14;</code>
         * @return The osv.
         */
        @Override
        public String getOsv() {
            return osv_;
        }
        /**
         * <pre>
         * 系统版本
         *</pre>
         *
         * <code>string osv = 14;</code>
         * @return The bytes for osv.
         */
        @Override
        public ByteString
            getOsvBytes() {
            return ByteString.copyFromUtf8(osv_);
        }
        /**
         * <pre>
         * 系统版本
         *</pre>
         *
         * <code>string osv = 14;</code>
         * @param value The osv to set.
         */
        private void setOsv(
            String value) {
            value.getClass();
            osv_ = value;
        }
        /**
         * <pre>
         * 系统版本
         *</pre>
         *
         * <code>string osv = 14;</code>
         */
        private void clearOsv() {

            osv_ = getDefaultInstance().getOsv();
        }
        /**
         * <pre>
         * 系统版本
         *</pre>
         *
         * <code>string osv = 14;</code>
         * @param value The bytes for osv to set.
         */
        private void setOsvBytes(
            ByteString value) {
            checkByteStringIsUtf8(value);
            osv_ = value.toStringUtf8();

        }

        public static final int NETWORK_FIELD_NUMBER = 15;
        public int network_;
        /**
         * <pre>
         * 网络类型
         *</pre>
         *
         * <code>int32 network = 15;</code>
         * @return The network.
         */
        @Override
        public int getNetwork() {
            return network_;
        }
        /**
         * <pre>
         * 网络类型
         *</pre>
         *
         * <code>int32 network = 15;</code>
         * @param value The network to set.
         */
        private void setNetwork(int value) {

            network_ = value;
        }
        /**
         * <pre>
         * 网络类型
         *</pre>
         *
         * <code>int32 network = 15;</code>
         */
        private void clearNetwork() {

            network_ = 0;
        }

        public static final int OPERATOR_FIELD_NUMBER = 16;
        public int operator_;
        /**
         * <pre>
         * 运营商
         *</pre>
         *
         * <code>int32 operator = 16;</code>
         * @return The operator.
         */
        @Override
        public int getOperator() {
            return operator_;
        }
        /**
         * <pre>
         * 运营商
         *</pre>
         *
         * <code>int32 operator = 16;</code>
         * @param value The operator to set.
         */
        private void setOperator(int value) {

            operator_ = value;
        }
        /**
         * <pre>
         * 运营商
         *</pre>
         *
         * <code>int32 operator = 16;</code>
         */
        private void clearOperator() {

            operator_ = 0;
        }

        public static final int WIDTH_FIELD_NUMBER = 17;
        public int width_;
        /**
         * <pre>
         * 宽
         *</pre>
         *
         * <code>int32 width = 17;</code>
         * @return The width.
         */
        @Override
        public int getWidth() {
            return width_;
        }
        /**
         * <pre>
         * 宽
         *</pre>
         *
         * <code>int32 width = 17;</code>
         * @param value The width to set.
         */
        private void setWidth(int value) {

            width_ = value;
        }
        /**
         * <pre>
         * 宽
         *</pre>
         *
         * <code>int32 width = 17;</code>
         */
        private void clearWidth() {

            width_ = 0;
        }

        public static final int HEIGHT_FIELD_NUMBER = 18;
        public int height_;
        /**
         * <pre>
         * 高
         *</pre>
         *
         * <code>int32 height = 18;</code>
         * @return The height.
         */
        @Override
        public int getHeight() {
            return height_;
        }
        /**
         * <pre>
         * 高
         *</pre>
         *
         * <code>int32 height = 18;</code>
         * @param value The height to set.
         */
        private void setHeight(int value) {

            height_ = value;
        }
        /**
         * <pre>
         * 高
         *</pre>
         *
         * <code>int32 height = 18;</code>
         */
        private void clearHeight() {

            height_ = 0;
        }

        public static final int ORIENTATION_FIELD_NUMBER = 20;
        public int orientation_;
        /**
         * <pre>
         * 横竖屏
         *</pre>
         *
         * <code>int32 orientation = 20;</code>
         * @return The orientation.
         */
        @Override
        public int getOrientation() {
            return orientation_;
        }
        /**
         * <pre>
         * 横竖屏
         *</pre>
         *
         * <code>int32 orientation = 20;</code>
         * @param value The orientation to set.
         */
        private void setOrientation(int value) {

            orientation_ = value;
        }
        /**
         * <pre>
         * 横竖屏
         *</pre>
         *
         * <code>int32 orientation = 20;</code>
         */
        private void clearOrientation() {

            orientation_ = 0;
        }

        public static final int GEO_FIELD_NUMBER = 21;
        public Geo geo_;
        /**
         * <pre>
         * 地理位置
         *</pre>
         *
         * <code>Device.Geo geo = 21;</code>
         */
        @Override
        public boolean hasGeo() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <pre>
         * 地理位置
         *</pre>
         *
         * <code>Device.Geo geo = 21;</code>
         */
        @Override
        public Geo getGeo() {
            return geo_ == null ? Geo.getDefaultInstance() : geo_;
        }
        /**
         * <pre>
         * 地理位置
         *</pre>
         *
         * <code>Device.Geo geo = 21;</code>
         */
        private void setGeo(Geo value) {
            value.getClass();
            geo_ = value;
            bitField0_ |= 0x00000001;
        }
        /**
         * <pre>
         * 地理位置
         *</pre>
         *
         * <code>Device.Geo geo = 21;</code>
         */
        private void mergeGeo(Geo value) {
            value.getClass();
            if (geo_ != null &&
                geo_ != Geo.getDefaultInstance()) {
                geo_ =
                    Geo.newBuilder(geo_).mergeFrom(value).buildPartial();
            } else {
                geo_ = value;
            }
            bitField0_ |= 0x00000001;
        }
        /**
         * <pre>
         * 地理位置
         *</pre>
         *
         * <code>Device.Geo geo = 21;</code>
         */
        private void clearGeo() {
            geo_ = null;
            bitField0_ = (bitField0_ & ~0x00000001);
        }

        public static final int INSTALLED_APP_FIELD_NUMBER = 22;
        public Internal.ProtobufList<String> installedApp_ = emptyProtobufList();
        /**
         * <pre>
         * 相关app的包名
         *</pre>
         *
         * <code>repeated string installed_app = 22;</code>
         * @return A list containing the installedApp.
         */
        @Override
        public List<String>
            getInstalledAppList() {
            return installedApp_;
        }
        /**
         * <pre>
         * 相关app的包名
         *</pre>
         *
         * <code>repeated string installed_app = 22;</code>
         * @return The count of installedApp.
         */
        @Override
        public int getInstalledAppCount() {
            return installedApp_.size();
        }
        /**
         * <pre>
         * 相关app的包名
         *</pre>
         *
         * <code>repeated string installed_app = 22;</code>
         * @param index The index of the element to return.
         * @return The installedApp at the given index.
         */
        @Override
        public String getInstalledApp(int index) {
            return installedApp_.get(index);
        }
        /**
         * <pre>
         * 相关app的包名
         *</pre>
         *
         * <code>repeated string installed_app = 22;</code>
         * @param index The index of the value to return.
         * @return The bytes of the installedApp at the given index.
         */
        @Override
        public ByteString
            getInstalledAppBytes(int index) {
            return ByteString.copyFromUtf8(
                installedApp_.get(index));
        }
        /**
         * <pre>
         * 相关app的包名
         *</pre>
         *
         * <code>repeated string installed_app = 22;</code>
         */
        private void ensureInstalledAppIsMutable() {
            Internal.ProtobufList<String> tmp = installedApp_;
            if (!tmp.isModifiable()) {
                installedApp_ =
                    GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * <pre>
         * 相关app的包名
         *</pre>
         *
         * <code>repeated string installed_app = 22;</code>
         * @param index The index to set the value at.
         * @param value The installedApp to set.
         */
        private void setInstalledApp(
            int index, String value) {
            value.getClass();
            ensureInstalledAppIsMutable();
            installedApp_.set(index, value);
        }
        /**
         * <pre>
         * 相关app的包名
         *</pre>
         *
         * <code>repeated string installed_app = 22;</code>
         * @param value The installedApp to add.
         */
        private void addInstalledApp(
            String value) {
            value.getClass();
            ensureInstalledAppIsMutable();
            installedApp_.add(value);
        }
        /**
         * <pre>
         * 相关app的包名
         *</pre>
         *
         * <code>repeated string installed_app = 22;</code>
         * @param values The installedApp to add.
         */
        private void addAllInstalledApp(
            Iterable<String> values) {
            ensureInstalledAppIsMutable();
            AbstractMessageLite.addAll(
                values, installedApp_);
        }
        /**
         * <pre>
         * 相关app的包名
         *</pre>
         *
         * <code>repeated string installed_app = 22;</code>
         */
        private void clearInstalledApp() {
            installedApp_ = emptyProtobufList();
        }
        /**
         * <pre>
         * 相关app的包名
         *</pre>
         *
         * <code>repeated string installed_app = 22;</code>
         * @param value The bytes of the installedApp to add.
         */
        private void addInstalledAppBytes(
            ByteString value) {
            checkByteStringIsUtf8(value);
            ensureInstalledAppIsMutable();
            installedApp_.add(value.toStringUtf8());
        }

        public static final int ANDROID_ID_MD5_FIELD_NUMBER = 27;
        public String androidIdMd5_ = "";
        /**
         * <pre>
         * android id md5
         *</pre>
         *
         * <code>string android_id_md5 = 27;</code>
         * @return The androidIdMd5.
         */
        @Override
        public String getAndroidIdMd5() {
            return androidIdMd5_;
        }
        /**
         * <pre>
         * android id md5
         *</pre>
         *
         * <code>string android_id_md5 = 27;</code>
         * @return The bytes for androidIdMd5.
         */
        @Override
        public ByteString
            getAndroidIdMd5Bytes() {
            return ByteString.copyFromUtf8(androidIdMd5_);
        }
        /**
         * <pre>
         * android id md5
         *</pre>
         *
         * <code>string android_id_md5 = 27;</code>
         * @param value The androidIdMd5 to set.
         */
        private void setAndroidIdMd5(
            String value) {
            value.getClass();
            androidIdMd5_ = value;
        }
        /**
         * <pre>
         * android id md5
         *</pre>
         *
         * <code>string android_id_md5 = 27;</code>
         */
        private void clearAndroidIdMd5() {

            androidIdMd5_ = getDefaultInstance().getAndroidIdMd5();
        }
        /**
         * <pre>
         * android id md5
         *</pre>
         *
         * <code>string android_id_md5 = 27;</code>
         * @param value The bytes for androidIdMd5 to set.
         */
        private void setAndroidIdMd5Bytes(
            ByteString value) {
            checkByteStringIsUtf8(value);
            androidIdMd5_ = value.toStringUtf8();

        }

        public static final int IPV6_FIELD_NUMBER = 28;
        public String ipv6_ = "";
        /**
         * <pre>
         * 设备的ipv6地址
         *</pre>
         *
         * <code>string ipv6 = 28;</code>
         * @return The ipv6.
         */
        @Override
        public String getIpv6() {
            return ipv6_;
        }
        /**
         * <pre>
         * 设备的ipv6地址
         *</pre>
         *
         * <code>string ipv6 = 28;</code>
         * @return The bytes for ipv6.
         */
        @Override
        public ByteString
            getIpv6Bytes() {
            return ByteString.copyFromUtf8(ipv6_);
        }
        /**
         * <pre>
         * 设备的ipv6地址
         *</pre>
         *
         * <code>string ipv6 = 28;</code>
         * @param value The ipv6 to set.
         */
        private void setIpv6(
            String value) {
            value.getClass();
            ipv6_ = value;
        }
        /**
         * <pre>
         * 设备的ipv6地址
         *</pre>
         *
         * <code>string ipv6 = 28;</code>
         */
        private void clearIpv6() {

            ipv6_ = getDefaultInstance().getIpv6();
        }
        /**
         * <pre>
         * 设备的ipv6地址
         *</pre>
         *
         * <code>string ipv6 = 28;</code>
         * @param value The bytes for ipv6 to set.
         */
        private void setIpv6Bytes(
            ByteString value) {
            checkByteStringIsUtf8(value);
            ipv6_ = value.toStringUtf8();

        }

        public static final int VER_CODE_OF_HMS_FIELD_NUMBER = 38;
        public String verCodeOfHms_ = "";
        /**
         * <pre>
         * 华为的hms版本号
         *</pre>
         *
         * <code>string ver_code_of_hms = 38;</code>
         * @return The verCodeOfHms.
         */
        @Override
        public String getVerCodeOfHms() {
            return verCodeOfHms_;
        }
        /**
         * <pre>
         * 华为的hms版本号
         *</pre>
         *
         * <code>string ver_code_of_hms = 38;</code>
         * @return The bytes for verCodeOfHms.
         */
        @Override
        public ByteString
            getVerCodeOfHmsBytes() {
            return ByteString.copyFromUtf8(verCodeOfHms_);
        }
        /**
         * <pre>
         * 华为的hms版本号
         *</pre>
         *
         * <code>string ver_code_of_hms = 38;</code>
         * @param value The verCodeOfHms to set.
         */
        private void setVerCodeOfHms(
            String value) {
            value.getClass();
            verCodeOfHms_ = value;
        }
        /**
         * <pre>
         * 华为的hms版本号
         *</pre>
         *
         * <code>string ver_code_of_hms = 38;</code>
         */
        private void clearVerCodeOfHms() {

            verCodeOfHms_ = getDefaultInstance().getVerCodeOfHms();
        }
        /**
         * <pre>
         * 华为的hms版本号
         *</pre>
         *
         * <code>string ver_code_of_hms = 38;</code>
         * @param value The bytes for verCodeOfHms to set.
         */
        private void setVerCodeOfHmsBytes(
            ByteString value) {
            checkByteStringIsUtf8(value);
            verCodeOfHms_ = value.toStringUtf8();

        }

        public static Device parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Device parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Device parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Device parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Device parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static Device parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Device parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Device parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Device parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Device parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Device parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static Device parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Device prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public  static final class Builder extends
                GeneratedMessageLite.Builder<
                Device, Builder> implements
                DeviceOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * UserAgent
             *</pre>
             *
             * <code>string user_agent = 2;</code>
             * @return The userAgent.
             */
            @Override
            public String getUserAgent() {
                return instance.getUserAgent();
            }
            /**
             * <pre>
             * UserAgent
             *</pre>
             *
             * <code>string user_agent = 2;</code>
             * @return The bytes for userAgent.
             */
            @Override
            public ByteString
                getUserAgentBytes() {
                return instance.getUserAgentBytes();
            }
            /**
             * <pre>
             * UserAgent
             *</pre>
             *
             * <code>string user_agent = 2;</code>
             * @param value The userAgent to set.
             * @return This builder for chaining.
             */
            public Builder setUserAgent(
                String value) {
                copyOnWrite();
                instance.setUserAgent(value);
                return this;
            }
            /**
             * <pre>
             * UserAgent
             *</pre>
             *
             * <code>string user_agent = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearUserAgent() {
                copyOnWrite();
                instance.clearUserAgent();
                return this;
            }
            /**
             * <pre>
             * UserAgent
             *</pre>
             *
             * <code>string user_agent = 2;</code>
             * @param value The bytes for userAgent to set.
             * @return This builder for chaining.
             */
            public Builder setUserAgentBytes(
                ByteString value) {
                copyOnWrite();
                instance.setUserAgentBytes(value);
                return this;
            }
            /**
             * <pre>
             * 广告id
             *</pre>
             *
             * <code>string oaid = 7;</code>
             * @return The oaid.
             */
            @Override
            public String getOaid() {
                return instance.getOaid();
            }
            /**
             * <pre>
             * 广告id
             *</pre>
             *
             * <code>string oaid = 7;</code>
             * @return The bytes for oaid.
             */
            @Override
            public ByteString
                getOaidBytes() {
                return instance.getOaidBytes();
            }
            /**
             * <pre>
             * 广告id
             *</pre>
             *
             * <code>string oaid = 7;</code>
             * @param value The oaid to set.
             * @return This builder for chaining.
             */
            public Builder setOaid(
                String value) {
                copyOnWrite();
                instance.setOaid(value);
                return this;
            }
            /**
             * <pre>
             * 广告id
             *</pre>
             *
             * <code>string oaid = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearOaid() {
                copyOnWrite();
                instance.clearOaid();
                return this;
            }
            /**
             * <pre>
             * 广告id
             *</pre>
             *
             * <code>string oaid = 7;</code>
             * @param value The bytes for oaid to set.
             * @return This builder for chaining.
             */
            public Builder setOaidBytes(
                ByteString value) {
                copyOnWrite();
                instance.setOaidBytes(value);
                return this;
            }
            /**
             * <pre>
             * 广告md5
             *</pre>
             *
             * <code>string oaid_md5 = 8;</code>
             * @return The oaidMd5.
             */
            @Override
            public String getOaidMd5() {
                return instance.getOaidMd5();
            }
            /**
             * <pre>
             * 广告md5
             *</pre>
             *
             * <code>string oaid_md5 = 8;</code>
             * @return The bytes for oaidMd5.
             */
            @Override
            public ByteString
                getOaidMd5Bytes() {
                return instance.getOaidMd5Bytes();
            }
            /**
             * <pre>
             * 广告md5
             *</pre>
             *
             * <code>string oaid_md5 = 8;</code>
             * @param value The oaidMd5 to set.
             * @return This builder for chaining.
             */
            public Builder setOaidMd5(
                String value) {
                copyOnWrite();
                instance.setOaidMd5(value);
                return this;
            }
            /**
             * <pre>
             * 广告md5
             *</pre>
             *
             * <code>string oaid_md5 = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearOaidMd5() {
                copyOnWrite();
                instance.clearOaidMd5();
                return this;
            }
            /**
             * <pre>
             * 广告md5
             *</pre>
             *
             * <code>string oaid_md5 = 8;</code>
             * @param value The bytes for oaidMd5 to set.
             * @return This builder for chaining.
             */
            public Builder setOaidMd5Bytes(
                ByteString value) {
                copyOnWrite();
                instance.setOaidMd5Bytes(value);
                return this;
            }
            /**
             * <pre>
             * android id
             *</pre>
             *
             * <code>string android_id = 9;</code>
             * @return The androidId.
             */
            @Override
            public String getAndroidId() {
                return instance.getAndroidId();
            }
            /**
             * <pre>
             * android id
             *</pre>
             *
             * <code>string android_id = 9;</code>
             * @return The bytes for androidId.
             */
            @Override
            public ByteString
                getAndroidIdBytes() {
                return instance.getAndroidIdBytes();
            }
            /**
             * <pre>
             * android id
             *</pre>
             *
             * <code>string android_id = 9;</code>
             * @param value The androidId to set.
             * @return This builder for chaining.
             */
            public Builder setAndroidId(
                String value) {
                copyOnWrite();
                instance.setAndroidId(value);
                return this;
            }
            /**
             * <pre>
             * android id
             *</pre>
             *
             * <code>string android_id = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearAndroidId() {
                copyOnWrite();
                instance.clearAndroidId();
                return this;
            }
            /**
             * <pre>
             * android id
             *</pre>
             *
             * <code>string android_id = 9;</code>
             * @param value The bytes for androidId to set.
             * @return This builder for chaining.
             */
            public Builder setAndroidIdBytes(
                ByteString value) {
                copyOnWrite();
                instance.setAndroidIdBytes(value);
                return this;
            }
            /**
             * <pre>
             * 设备类型
             *</pre>
             *
             * <code>int32 device_type = 10;</code>
             * @return The deviceType.
             */
            @Override
            public int getDeviceType() {
                return instance.getDeviceType();
            }
            /**
             * <pre>
             * 设备类型
             *</pre>
             *
             * <code>int32 device_type = 10;</code>
             * @param value The deviceType to set.
             * @return This builder for chaining.
             */
            public Builder setDeviceType(int value) {
                copyOnWrite();
                instance.setDeviceType(value);
                return this;
            }
            /**
             * <pre>
             * 设备类型
             *</pre>
             *
             * <code>int32 device_type = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearDeviceType() {
                copyOnWrite();
                instance.clearDeviceType();
                return this;
            }
            /**
             * <pre>
             * 品牌
             *</pre>
             *
             * <code>string brand = 11;</code>
             * @return The brand.
             */
            @Override
            public String getBrand() {
                return instance.getBrand();
            }
            /**
             * <pre>
             * 品牌
             *</pre>
             *
             * <code>string brand = 11;</code>
             * @return The bytes for brand.
             */
            @Override
            public ByteString
                getBrandBytes() {
                return instance.getBrandBytes();
            }
            /**
             * <pre>
             * 品牌
             *</pre>
             *
             * <code>string brand = 11;</code>
             * @param value The brand to set.
             * @return This builder for chaining.
             */
            public Builder setBrand(
                String value) {
                copyOnWrite();
                instance.setBrand(value);
                return this;
            }
            /**
             * <pre>
             * 品牌
             *</pre>
             *
             * <code>string brand = 11;</code>
             * @return This builder for chaining.
             */
            public Builder clearBrand() {
                copyOnWrite();
                instance.clearBrand();
                return this;
            }
            /**
             * <pre>
             * 品牌
             *</pre>
             *
             * <code>string brand = 11;</code>
             * @param value The bytes for brand to set.
             * @return This builder for chaining.
             */
            public Builder setBrandBytes(
                ByteString value) {
                copyOnWrite();
                instance.setBrandBytes(value);
                return this;
            }
            /**
             * <pre>
             * 机型
             *</pre>
             *
             * <code>string model = 12;</code>
             * @return The model.
             */
            @Override
            public String getModel() {
                return instance.getModel();
            }
            /**
             * <pre>
             * 机型
             *</pre>
             *
             * <code>string model = 12;</code>
             * @return The bytes for model.
             */
            @Override
            public ByteString
                getModelBytes() {
                return instance.getModelBytes();
            }
            /**
             * <pre>
             * 机型
             *</pre>
             *
             * <code>string model = 12;</code>
             * @param value The model to set.
             * @return This builder for chaining.
             */
            public Builder setModel(
                String value) {
                copyOnWrite();
                instance.setModel(value);
                return this;
            }
            /**
             * <pre>
             * 机型
             *</pre>
             *
             * <code>string model = 12;</code>
             * @return This builder for chaining.
             */
            public Builder clearModel() {
                copyOnWrite();
                instance.clearModel();
                return this;
            }
            /**
             * <pre>
             * 机型
             *</pre>
             *
             * <code>string model = 12;</code>
             * @param value The bytes for model to set.
             * @return This builder for chaining.
             */
            public Builder setModelBytes(
                ByteString value) {
                copyOnWrite();
                instance.setModelBytes(value);
                return this;
            }
            /**
             * <pre>
             * 系统类型
             *</pre>
             *
             * <code>int32 os = 13;</code>
             * @return The os.
             */
            @Override
            public int getOs() {
                return instance.getOs();
            }
            /**
             * <pre>
             * 系统类型
             *</pre>
             *
             * <code>int32 os = 13;</code>
             * @param value The os to set.
             * @return This builder for chaining.
             */
            public Builder setOs(int value) {
                copyOnWrite();
                instance.setOs(value);
                return this;
            }
            /**
             * <pre>
             * 系统类型
             *</pre>
             *
             * <code>int32 os = 13;</code>
             * @return This builder for chaining.
             */
            public Builder clearOs() {
                copyOnWrite();
                instance.clearOs();
                return this;
            }
            /**
             * <pre>
             * 系统版本
             *</pre>
             *
             * <code>string osv = 14;</code>
             * @return The osv.
             */
            @Override
            public String getOsv() {
                return instance.getOsv();
            }
            /**
             * <pre>
             * 系统版本
             *</pre>
             *
             * <code>string osv = 14;</code>
             * @return The bytes for osv.
             */
            @Override
            public ByteString
                getOsvBytes() {
                return instance.getOsvBytes();
            }
            /**
             * <pre>
             * 系统版本
             *</pre>
             *
             * <code>string osv = 14;</code>
             * @param value The osv to set.
             * @return This builder for chaining.
             */
            public Builder setOsv(
                String value) {
                copyOnWrite();
                instance.setOsv(value);
                return this;
            }
            /**
             * <pre>
             * 系统版本
             *</pre>
             *
             * <code>string osv = 14;</code>
             * @return This builder for chaining.
             */
            public Builder clearOsv() {
                copyOnWrite();
                instance.clearOsv();
                return this;
            }
            /**
             * <pre>
             * 系统版本
             *</pre>
             *
             * <code>string osv = 14;</code>
             * @param value The bytes for osv to set.
             * @return This builder for chaining.
             */
            public Builder setOsvBytes(
                ByteString value) {
                copyOnWrite();
                instance.setOsvBytes(value);
                return this;
            }
            /**
             * <pre>
             * 网络类型
             *</pre>
             *
             * <code>int32 network = 15;</code>
             * @return The network.
             */
            @Override
            public int getNetwork() {
                return instance.getNetwork();
            }
            /**
             * <pre>
             * 网络类型
             *</pre>
             *
             * <code>int32 network = 15;</code>
             * @param value The network to set.
             * @return This builder for chaining.
             */
            public Builder setNetwork(int value) {
                copyOnWrite();
                instance.setNetwork(value);
                return this;
            }
            /**
             * <pre>
             * 网络类型
             *</pre>
             *
             * <code>int32 network = 15;</code>
             * @return This builder for chaining.
             */
            public Builder clearNetwork() {
                copyOnWrite();
                instance.clearNetwork();
                return this;
            }
            /**
             * <pre>
             * 运营商
             *</pre>
             *
             * <code>int32 operator = 16;</code>
             * @return The operator.
             */
            @Override
            public int getOperator() {
                return instance.getOperator();
            }
            /**
             * <pre>
             * 运营商
             *</pre>
             *
             * <code>int32 operator = 16;</code>
             * @param value The operator to set.
             * @return This builder for chaining.
             */
            public Builder setOperator(int value) {
                copyOnWrite();
                instance.setOperator(value);
                return this;
            }
            /**
             * <pre>
             * 运营商
             *</pre>
             *
             * <code>int32 operator = 16;</code>
             * @return This builder for chaining.
             */
            public Builder clearOperator() {
                copyOnWrite();
                instance.clearOperator();
                return this;
            }
            /**
             * <pre>
             * 宽
             *</pre>
             *
             * <code>int32 width = 17;</code>
             * @return The width.
             */
            @Override
            public int getWidth() {
                return instance.getWidth();
            }
            /**
             * <pre>
             * 宽
             *</pre>
             *
             * <code>int32 width = 17;</code>
             * @param value The width to set.
             * @return This builder for chaining.
             */
            public Builder setWidth(int value) {
                copyOnWrite();
                instance.setWidth(value);
                return this;
            }
            /**
             * <pre>
             * 宽
             *</pre>
             *
             * <code>int32 width = 17;</code>
             * @return This builder for chaining.
             */
            public Builder clearWidth() {
                copyOnWrite();
                instance.clearWidth();
                return this;
            }
            /**
             * <pre>
             * 高
             *</pre>
             *
             * <code>int32 height = 18;</code>
             * @return The height.
             */
            @Override
            public int getHeight() {
                return instance.getHeight();
            }
            /**
             * <pre>
             * 高
             *</pre>
             *
             * <code>int32 height = 18;</code>
             * @param value The height to set.
             * @return This builder for chaining.
             */
            public Builder setHeight(int value) {
                copyOnWrite();
                instance.setHeight(value);
                return this;
            }
            /**
             * <pre>
             * 高
             *</pre>
             *
             * <code>int32 height = 18;</code>
             * @return This builder for chaining.
             */
            public Builder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }
            /**
             * <pre>
             * 横竖屏
             *</pre>
             *
             * <code>int32 orientation = 20;</code>
             * @return The orientation.
             */
            @Override
            public int getOrientation() {
                return instance.getOrientation();
            }
            /**
             * <pre>
             * 横竖屏
             *</pre>
             *
             * <code>int32 orientation = 20;</code>
             * @param value The orientation to set.
             * @return This builder for chaining.
             */
            public Builder setOrientation(int value) {
                copyOnWrite();
                instance.setOrientation(value);
                return this;
            }
            /**
             * <pre>
             * 横竖屏
             *</pre>
             *
             * <code>int32 orientation = 20;</code>
             * @return This builder for chaining.
             */
            public Builder clearOrientation() {
                copyOnWrite();
                instance.clearOrientation();
                return this;
            }
            /**
             * <pre>
             * 地理位置
             *</pre>
             *
             * <code>Device.Geo geo = 21;</code>
             */
            @Override
            public boolean hasGeo() {
                return instance.hasGeo();
            }
            /**
             * <pre>
             * 地理位置
             *</pre>
             *
             * <code>Device.Geo geo = 21;</code>
             */
            @Override
            public Geo getGeo() {
                return instance.getGeo();
            }
            /**
             * <pre>
             * 地理位置
             *</pre>
             *
             * <code>Device.Geo geo = 21;</code>
             */
            public Builder setGeo(Geo value) {
                copyOnWrite();
                instance.setGeo(value);
                return this;
            }
            /**
             * <pre>
             * 地理位置
             *</pre>
             *
             * <code>Device.Geo geo = 21;</code>
             */
            public Builder setGeo(
                Geo.Builder builderForValue) {
                copyOnWrite();
                instance.setGeo(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 地理位置
             *</pre>
             *
             * <code>Device.Geo geo = 21;</code>
             */
            public Builder mergeGeo(Geo value) {
                copyOnWrite();
                instance.mergeGeo(value);
                return this;
            }
            /**
             * <pre>
             * 地理位置
             *</pre>
             *
             * <code>Device.Geo geo = 21;</code>
             */
            public Builder clearGeo() {
                copyOnWrite();
                instance.clearGeo();
                return this;
            }

            /**
             * <pre>
             * 相关app的包名
             *</pre>
             *
             * <code>repeated string installed_app = 22;</code>
             * @return A list containing the installedApp.
             */
            @Override
            public List<String>
                getInstalledAppList() {
                return Collections.unmodifiableList(
                    instance.getInstalledAppList());
            }
            /**
             * <pre>
             * 相关app的包名
             *</pre>
             *
             * <code>repeated string installed_app = 22;</code>
             * @return The count of installedApp.
             */
            @Override
            public int getInstalledAppCount() {
                return instance.getInstalledAppCount();
            }
            /**
             * <pre>
             * 相关app的包名
             *</pre>
             *
             * <code>repeated string installed_app = 22;</code>
             * @param index The index of the element to return.
             * @return The installedApp at the given index.
             */
            @Override
            public String getInstalledApp(int index) {
                return instance.getInstalledApp(index);
            }
            /**
             * <pre>
             * 相关app的包名
             *</pre>
             *
             * <code>repeated string installed_app = 22;</code>
             * @param index The index of the value to return.
             * @return The bytes of the installedApp at the given index.
             */
            @Override
            public ByteString
                getInstalledAppBytes(int index) {
                return instance.getInstalledAppBytes(index);
            }
            /**
             * <pre>
             * 相关app的包名
             *</pre>
             *
             * <code>repeated string installed_app = 22;</code>
             * @param index The index to set the value at.
             * @param value The installedApp to set.
             * @return This builder for chaining.
             */
            public Builder setInstalledApp(
                int index, String value) {
                copyOnWrite();
                instance.setInstalledApp(index, value);
                return this;
            }
            /**
             * <pre>
             * 相关app的包名
             *</pre>
             *
             * <code>repeated string installed_app = 22;</code>
             * @param value The installedApp to add.
             * @return This builder for chaining.
             */
            public Builder addInstalledApp(
                String value) {
                copyOnWrite();
                instance.addInstalledApp(value);
                return this;
            }
            /**
             * <pre>
             * 相关app的包名
             *</pre>
             *
             * <code>repeated string installed_app = 22;</code>
             * @param values The installedApp to add.
             * @return This builder for chaining.
             */
            public Builder addAllInstalledApp(
                Iterable<String> values) {
                copyOnWrite();
                instance.addAllInstalledApp(values);
                return this;
            }
            /**
             * <pre>
             * 相关app的包名
             *</pre>
             *
             * <code>repeated string installed_app = 22;</code>
             * @return This builder for chaining.
             */
            public Builder clearInstalledApp() {
                copyOnWrite();
                instance.clearInstalledApp();
                return this;
            }
            /**
             * <pre>
             * 相关app的包名
             *</pre>
             *
             * <code>repeated string installed_app = 22;</code>
             * @param value The bytes of the installedApp to add.
             * @return This builder for chaining.
             */
            public Builder addInstalledAppBytes(
                ByteString value) {
                copyOnWrite();
                instance.addInstalledAppBytes(value);
                return this;
            }
            /**
             * <pre>
             * android id md5
             *</pre>
             *
             * <code>string android_id_md5 = 27;</code>
             * @return The androidIdMd5.
             */
            @Override
            public String getAndroidIdMd5() {
                return instance.getAndroidIdMd5();
            }
            /**
             * <pre>
             * android id md5
             *</pre>
             *
             * <code>string android_id_md5 = 27;</code>
             * @return The bytes for androidIdMd5.
             */
            @Override
            public ByteString
                getAndroidIdMd5Bytes() {
                return instance.getAndroidIdMd5Bytes();
            }
            /**
             * <pre>
             * android id md5
             *</pre>
             *
             * <code>string android_id_md5 = 27;</code>
             * @param value The androidIdMd5 to set.
             * @return This builder for chaining.
             */
            public Builder setAndroidIdMd5(
                String value) {
                copyOnWrite();
                instance.setAndroidIdMd5(value);
                return this;
            }
            /**
             * <pre>
             * android id md5
             *</pre>
             *
             * <code>string android_id_md5 = 27;</code>
             * @return This builder for chaining.
             */
            public Builder clearAndroidIdMd5() {
                copyOnWrite();
                instance.clearAndroidIdMd5();
                return this;
            }
            /**
             * <pre>
             * android id md5
             *</pre>
             *
             * <code>string android_id_md5 = 27;</code>
             * @param value The bytes for androidIdMd5 to set.
             * @return This builder for chaining.
             */
            public Builder setAndroidIdMd5Bytes(
                ByteString value) {
                copyOnWrite();
                instance.setAndroidIdMd5Bytes(value);
                return this;
            }
            /**
             * <pre>
             * 设备的ipv6地址
             *</pre>
             *
             * <code>string ipv6 = 28;</code>
             * @return The ipv6.
             */
            @Override
            public String getIpv6() {
                return instance.getIpv6();
            }
            /**
             * <pre>
             * 设备的ipv6地址
             *</pre>
             *
             * <code>string ipv6 = 28;</code>
             * @return The bytes for ipv6.
             */
            @Override
            public ByteString
                getIpv6Bytes() {
                return instance.getIpv6Bytes();
            }
            /**
             * <pre>
             * 设备的ipv6地址
             *</pre>
             *
             * <code>string ipv6 = 28;</code>
             * @param value The ipv6 to set.
             * @return This builder for chaining.
             */
            public Builder setIpv6(
                String value) {
                copyOnWrite();
                instance.setIpv6(value);
                return this;
            }
            /**
             * <pre>
             * 设备的ipv6地址
             *</pre>
             *
             * <code>string ipv6 = 28;</code>
             * @return This builder for chaining.
             */
            public Builder clearIpv6() {
                copyOnWrite();
                instance.clearIpv6();
                return this;
            }
            /**
             * <pre>
             * 设备的ipv6地址
             *</pre>
             *
             * <code>string ipv6 = 28;</code>
             * @param value The bytes for ipv6 to set.
             * @return This builder for chaining.
             */
            public Builder setIpv6Bytes(
                ByteString value) {
                copyOnWrite();
                instance.setIpv6Bytes(value);
                return this;
            }
            /**
             * <pre>
             * 华为的hms版本号
             *</pre>
             *
             * <code>string ver_code_of_hms = 38;</code>
             * @return The verCodeOfHms.
             */
            @Override
            public String getVerCodeOfHms() {
                return instance.getVerCodeOfHms();
            }
            /**
             * <pre>
             * 华为的hms版本号
             *</pre>
             *
             * <code>string ver_code_of_hms = 38;</code>
             * @return The bytes for verCodeOfHms.
             */
            @Override
            public ByteString
                getVerCodeOfHmsBytes() {
                return instance.getVerCodeOfHmsBytes();
            }
            /**
             * <pre>
             * 华为的hms版本号
             *</pre>
             *
             * <code>string ver_code_of_hms = 38;</code>
             * @param value The verCodeOfHms to set.
             * @return This builder for chaining.
             */
            public Builder setVerCodeOfHms(
                String value) {
                copyOnWrite();
                instance.setVerCodeOfHms(value);
                return this;
            }
            /**
             * <pre>
             * 华为的hms版本号
             *</pre>
             *
             * <code>string ver_code_of_hms = 38;</code>
             * @return This builder for chaining.
             */
            public Builder clearVerCodeOfHms() {
                copyOnWrite();
                instance.clearVerCodeOfHms();
                return this;
            }
            /**
             * <pre>
             * 华为的hms版本号
             *</pre>
             *
             * <code>string ver_code_of_hms = 38;</code>
             * @param value The bytes for verCodeOfHms to set.
             * @return This builder for chaining.
             */
            public Builder setVerCodeOfHmsBytes(
                ByteString value) {
                copyOnWrite();
                instance.setVerCodeOfHmsBytes(value);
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
                    return new Device();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                        "bitField0_",
                        "userAgent_",
                        "oaid_",
                        "oaidMd5_",
                        "androidId_",
                        "deviceType_",
                        "brand_",
                        "model_",
                        "os_",
                        "osv_",
                        "network_",
                        "operator_",
                        "width_",
                        "height_",
                        "orientation_",
                        "geo_",
                        "installedApp_",
                        "androidIdMd5_",
                        "ipv6_",
                        "verCodeOfHms_",
                    };
                    String info =
                        "\u0000\u0013\u0000\u0001\u0002\u0026\u0013\u0000\u0001\u0000\u0002\u0208" +
                        "\u0007\u0208\b\u0208\t\u0208\n\u0004\u000b\u0208\f\u0208\r\u0004" +
                        "\u000e\u0208\u000f\u0004\u0010\u0004\u0011\u0004\u0012\u0004\u0014\u0004\u0015\u1009" +
                        "\u0000\u0016\u021a\u001b\u0208\u001c\u0208&\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Device> parser = PARSER;
                    if (parser == null) {
                        synchronized (Device.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                    new DefaultInstanceBasedParser<Device>(DEFAULT_INSTANCE);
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

        public int bitField0_;
        public static final Device DEFAULT_INSTANCE;
        public static volatile Parser<Device> PARSER;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new Device();
            GeneratedMessageLite.registerDefaultInstance(
                Device.class, DEFAULT_INSTANCE);
        }

        public static Device getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }
        public static com.google.protobuf.Parser<Device> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


}
