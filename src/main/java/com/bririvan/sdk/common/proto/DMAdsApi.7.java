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
import java.util.List;

public final class DMAdsApi {

  public interface RTBAdsRequestOrBuilder extends
      MessageLiteOrBuilder {

    MyApp.App getApp();

    String getDetectedLanguage();
    ByteString
        getDetectedLanguageBytes();

    DMDevice.Device getDevice();

    RTBAdsRequest.Impression getImp(int index);
    int getImpCount();
    List<RTBAdsRequest.Impression> getImpList();

    boolean getIsDeeplink();

    long getReqId();

    long getReqTms();

    String getRid();
    ByteString
        getRidBytes();

    String getSdkVersion();
    ByteString
        getSdkVersionBytes();

    int getSearchLimitTms();

    boolean getWxLinkSupport();

    boolean hasApp();

    boolean hasDevice();

  }

  public static final class RTBAdsRequest extends
      GeneratedMessageLite<RTBAdsRequest,
      RTBAdsRequest.Builder> implements RTBAdsRequestOrBuilder {
    public static volatile Parser<RTBAdsRequest> PARSER;
    public static final RTBAdsRequest DEFAULT_INSTANCE;

    public interface ImpressionOrBuilder extends
        MessageLiteOrBuilder {

      int getId();

      List<Long> getTemplateIdList();
      int getTemplateIdCount();
      long getTemplateId(int index);

      String getAdslotId();
      ByteString
          getAdslotIdBytes();

      List<BidMode> getBidModeList();
      int getBidModeCount();
      BidMode getBidMode(int index);

      List<Integer> getBidModeValueList();
      int getBidModeValue(int index);

      List<BidMode> getCostModeList();
      int getCostModeCount();
      BidMode getCostMode(int index);

      List<Integer> getCostModeValueList();
      int getCostModeValue(int index);

      List<InventoryType> getInventoryTypeList();
      int getInventoryTypeCount();
      InventoryType getInventoryType(int index);

      List<Integer> getInventoryTypeValueList();
      int getInventoryTypeValue(int index);

      long getPreview();

    }

    public static final class Impression extends
        GeneratedMessageLite<Impression,
        Impression.Builder> implements ImpressionOrBuilder {

      @Override
      public final Object dynamicMethod(com.google.protobuf.GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new DMAdsApi.RTBAdsRequest.Impression();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
                "id_",
                "templateId_",
                "adslotId_",
                "bidMode_",
                "costMode_",
                "inventoryType_",
                "preview_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0001\u0014\u0007\u0000\u0004\u0000" +
                "\u0001\u0004\u0002%\u000b\u0208\f,\u000e,\u000f,\u0014\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE:
            return DEFAULT_INSTANCE;
          case GET_PARSER: {
            com.google.protobuf.Parser<DMAdsApi.RTBAdsRequest.Impression> parser = PARSER;
            if (parser == null) {
              synchronized (DMAdsApi.RTBAdsRequest.Impression.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<DMAdsApi.RTBAdsRequest.Impression>(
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
      public static final DMAdsApi.RTBAdsRequest.Impression DEFAULT_INSTANCE;
      static {
        Impression defaultInstance = new Impression();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Impression.class, defaultInstance);
      }

      public static DMAdsApi.RTBAdsRequest.Impression getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static volatile com.google.protobuf.Parser<DMAdsApi.RTBAdsRequest.Impression> PARSER;

      public static com.google.protobuf.Parser<DMAdsApi.RTBAdsRequest.Impression> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      public int id_;
      public int getId() {
        return id_;
      }

      private void setId(int id) {
        id_ = id;
      }

      private void clearId() {

        id_ = 0;
      }

      public com.google.protobuf.Internal.LongList templateId_ = emptyLongList();
      @Override

      public List<Long> getTemplateIdList() {
        return templateId_;
      }

      @Override
      public int getTemplateIdCount() {
        return templateId_.size();
      }

      @Override
      public long getTemplateId(int index) {
        return templateId_.getLong(index);
      }
      private void ensureTemplateIdIsMutable() {
        com.google.protobuf.Internal.LongList tmp = templateId_;
        if (!tmp.isModifiable()) {
          templateId_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
        }
      }

      private void setTemplateId(
          int index, long value) {
        ensureTemplateIdIsMutable();
        templateId_.setLong(index, value);
      }
      private void addTemplateId(long value) {
        ensureTemplateIdIsMutable();
        templateId_.addLong(value);
      }
      private void addAllTemplateId(
          Iterable<? extends Long> values) {
        ensureTemplateIdIsMutable();
        AbstractMessageLite.addAll(
            values, templateId_);
      }
      private void clearTemplateId() {
        templateId_ = emptyLongList();
      }

      public String adslotId_ = "";

      public String getAdslotId() {
        return adslotId_;
      }

      public ByteString
          getAdslotIdBytes() {
        return ByteString.copyFromUtf8(adslotId_);
      }

      private void setAdslotId(
          String value) {
        value.getClass();
        adslotId_ = value;
      }

      private void clearAdslotId() {

        adslotId_ = getDefaultInstance().getAdslotId();
      }

      private void setAdslotIdBytes(
          ByteString value) {
        checkByteStringIsUtf8(value);
        adslotId_ = value.toStringUtf8();
      }

      public Internal.IntList bidMode_ =
          emptyIntList();

      public static final Internal.ListAdapter.Converter<
          Integer, BidMode> bidMode_converter_ =
              new Internal.ListAdapter.Converter<Integer, BidMode>() {
                public BidMode convert(Integer from) {
                  BidMode result = BidMode.forNumber(from);
                  return result == null ? BidMode.UNRECOGNIZED : result;
                }
              };
      @Override
      public List<BidMode> getBidModeList() {
        return new Internal.ListAdapter<Integer, BidMode>(bidMode_, bidMode_converter_);
      }

      @Override
      public int getBidModeCount() {
        return bidMode_.size();
      }
      @Override
      public BidMode getBidMode(int index) {
        BidMode result = BidMode.forNumber(bidMode_.getInt(index));
        return result == null ? BidMode.UNRECOGNIZED : result;
      }

      private void setBidMode(
          int index, BidMode value) {
        value.getClass();
        ensureBidModeIsMutable();
        bidMode_.setInt(index, value.getNumber());
      }

      private void addBidMode(BidMode value) {
        value.getClass();
        ensureBidModeIsMutable();
        bidMode_.addInt(value.getNumber());
      }

      private void addAllBidMode(
          Iterable<? extends BidMode> values) {
        ensureBidModeIsMutable();
        for (BidMode value : values) {
          bidMode_.addInt(value.getNumber());
        }
      }

      private void clearBidMode() {
        bidMode_ = emptyIntList();
      }

      @Override
      public List<Integer>
          getBidModeValueList() {
        return bidMode_;
      }
      @Override
      public int getBidModeValue(int index) {
        return bidMode_.getInt(index);
      }

      private void ensureBidModeIsMutable() {
        Internal.IntList tmp = bidMode_;
        if (!tmp.isModifiable()) {
          bidMode_ =
              GeneratedMessageLite.mutableCopy(tmp);
        }
      }
      private void setBidModeValue(
          int index, int value) {
        ensureBidModeIsMutable();
        bidMode_.setInt(index, value);
      }

      private void addBidModeValue(int value) {
        ensureBidModeIsMutable();
        bidMode_.addInt(value);
      }

      private void addAllBidModeValue(
          Iterable<Integer> values) {
        ensureBidModeIsMutable();
        for (int value : values) {
          bidMode_.addInt(value);
        }
      }

      public Internal.IntList costMode_ =
          emptyIntList();

      public static final Internal.ListAdapter.Converter<
          Integer, BidMode> costMode_converter_ =
              new Internal.ListAdapter.Converter<Integer, BidMode>() {
                public BidMode convert(Integer from) {
                  BidMode result = BidMode.forNumber(from);
                  return result == null ? BidMode.UNRECOGNIZED : result;
                }
              };
      @Override
      public List<BidMode> getCostModeList() {
        return new Internal.ListAdapter<Integer, BidMode>(costMode_, costMode_converter_);
      }

      @Override
      public int getCostModeCount() {
        return costMode_.size();
      }
      @Override
      public BidMode getCostMode(int index) {
        BidMode result = BidMode.forNumber(costMode_.getInt(index));
        return result == null ? BidMode.UNRECOGNIZED : result;
      }

      private void setCostMode(
          int index, BidMode value) {
        value.getClass();
        ensureCostModeIsMutable();
        costMode_.setInt(index, value.getNumber());
      }

      private void addCostMode(BidMode value) {
        value.getClass();
        ensureCostModeIsMutable();
        costMode_.addInt(value.getNumber());
      }

      private void addAllCostMode(
          Iterable<? extends BidMode> values) {
        ensureCostModeIsMutable();
        for (BidMode value : values) {
          costMode_.addInt(value.getNumber());
        }
      }

      private void clearCostMode() {
        costMode_ = emptyIntList();
      }

      @Override
      public List<Integer>
          getCostModeValueList() {
        return costMode_;
      }
      @Override
      public int getCostModeValue(int index) {
        return costMode_.getInt(index);
      }

      private void ensureCostModeIsMutable() {
        Internal.IntList tmp = costMode_;
        if (!tmp.isModifiable()) {
          costMode_ =
              GeneratedMessageLite.mutableCopy(tmp);
        }
      }
      private void setCostModeValue(
          int index, int value) {
        ensureCostModeIsMutable();
        costMode_.setInt(index, value);
      }

      private void addCostModeValue(int value) {
        ensureCostModeIsMutable();
        costMode_.addInt(value);
      }

      private void addAllCostModeValue(
          Iterable<Integer> values) {
        ensureCostModeIsMutable();
        for (int value : values) {
          costMode_.addInt(value);
        }
      }

      public Internal.IntList inventoryType_ =
          emptyIntList();

      public static final Internal.ListAdapter.Converter<
          Integer, InventoryType> inventoryType_converter_ =
              new Internal.ListAdapter.Converter<Integer, InventoryType>() {
                public InventoryType convert(Integer from) {
                  InventoryType result = InventoryType.forNumber(from);
                  return result == null ? InventoryType.UNRECOGNIZED : result;
                }
              };
      @Override
      public List<InventoryType> getInventoryTypeList() {
        return new Internal.ListAdapter<Integer, InventoryType>(inventoryType_, inventoryType_converter_);
      }

      @Override
      public int getInventoryTypeCount() {
        return inventoryType_.size();
      }
      @Override
      public InventoryType getInventoryType(int index) {
        InventoryType result = InventoryType.forNumber(inventoryType_.getInt(index));
        return result == null ? InventoryType.UNRECOGNIZED : result;
      }

      private void setInventoryType(
          int index, InventoryType value) {
        value.getClass();
        ensureInventoryTypeIsMutable();
        inventoryType_.setInt(index, value.getNumber());
      }

      private void addInventoryType(InventoryType value) {
        value.getClass();
        ensureInventoryTypeIsMutable();
        inventoryType_.addInt(value.getNumber());
      }

      private void addAllInventoryType(
          Iterable<? extends InventoryType> values) {
        ensureInventoryTypeIsMutable();
        for (InventoryType value : values) {
          inventoryType_.addInt(value.getNumber());
        }
      }

      private void clearInventoryType() {
        inventoryType_ = emptyIntList();
      }

      @Override
      public List<Integer>
          getInventoryTypeValueList() {
        return inventoryType_;
      }
      @Override
      public int getInventoryTypeValue(int index) {
        return inventoryType_.getInt(index);
      }

      private void ensureInventoryTypeIsMutable() {
        Internal.IntList tmp = inventoryType_;
        if (!tmp.isModifiable()) {
          inventoryType_ =
              GeneratedMessageLite.mutableCopy(tmp);
        }
      }
      private void setInventoryTypeValue(
          int index, int value) {
        ensureInventoryTypeIsMutable();
        inventoryType_.setInt(index, value);
      }

      private void addInventoryTypeValue(int value) {
        ensureInventoryTypeIsMutable();
        inventoryType_.addInt(value);
      }

      private void addAllInventoryTypeValue(
          Iterable<Integer> values) {
        ensureInventoryTypeIsMutable();
        for (int value : values) {
          inventoryType_.addInt(value);
        }
      }

      public long preview_;
      @Override
      public long getPreview() {
        return preview_;
      }

      private void setPreview(long value) {

        preview_ = value;
      }

      private void clearPreview() {

        preview_ = 0L;
      }

      public static Impression parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Impression parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Impression parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Impression parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Impression parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Impression parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Impression parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Impression parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Impression parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Impression parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Impression parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Impression parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Impression prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

    }
  }

}
