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
  public interface RTBAdsResponseInfoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * <pre>
     * dsp  id
     * </pre>
     *
     * <code>int32 dsp_id = 3;</code>
     * @return The dspId.
     */
    int getDspId();

    /**
     * <code>repeated .RTBAdsResponseInfo.Seat seat = 5;</code>
     */
    RTBAdsResponseInfo.Seat getSeat(int index);
    /**
     * <code>repeated .RTBAdsResponseInfo.Seat seat = 5;</code>
     */
    int getSeatCount();
    /**
     * <code>repeated .RTBAdsResponseInfo.Seat seat = 5;</code>
     */
    List<RTBAdsResponseInfo.Seat>
        getSeatList();
  }
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * <pre>
   * RTB竞价响应请求结构体
   * </pre>
   *
   * Protobuf type {@code RTBAdsResponseInfo}
   */
  public static final class RTBAdsResponseInfo extends
      GeneratedMessageLite<
          RTBAdsResponseInfo, RTBAdsResponseInfo.Builder> implements
      RTBAdsResponseInfoOrBuilder {
    public interface SeatOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * <code>repeated .RTBAdsResponseInfo.Seat.Ad ad = 2;</code>
       */
      Seat.Ad getAd(int index);
      /**
       * <code>repeated .RTBAdsResponseInfo.Seat.Ad ad = 2;</code>
       */
      int getAdCount();
      /**
       * <code>repeated .RTBAdsResponseInfo.Seat.Ad ad = 2;</code>
       */
      List<Seat.Ad>
          getAdList();

      /**
       * <pre>
       * seat 标识
       * </pre>
       *
       * <code>int32 id = 1;</code>
       * @return The id.
       */
      int getId();
    }
    public static final int DSP_ID_FIELD_NUMBER = 3;
    public static volatile Parser<RTBAdsResponseInfo> PARSER;
    public static final int SEAT_FIELD_NUMBER = 5;
    public static final RTBAdsResponseInfo DEFAULT_INSTANCE;
    public int dspId_;
    public Internal.ProtobufList<Seat> seat_ = GeneratedMessageLite.emptyProtobufList();

    static {
      RTBAdsResponseInfo defaultInstance = new RTBAdsResponseInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        RTBAdsResponseInfo.class, DEFAULT_INSTANCE);
    }

    @Override
    public int getDspId() {
      return dspId_;
    }
    private void setDspId(int value) {
      dspId_ = value;
    }
    private void clearDspId() {
      dspId_ = 0;
    }

    @Override
    public List<Seat> getSeatList() {
      return seat_;
    }
    public List<? extends SeatOrBuilder>
        getSeatOrBuilderList() {
      return seat_;
    }
    @Override
    public int getSeatCount() {
      return seat_.size();
    }
    @Override
    public Seat getSeat(int index) {
      return seat_.get(index);
    }
    public SeatOrBuilder getSeatOrBuilder(
        int index) {
      return seat_.get(index);
    }
    private void ensureSeatIsMutable() {
      Internal.ProtobufList<Seat> tmp = seat_;
      if (!tmp.isModifiable()) {
        seat_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }
    private void setSeat(
        int index, Seat value) {
      value.getClass();
      ensureSeatIsMutable();
      seat_.set(index, value);
    }
    private void addSeat(Seat value) {
      value.getClass();
      ensureSeatIsMutable();
      seat_.add(value);
    }
    private void addSeat(
        int index, Seat value) {
      value.getClass();
      ensureSeatIsMutable();
      seat_.add(index, value);
    }
    private void addAllSeat(
        Iterable<? extends Seat> values) {
      ensureSeatIsMutable();
      AbstractMessageLite.addAll(
          values, seat_);
    }
    private void clearSeat() {
      seat_ = GeneratedMessageLite.emptyProtobufList();
    }
    private void removeSeat(int index) {
      ensureSeatIsMutable();
      seat_.remove(index);
    }

    public static RTBAdsResponseInfo parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RTBAdsResponseInfo parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RTBAdsResponseInfo parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RTBAdsResponseInfo parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RTBAdsResponseInfo parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static RTBAdsResponseInfo parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static RTBAdsResponseInfo parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RTBAdsResponseInfo parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RTBAdsResponseInfo parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static RTBAdsResponseInfo parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static RTBAdsResponseInfo parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static RTBAdsResponseInfo parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(RTBAdsResponseInfo prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override
    public final Object dynamicMethod(
        GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new RTBAdsResponseInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "dspId_",
            "seat_",
            Seat.class,
          };
          String info =
              "\0\u0002\0\0\u0003\u0005\u0002\0\u0001\0\u0003\u0004\u0005\u001b";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<RTBAdsResponseInfo> parser = PARSER;
          if (parser == null) {
            synchronized (RTBAdsResponseInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new GeneratedMessageLite.DefaultInstanceBasedParser<RTBAdsResponseInfo>(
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
        default:
          throw new UnsupportedOperationException();
      }
    }

    public static RTBAdsResponseInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static Parser<RTBAdsResponseInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }

    /**
     * <pre>
     * RTB竞价响应请求结构体
     * </pre>
     *
     * Protobuf type {@code RTBAdsResponseInfo}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
            RTBAdsResponseInfo, Builder> implements
        RTBAdsResponseInfoOrBuilder {
      private Builder() {
        super(RTBAdsResponseInfo.DEFAULT_INSTANCE);
      }

      @Override
      public int getDspId() {
        return instance.getDspId();
      }
      public Builder setDspId(int value) {
        copyOnWrite();
        instance.setDspId(value);
        return this;
      }
      public Builder clearDspId() {
        copyOnWrite();
        instance.clearDspId();
        return this;
      }

      @Override
      public List<Seat> getSeatList() {
        return Collections.unmodifiableList(
            instance.getSeatList());
      }
      @Override
      public int getSeatCount() {
        return instance.getSeatCount();
      }
      @Override
      public Seat getSeat(int index) {
        return instance.getSeat(index);
      }
      public Builder setSeat(
          int index, Seat value) {
        copyOnWrite();
        instance.setSeat(index, value);
        return this;
      }
      public Builder setSeat(
          int index, Seat.Builder builderForValue) {
        copyOnWrite();
        instance.setSeat(index,
            builderForValue.build());
        return this;
      }
      public Builder addSeat(Seat value) {
        copyOnWrite();
        instance.addSeat(value);
        return this;
      }
      public Builder addSeat(
          int index, Seat value) {
        copyOnWrite();
        instance.addSeat(index, value);
        return this;
      }
      public Builder addSeat(
          Seat.Builder builderForValue) {
        copyOnWrite();
        instance.addSeat(builderForValue.build());
        return this;
      }
      public Builder addSeat(
          int index, Seat.Builder builderForValue) {
        copyOnWrite();
        instance.addSeat(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllSeat(
          Iterable<? extends Seat> values) {
        copyOnWrite();
        instance.addAllSeat(values);
        return this;
      }
      public Builder clearSeat() {
        copyOnWrite();
        instance.clearSeat();
        return this;
      }
      public Builder removeSeat(int index) {
        copyOnWrite();
        instance.removeSeat(index);
        return this;
      }
    }

    /**
     * <pre>
     * RTB竞价响应请求结构体Seat
     * </pre>
     *
     * Protobuf type {@code RTBAdsResponseInfo.Seat}
     */
    public static final class Seat extends
        GeneratedMessageLite<
            Seat, Seat.Builder> implements
        SeatOrBuilder {
      public static final int AD_FIELD_NUMBER = 2;
      public static final int ID_FIELD_NUMBER = 1;
      public static volatile Parser<Seat> PARSER;
      public static final Seat DEFAULT_INSTANCE;
      public int id_;
      public Internal.ProtobufList<Ad> ad_ = GeneratedMessageLite.emptyProtobufList();

      static {
        Seat defaultInstance = new Seat();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Seat.class, DEFAULT_INSTANCE);
      }

      @Override
      public int getId() {
        return id_;
      }
      private void setId(int value) {
        id_ = value;
      }
      private void clearId() {
        id_ = 0;
      }

      @Override
      public List<Ad> getAdList() {
        return ad_;
      }
      public List<? extends AdOrBuilder>
          getAdOrBuilderList() {
        return ad_;
      }
      @Override
      public int getAdCount() {
        return ad_.size();
      }
      @Override
      public Ad getAd(int index) {
        return ad_.get(index);
      }
      public AdOrBuilder getAdOrBuilder(
          int index) {
        return ad_.get(index);
      }
      private void ensureAdIsMutable() {
        Internal.ProtobufList<Ad> tmp = ad_;
        if (!tmp.isModifiable()) {
          ad_ =
              GeneratedMessageLite.mutableCopy(tmp);
        }
      }
      private void setAd(
          int index, Ad value) {
        value.getClass();
        ensureAdIsMutable();
        ad_.set(index, value);
      }
      private void addAd(Ad value) {
        value.getClass();
        ensureAdIsMutable();
        ad_.add(value);
      }
      private void addAd(
          int index, Ad value) {
        value.getClass();
        ensureAdIsMutable();
        ad_.add(index, value);
      }
      private void addAllAd(
          Iterable<? extends Ad> values) {
        ensureAdIsMutable();
        AbstractMessageLite.addAll(
            values, ad_);
      }
      private void clearAd() {
        ad_ = GeneratedMessageLite.emptyProtobufList();
      }
      private void removeAd(int index) {
        ensureAdIsMutable();
        ad_.remove(index);
      }

      public static Seat parseFrom(
          ByteBuffer data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Seat parseFrom(
          ByteBuffer data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Seat parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Seat parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Seat parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static Seat parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static Seat parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Seat parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Seat parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static Seat parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static Seat parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static Seat parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(Seat prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      @Override
      public final Object dynamicMethod(
          GeneratedMessageLite.MethodToInvoke method,
          Object arg0, Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new Seat();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "id_",
              "ad_",
              Ad.class,
            };
            String info =
                "\0\u0002\0\0\u0001\u0002\u0002\0\u0001\0\u0001\u0004\u0002\u001b";
            return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            Parser<Seat> parser = PARSER;
            if (parser == null) {
              synchronized (Seat.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new GeneratedMessageLite.DefaultInstanceBasedParser<Seat>(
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
          default:
            throw new UnsupportedOperationException();
        }
      }

      public static Seat getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static Parser<Seat> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }

      /**
       * <pre>
       * RTB竞价响应请求结构体Seat
       * </pre>
       *
       * Protobuf type {@code RTBAdsResponseInfo.Seat}
       */
      public static final class Builder extends
          GeneratedMessageLite.Builder<
              Seat, Builder> implements
          SeatOrBuilder {
        private Builder() {
          super(Seat.DEFAULT_INSTANCE);
        }

        @Override
        public int getId() {
          return instance.getId();
        }
        public Builder setId(int value) {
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
        public List<Ad> getAdList() {
          return Collections.unmodifiableList(
              instance.getAdList());
        }
        @Override
        public int getAdCount() {
          return instance.getAdCount();
        }
        @Override
        public Ad getAd(int index) {
          return instance.getAd(index);
        }
        public Builder setAd(
            int index, Ad value) {
          copyOnWrite();
          instance.setAd(index, value);
          return this;
        }
        public Builder setAd(
            int index, Ad.Builder builderForValue) {
          copyOnWrite();
          instance.setAd(index,
              builderForValue.build());
          return this;
        }
        public Builder addAd(Ad value) {
          copyOnWrite();
          instance.addAd(value);
          return this;
        }
        public Builder addAd(
            int index, Ad value) {
          copyOnWrite();
          instance.addAd(index, value);
          return this;
        }
        public Builder addAd(
            Ad.Builder builderForValue) {
          copyOnWrite();
          instance.addAd(builderForValue.build());
          return this;
        }
        public Builder addAd(
            int index, Ad.Builder builderForValue) {
          copyOnWrite();
          instance.addAd(index,
              builderForValue.build());
          return this;
        }
        public Builder addAllAd(
            Iterable<? extends Ad> values) {
          copyOnWrite();
          instance.addAllAd(values);
          return this;
        }
        public Builder clearAd() {
          copyOnWrite();
          instance.clearAd();
          return this;
        }
        public Builder removeAd(int index) {
          copyOnWrite();
          instance.removeAd(index);
          return this;
        }
      }

      /**
       * <pre>
       * 广告信息结构体
       * </pre>
       *
       * Protobuf type {@code RTBAdsResponseInfo.Seat.Ad}
       */
      public static final class Ad extends
          GeneratedMessageLite<
              Ad, Ad.Builder> implements
          AdOrBuilder {
        public static final int AD_SOURCE_FIELD_NUMBER = 10;
        public static final int APP_NAME_FIELD_NUMBER = 12;
        public static final int APP_PERMISSION_FIELD_NUMBER = 46;
        public static final int APP_PRIVACY_FIELD_NUMBER = 47;
        public static final int APP_SIZE_FIELD_NUMBER = 48;
        public static final int APP_VERSION_FIELD_NUMBER = 49;
        public static final int BID_PRICE_FIELD_NUMBER = 11;
        public static final int CLICK_THROUGH_URL_FIELD_NUMBER = 16;
        public static final int CLICK_TRACKING_URL_FIELD_NUMBER = 21;
        public static final int CREATIVE_TYPE_FIELD_NUMBER = 2;
        public static final int DEEPLINK_BUTTON_FIELD_NUMBER = 57;
        public static final int DEEPLINK_URL_FIELD_NUMBER = 17;
        public static final int DEVELOPER_FIELD_NUMBER = 50;
        public static final int DOWNLOAD_URL_FIELD_NUMBER = 18;
        public static final int DP_TRACKING_URL_FIELD_NUMBER = 29;
        public static final int EVENT_TRACK_FIELD_NUMBER = 23;
        public static final int ID_FIELD_NUMBER = 1;
        public static final int IMPRESSION_TRACKING_URL_FIELD_NUMBER = 20;
        public static final int INTRODUCTION_FIELD_NUMBER = 52;
        public static final int LANDING_URL_FIELD_NUMBER = 15;
        public static final int LNURL_FIELD_NUMBER = 54;
        public static final int MATERIAL_FIELD_NUMBER = 3;
        public static final int MATERIAL_ID_FIELD_NUMBER = 35;
      }
    }
  }
}
