package com.bririvan.sdk.common.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import java.util.List;

public final class DMAdsApi {

    /**
     * Request message. It is immutable, and DEFAULT_INSTANCE stands for a request with no fields
     * set.
     */
    public static final class RTBAdsRequest extends
            GeneratedMessageLite<RTBAdsRequest, RTBAdsRequest.Builder> implements
            RTBAdsRequestOrBuilder {
        public static final RTBAdsRequest DEFAULT_INSTANCE;

        /**
         * Read-only view shared by Impression and its builder. Each repeated enum field is
         * available both as constants and as raw numbers.
         */
        public interface ImpressionOrBuilder extends
                com.google.protobuf.MessageLiteOrBuilder {

            int getId();

            java.util.List<Long> getTemplateIdList();
            int getTemplateIdCount();
            long getTemplateId(int index);

            String getAdslotId();
            com.google.protobuf.ByteString
                getAdslotIdBytes();

            java.util.List<BidMode> getBidModeList();
            int getBidModeCount();
            BidMode getBidMode(int index);
            java.util.List<Integer> getBidModeValueList();
            int getBidModeValue(int index);

            java.util.List<BidMode> getCostModeList();
            int getCostModeCount();
            BidMode getCostMode(int index);
            java.util.List<Integer> getCostModeValueList();
            int getCostModeValue(int index);

            java.util.List<InventoryType> getInventoryTypeList();
            int getInventoryTypeCount();
            InventoryType getInventoryType(int index);
            java.util.List<Integer> getInventoryTypeValueList();
            int getInventoryTypeValue(int index);

            long getPreview();
        }
        /**
         * One entry in a request's impression list. It is immutable once built, and changes go
         * through Builder.
         */
        public static final class Impression extends
                GeneratedMessageLite<Impression, Impression.Builder> implements
                ImpressionOrBuilder {
            public static final Impression DEFAULT_INSTANCE;

            public static final class Builder extends
                    GeneratedMessageLite.Builder<
                            Impression, Builder> implements
                    ImpressionOrBuilder {
                /**
                 * Editing starts from the shared default message. The first change copies it
                 * through copyOnWrite, so the default itself stays unchanged.
                 */
                private Builder() {
                    super(DEFAULT_INSTANCE);
                }


                @Override
                public int getId() {
                    // Getters read the message being edited, so they show changes not yet built.
                    return instance.getId();
                }
                public Builder setId(int value) {
                    // copyOnWrite must run before every change so the message being edited is no
                    // longer shared with one already returned by build(). Dropping it from any
                    // setter would let that setter alter messages that were built earlier.
                    copyOnWrite();
                    instance.setId(value);
                    return this;
                }
                public Builder clearId() {
                    copyOnWrite();
                    instance.clearId();
                    return this;
                }

                @Override
                public java.util.List<Long>
                    getTemplateIdList() {
                    // The template ids are wrapped read-only so callers cannot change the list
                    // inside the builder without going through copyOnWrite. Use the add and set
                    // methods instead.
                    return java.util.Collections.unmodifiableList(
                            instance.getTemplateIdList());
                }
                @Override
                public int getTemplateIdCount() {
                    return instance.getTemplateIdCount();
                }
                @Override
                public long getTemplateId(int index) {
                    return instance.getTemplateId(index);
                }
                /**
                 * The index must point to an existing entry. Use addTemplateId to append.
                 */
                public Builder setTemplateId(
                        int index, long value) {
                    copyOnWrite();
                    instance.setTemplateId(index, value);
                    return this;
                }
                public Builder addTemplateId(long value) {
                    copyOnWrite();
                    instance.addTemplateId(value);
                    return this;
                }
                public Builder addAllTemplateId(
                        Iterable<? extends Long> values) {
                    copyOnWrite();
                    instance.addAllTemplateId(values);
                    return this;
                }
                public Builder clearTemplateId() {
                    copyOnWrite();
                    instance.clearTemplateId();
                    return this;
                }

                @Override
                public String getAdslotId() {
                    return instance.getAdslotId();
                }
                @Override
                public com.google.protobuf.ByteString
                    getAdslotIdBytes() {
                    return instance.getAdslotIdBytes();
                }
                public Builder setAdslotId(
                        String value) {
                    copyOnWrite();
                    instance.setAdslotId(value);
                    return this;
                }
                public Builder clearAdslotId() {
                    copyOnWrite();
                    instance.clearAdslotId();
                    return this;
                }
                /**
                 * Sets the same field as setAdslotId, but as bytes; getAdslotId reads them back as
                 * UTF-8 text.
                 */
                public Builder setAdslotIdBytes(
                    com.google.protobuf.ByteString value) {
                    copyOnWrite();
                    instance.setAdslotIdBytes(value);
                    return this;
                }

                @Override
                public java.util.List<BidMode> getBidModeList() {
                    return instance.getBidModeList();
                }
                @Override
                public int getBidModeCount() {
                    return instance.getBidModeCount();
                }
                @Override
                public BidMode getBidMode(int index) {
                    return instance.getBidMode(index);
                }
                /**
                 * Replaces one existing entry. The index must already be present in the list.
                 */
                public Builder setBidMode(
                        int index, BidMode value) {
                    copyOnWrite();
                    instance.setBidMode(index, value);
                    return this;
                }
                public Builder addBidMode(BidMode value) {
                    copyOnWrite();
                    instance.addBidMode(value);
                    return this;
                }
                public Builder addAllBidMode(
                        Iterable<? extends BidMode> values) {
                    copyOnWrite();
                    instance.addAllBidMode(values);
                    return this;
                }
                public Builder clearBidMode() {
                    copyOnWrite();
                    instance.clearBidMode();
                    return this;
                }
                /**
                 * The enum list and this number list read the same repeated field. Numbers added
                 * here need not match a BidMode constant: addBidModeValue(5) is kept even though
                 * BidMode.forNumber(5) is null.
                 */
                @Override
                public java.util.List<Integer>
                    getBidModeValueList() {
                    return java.util.Collections.unmodifiableList(
                            instance.getBidModeValueList());
                }
                @Override
                public int getBidModeValue(int index) {
                    return instance.getBidModeValue(index);
                }
                public Builder setBidModeValue(
                        int index, int value) {
                    copyOnWrite();
                    instance.setBidModeValue(index, value);
                    return this;
                }
                public Builder addBidModeValue(int value) {
                    copyOnWrite();
                    instance.addBidModeValue(value);
                    return this;
                }
                public Builder addAllBidModeValue(
                        Iterable<Integer> values) {
                    copyOnWrite();
                    instance.addAllBidModeValue(values);
                    return this;
                }

                @Override
                public java.util.List<BidMode> getCostModeList() {
                    return instance.getCostModeList();
                }
                @Override
                public int getCostModeCount() {
                    return instance.getCostModeCount();
                }
                @Override
                public BidMode getCostMode(int index) {
                    return instance.getCostMode(index);
                }
                /**
                 * Cost modes use the BidMode numbers as well, so only 0 and 1 map to constants.
                 */
                public Builder setCostMode(
                        int index, BidMode value) {
                    copyOnWrite();
                    instance.setCostMode(index, value);
                    return this;
                }
                public Builder addCostMode(BidMode value) {
                    copyOnWrite();
                    instance.addCostMode(value);
                    return this;
                }
                public Builder addAllCostMode(
                        Iterable<? extends BidMode> values) {
                    copyOnWrite();
                    instance.addAllCostMode(values);
                    return this;
                }
                public Builder clearCostMode() {
                    copyOnWrite();
                    instance.clearCostMode();
                    return this;
                }
                @Override
                public java.util.List<Integer>
                    getCostModeValueList() {
                    return java.util.Collections.unmodifiableList(
                            instance.getCostModeValueList());
                }
                @Override
                public int getCostModeValue(int index) {
                    return instance.getCostModeValue(index);
                }
                /**
                 * Same as setBidModeValue but for cost modes. The number is stored even if it maps
                 * to no constant.
                 */
                public Builder setCostModeValue(
                        int index, int value) {
                    copyOnWrite();
                    instance.setCostModeValue(index, value);
                    return this;
                }
                public Builder addCostModeValue(int value) {
                    copyOnWrite();
                    instance.addCostModeValue(value);
                    return this;
                }
                public Builder addAllCostModeValue(
                        Iterable<Integer> values) {
                    copyOnWrite();
                    instance.addAllCostModeValue(values);
                    return this;
                }

                @Override
                public java.util.List<InventoryType> getInventoryTypeList() {
                    return instance.getInventoryTypeList();
                }
                @Override
                public int getInventoryTypeCount() {
                    return instance.getInventoryTypeCount();
                }
                @Override
                public InventoryType getInventoryType(int index) {
                    return instance.getInventoryType(index);
                }
                /**
                 * Replaces one existing entry. The index must already be present in the list.
                 */
                public Builder setInventoryType(
                        int index, InventoryType value) {
                    copyOnWrite();
                    instance.setInventoryType(index, value);
                    return this;
                }
                public Builder addInventoryType(InventoryType value) {
                    copyOnWrite();
                    instance.addInventoryType(value);
                    return this;
                }
                public Builder addAllInventoryType(
                        Iterable<? extends InventoryType> values) {
                    copyOnWrite();
                    instance.addAllInventoryType(values);
                    return this;
                }
                public Builder clearInventoryType() {
                    copyOnWrite();
                    instance.clearInventoryType();
                    return this;
                }
                /**
                 * This holds raw numbers just as getBidModeValueList does. Use it when an
                 * inventory type may fall outside the known constants, such as 5 or 6.
                 */
                @Override
                public java.util.List<Integer>
                    getInventoryTypeValueList() {
                    return java.util.Collections.unmodifiableList(
                            instance.getInventoryTypeValueList());
                }
                @Override
                public int getInventoryTypeValue(int index) {
                    return instance.getInventoryTypeValue(index);
                }
                public Builder setInventoryTypeValue(
                        int index, int value) {
                    copyOnWrite();
                    instance.setInventoryTypeValue(index, value);
                    return this;
                }
                public Builder addInventoryTypeValue(int value) {
                    copyOnWrite();
                    instance.addInventoryTypeValue(value);
                    return this;
                }
                public Builder addAllInventoryTypeValue(
                        Iterable<Integer> values) {
                    copyOnWrite();
                    instance.addAllInventoryTypeValue(values);
                    return this;
                }

                @Override
                public long getPreview() {
                    return instance.getPreview();
                }
                /**
                 * A value of 0 is the default, so setting 0 cannot be told apart from never
                 * setting the field.
                 */
                public Builder setPreview(long value) {
                    copyOnWrite();
                    instance.setPreview(value);
                    return this;
                }
                public Builder clearPreview() {
                    copyOnWrite();
                    instance.clearPreview();
                    return this;
                }
            }
        }

    }

    /**
     * Read-only view shared by the request message and its builder.
     */
    public interface RTBAdsRequestOrBuilder extends MessageLiteOrBuilder {
        MyApp.App getApp();

        String getDetectedLanguage();

        /**
         * The UTF-8 bytes of getDetectedLanguage.
         */
        ByteString getDetectedLanguageBytes();

        DMDevice.Device getDevice();

        RTBAdsRequest.Impression getImp(int index);

        int getImpCount();

        List<RTBAdsRequest.Impression> getImpList();

        boolean getIsDeeplink();

        long getReqId();

        long getReqTms();

        String getRid();

        /**
         * The UTF-8 bytes of getRid.
         */
        ByteString getRidBytes();

        String getSdkVersion();

        /**
         * The UTF-8 bytes of getSdkVersion.
         */
        ByteString getSdkVersionBytes();

        int getSearchLimitTms();

        boolean getWxLinkSupport();

        /**
         * Call this before getApp to tell an unset app apart from one that is set but empty.
         */
        boolean hasApp();

        /**
         * Call this before getDevice to tell an unset device apart from one that is set but empty.
         */
        boolean hasDevice();
    }

    /**
     * Pricing modes, used for both the bid mode and cost mode lists of an impression.
     */
    public enum BidMode implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>CPM = 0;</code>
         */
        CPM(0),
        /**
         * <code>CPC = 1;</code>
         */
        CPC(1),
        /**
         * Marks a number outside the constants listed above. It is never returned by forNumber.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>CPM = 0;</code>
         */
        public static final int CPM_VALUE = 0;
        /**
         * <code>CPC = 1;</code>
         */
        public static final int CPC_VALUE = 1;


        /**
         * UNRECOGNIZED has no wire number, so asking for one is refused. Reading the public value
         * field directly gives -1 without this check.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static BidMode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Unknown numbers map to null, never to UNRECOGNIZED, so forNumber(-1) is null. Callers
         * must handle null for anything other than 0 or 1.
         */
        public static BidMode forNumber(int value) {
            switch (value) {
                case 0:
                    return CPM;
                case 1:
                    return CPC;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<BidMode>
                internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Shares its lookup with forNumber, so an unknown number gives null here too.
         */
        public static final com.google.protobuf.Internal.EnumLiteMap<
                BidMode> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<BidMode>() {
                    public BidMode findValueByNumber(int number) {
                        return BidMode.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
                internalGetVerifier() {
            return BidModeVerifier.INSTANCE;
        }

        public static final class BidModeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new BidModeVerifier();

            /**
             * A number counts as in range only when forNumber maps it. For BidMode that is exactly
             * 0 and 1.
             */
            public boolean isInRange(int number) {
                return BidMode.forNumber(number) != null;
            }
        };

        public final int value;

        private BidMode(int value) {
            this.value = value;
        }
    }

    /**
     * Impression inventory types. The wire numbers are not contiguous.
     */
    public enum InventoryType implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>UNKNOWN = 0;</code>
         */
        UNKNOWN(0),
        /**
         * <code>SPLASH = 1;</code>
         */
        SPLASH(1),
        /**
         * <code>NATIVE = 2;</code>
         */
        NATIVE(2),
        /**
         * <code>INTERSTITIAL = 3;</code>
         */
        INTERSTITIAL(3),
        /**
         * <code>BANNER = 4;</code>
         */
        BANNER(4),
        /**
         * <code>INCENTIVE = 7;</code>
         */
        INCENTIVE(7),
        /**
         * Marks a number outside the listed inventory types. It is never returned by forNumber,
         * and getNumber throws for it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN = 0;</code>
         */
        public static final int UNKNOWN_VALUE = 0;
        /**
         * <code>SPLASH = 1;</code>
         */
        public static final int SPLASH_VALUE = 1;
        /**
         * <code>NATIVE = 2;</code>
         */
        public static final int NATIVE_VALUE = 2;
        /**
         * <code>INTERSTITIAL = 3;</code>
         */
        public static final int INTERSTITIAL_VALUE = 3;
        /**
         * <code>BANNER = 4;</code>
         */
        public static final int BANNER_VALUE = 4;
        /**
         * <code>INCENTIVE = 7;</code>
         */
        public static final int INCENTIVE_VALUE = 7;


        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static InventoryType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * The numbers skip 5 and 6, so forNumber(5) and forNumber(6) return null, the same as any
         * other unlisted number.
         */
        public static InventoryType forNumber(int value) {
            switch (value) {
                case 0:
                    return UNKNOWN;
                case 1:
                    return SPLASH;
                case 2:
                    return NATIVE;
                case 3:
                    return INTERSTITIAL;
                case 4:
                    return BANNER;
                case 7:
                    return INCENTIVE;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<InventoryType>
                internalGetValueMap() {
            return internalValueMap;
        }
        /**
         * Shares its lookup with forNumber, so gaps such as 5 and 6 give null here too.
         */
        public static final com.google.protobuf.Internal.EnumLiteMap<
                InventoryType> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<InventoryType>() {
                    public InventoryType findValueByNumber(int number) {
                        return InventoryType.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
                internalGetVerifier() {
            return InventoryTypeVerifier.INSTANCE;
        }

        public static final class InventoryTypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            public static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new InventoryTypeVerifier();

            /**
             * Numbers 0 to 4 and 7 pass. Anything else, including -1, fails.
             */
            public boolean isInRange(int number) {
                return InventoryType.forNumber(number) != null;
            }
        };

        public final int value;

        private InventoryType(int value) {
            this.value = value;
        }
    }

}
