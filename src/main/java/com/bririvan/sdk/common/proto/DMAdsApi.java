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

        /**
         * Read access to one tracking event: a type number plus its list of tracking URLs.
         */
        public interface EventTrackOrBuilder extends MessageLiteOrBuilder {

          /**
           * <pre>
           * 类型
           * </pre>
           */
          int getType();

          /**
           * <pre>
           * 跟踪地址
           * </pre>
           */
          List<String> getUrlList();

          int getUrlCount();

          /**
           * Throws IndexOutOfBoundsException unless 0 <= index < getUrlCount().
           */
          String getUrl(int index);

          ByteString getUrlBytes(int index);
        }

        /**
         * Field numbers identify these fields in encoded data. Changing one makes data written
         * under the old number decode into a different field or be dropped.
         */
        public static final int MINI_APP_NAME_FIELD_NUMBER = 40;
        public static final int MINI_APP_PATH_FIELD_NUMBER = 41;
        public static final int PACKAGE_NAME_FIELD_NUMBER = 13;
        /**
         * volatile, so a parser stored by one thread is seen by the others.
         */
        public static volatile Parser<Ad> PARSER;
        public static final int SPONSOR_ID_FIELD_NUMBER = 6;
        public static final int WIN_NOTICE_URL_FIELD_NUMBER = 22;
        public static final Ad DEFAULT_INSTANCE;
        public long appSize_;
        public long bidPrice_;
        // Bit 0 marks that material_ has been set.
        public int bitField0_;
        public int creativeType_;
        public int id_;
        public Material material_;
        public long sponsorId_;
        /**
         * Strings start non-null, and every setter rejects null, so the string getters never
         * return null.
         */
        public String adSource_ = "";
        public String appName_ = "";
        public String packageName_ = "";
        public String landingUrl_ = "";
        public String clickThroughUrl_ = "";
        public String deeplinkUrl_ = "";
        public String downloadUrl_ = "";
        /**
         * Repeated fields start as the shared immutable empty list and are copied on first write.
         */
        public Internal.ProtobufList<String> impressionTrackingUrl_ = GeneratedMessageLite.emptyProtobufList();
        public Internal.ProtobufList<String> clickTrackingUrl_ = GeneratedMessageLite.emptyProtobufList();
        public Internal.ProtobufList<String> winNoticeUrl_ = GeneratedMessageLite.emptyProtobufList();
        public Internal.ProtobufList<EventTrack> eventTrack_ = GeneratedMessageLite.emptyProtobufList();
        public Internal.ProtobufList<String> dpTrackingUrl_ = GeneratedMessageLite.emptyProtobufList();
        public String materialId_ = "";
        public String miniAppName_ = "";
        public String miniAppPath_ = "";
        public String appPermission_ = "";
        public String appPrivacy_ = "";
        public String appVersion_ = "";
        public String developer_ = "";
        public String introduction_ = "";
        public String lnurl_ = "";
        public String deeplinkButton_ = "";

        @Override
        public int getId() {
          return id_;
        }

        /**
         * Mutators are private, so only code inside DMAdsApi can change an Ad. To all other code
         * an Ad can only be read.
         */
        private void setId(int value) {
          id_ = value;
        }

        private void clearId() {
          id_ = 0;
        }

        @Override
        public int getCreativeTypeValue() {
          return creativeType_;
        }

        /**
         * A number with no matching constant comes back as UNRECOGNIZED. The raw number is still
         * available through getCreativeTypeValue().
         */
        @Override
        public CreativeType getCreativeType() {
          CreativeType result = CreativeType.forNumber(creativeType_);
          return result == null ? CreativeType.UNRECOGNIZED : result;
        }

        /**
         * Stores any int unchecked, so creativeType_ may hold numbers that CreativeType has no
         * constant for.
         */
        private void setCreativeTypeValue(int value) {
          creativeType_ = value;
        }

        /**
         * Stores only the constant's number, so reading back through getCreativeTypeValue() yields
         * that number.
         */
        private void setCreativeType(CreativeType value) {
          creativeType_ = value.getNumber();
        }

        private void clearCreativeType() {
          creativeType_ = 0;
        }

        @Override
        public boolean hasMaterial() {
          return (bitField0_ & 1) != 0;
        }

        /**
         * Never returns null, because an unset material reads as the default instance. Callers
         * need hasMaterial() to tell an absent material from an empty one.
         */
        @Override
        public Material getMaterial() {
          // Read once into a local, so the null check and the return see the same reference.
          Material material_ = this.material_;
          return material_ == null ? Material.getDefaultInstance() : material_;
        }

        private void setMaterial(Material value) {
          // getClass() acts as the null check. A null argument throws NullPointerException before
          // material_ or bit 0 is touched.
          value.getClass();
          material_ = value;
          bitField0_ |= 1;
        }

        /**
         * Merges field by field into an existing material. If no material is set, or only the
         * shared default instance is present, the given value is stored as is. Either way bit 0
         * ends up set, so hasMaterial() turns true even when value is itself empty.
         */
        private void mergeMaterial(Material value) {
          value.getClass();
          Material material_ = this.material_;
          if (material_ != null && material_ != Material.getDefaultInstance()) {
            // buildPartial() skips the initialization check, so the merge never fails on missing
            // required fields.
            this.material_ = Material.newBuilder(this.material_).mergeFrom(value).buildPartial();
          } else {
            this.material_ = value;
          }
          bitField0_ |= 1;
        }

        /**
         * The reference and bit 0 must be reset together. Afterwards getMaterial() returns the
         * default instance, never null.
         */
        private void clearMaterial() {
          material_ = null;
          bitField0_ &= ~1;
        }

        @Override
        public long getSponsorId() {
          return sponsorId_;
        }

        /**
         * Accepts any long, including negative values; clearing resets it to 0L.
         */
        private void setSponsorId(long value) {
          sponsorId_ = value;
        }

        private void clearSponsorId() {
          sponsorId_ = 0L;
        }

        @Override
        public String getAdSource() {
          return adSource_;
        }

        @Override
        public ByteString getAdSourceBytes() {
          return ByteString.copyFromUtf8(adSource_);
        }

        private void setAdSource(String value) {
          value.getClass();
          adSource_ = value;
        }

        /**
         * Resets to the value held by the shared default instance, the same value a new Ad starts
         * with.
         */
        private void clearAdSource() {
          adSource_ = getDefaultInstance().getAdSource();
        }

        /**
         * Malformed UTF-8 is rejected before the assignment, so adSource_ keeps its old value on
         * failure.
         */
        private void setAdSourceBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          adSource_ = value.toStringUtf8();
        }

        @Override
        public long getBidPrice() {
          return bidPrice_;
        }

        /**
         * Accepts any long without range checks; clearing resets it to 0L.
         */
        private void setBidPrice(long value) {
          bidPrice_ = value;
        }

        private void clearBidPrice() {
          bidPrice_ = 0L;
        }

        @Override
        public String getAppName() {
          return appName_;
        }

        @Override
        public ByteString getAppNameBytes() {
          return ByteString.copyFromUtf8(appName_);
        }

        private void setAppName(String value) {
          value.getClass();
          appName_ = value;
        }

        private void clearAppName() {
          appName_ = getDefaultInstance().getAppName();
        }

        private void setAppNameBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          appName_ = value.toStringUtf8();
        }

        @Override
        public String getPackageName() {
          return packageName_;
        }

        @Override
        public ByteString getPackageNameBytes() {
          return ByteString.copyFromUtf8(packageName_);
        }

        private void setPackageName(String value) {
          value.getClass();
          packageName_ = value;
        }

        private void clearPackageName() {
          packageName_ = getDefaultInstance().getPackageName();
        }

        private void setPackageNameBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          packageName_ = value.toStringUtf8();
        }

        @Override
        public String getLandingUrl() {
          return landingUrl_;
        }

        @Override
        public ByteString getLandingUrlBytes() {
          return ByteString.copyFromUtf8(landingUrl_);
        }

        private void setLandingUrl(String value) {
          value.getClass();
          landingUrl_ = value;
        }

        private void clearLandingUrl() {
          landingUrl_ = getDefaultInstance().getLandingUrl();
        }

        private void setLandingUrlBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          landingUrl_ = value.toStringUtf8();
        }

        @Override
        public String getClickThroughUrl() {
          return clickThroughUrl_;
        }

        @Override
        public ByteString getClickThroughUrlBytes() {
          return ByteString.copyFromUtf8(clickThroughUrl_);
        }

        private void setClickThroughUrl(String value) {
          value.getClass();
          clickThroughUrl_ = value;
        }

        private void clearClickThroughUrl() {
          clickThroughUrl_ = getDefaultInstance().getClickThroughUrl();
        }

        private void setClickThroughUrlBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          clickThroughUrl_ = value.toStringUtf8();
        }

        @Override
        public String getDeeplinkUrl() {
          return deeplinkUrl_;
        }

        @Override
        public ByteString getDeeplinkUrlBytes() {
          return ByteString.copyFromUtf8(deeplinkUrl_);
        }

        private void setDeeplinkUrl(String value) {
          value.getClass();
          deeplinkUrl_ = value;
        }

        private void clearDeeplinkUrl() {
          deeplinkUrl_ = getDefaultInstance().getDeeplinkUrl();
        }

        private void setDeeplinkUrlBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          deeplinkUrl_ = value.toStringUtf8();
        }

        @Override
        public String getDownloadUrl() {
          return downloadUrl_;
        }

        @Override
        public ByteString getDownloadUrlBytes() {
          return ByteString.copyFromUtf8(downloadUrl_);
        }

        private void setDownloadUrl(String value) {
          value.getClass();
          downloadUrl_ = value;
        }

        private void clearDownloadUrl() {
          downloadUrl_ = getDefaultInstance().getDownloadUrl();
        }

        private void setDownloadUrlBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          downloadUrl_ = value.toStringUtf8();
        }

        /**
         * Returns the backing list, not a copy. It may be unmodifiable, so callers must not write
         * to it.
         */
        @Override
        public List<String> getImpressionTrackingUrlList() {
          return impressionTrackingUrl_;
        }

        @Override
        public int getImpressionTrackingUrlCount() {
          return impressionTrackingUrl_.size();
        }

        @Override
        public String getImpressionTrackingUrl(int index) {
          // Throws IndexOutOfBoundsException unless 0 <= index < getImpressionTrackingUrlCount().
          return impressionTrackingUrl_.get(index);
        }

        /**
         * Encodes the string to UTF-8 anew on each call; the result is not cached.
         */
        @Override
        public ByteString getImpressionTrackingUrlBytes(int index) {
          return ByteString.copyFromUtf8(impressionTrackingUrl_.get(index));
        }

        /**
         * Lists start as the shared immutable empty list and may arrive unmodifiable, so a
         * modifiable copy is made before the first write. Every mutator of this list must call
         * this first, or it would throw on, or alter, a shared instance.
         */
        private void ensureImpressionTrackingUrlIsMutable() {
          Internal.ProtobufList<String> tmp = impressionTrackingUrl_;
          if (!tmp.isModifiable()) {
            impressionTrackingUrl_ = GeneratedMessageLite.mutableCopy(tmp);
          }
        }

        private void setImpressionTrackingUrl(int index, String value) {
          value.getClass();
          ensureImpressionTrackingUrlIsMutable();
          impressionTrackingUrl_.set(index, value);
        }

        private void addImpressionTrackingUrl(String value) {
          value.getClass();
          ensureImpressionTrackingUrlIsMutable();
          impressionTrackingUrl_.add(value);
        }

        /**
         * The list is made modifiable before any element is added, so a shared empty list is never
         * written to.
         */
        private void addAllImpressionTrackingUrl(Iterable<String> values) {
          ensureImpressionTrackingUrlIsMutable();
          AbstractMessageLite.addAll(values, impressionTrackingUrl_);
        }

        /**
         * Swaps in the shared empty list rather than clearing in place. A list handed out earlier
         * by getImpressionTrackingUrlList() therefore keeps its elements.
         */
        private void clearImpressionTrackingUrl() {
          impressionTrackingUrl_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Malformed UTF-8 is rejected before the list is copied or changed, so a failed call
         * leaves the field as it was.
         */
        private void addImpressionTrackingUrlBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          ensureImpressionTrackingUrlIsMutable();
          impressionTrackingUrl_.add(value.toStringUtf8());
        }

        @Override
        public List<String> getClickTrackingUrlList() {
          return clickTrackingUrl_;
        }

        @Override
        public int getClickTrackingUrlCount() {
          return clickTrackingUrl_.size();
        }

        @Override
        public String getClickTrackingUrl(int index) {
          return clickTrackingUrl_.get(index);
        }

        @Override
        public ByteString getClickTrackingUrlBytes(int index) {
          return ByteString.copyFromUtf8(clickTrackingUrl_.get(index));
        }

        private void ensureClickTrackingUrlIsMutable() {
          Internal.ProtobufList<String> tmp = clickTrackingUrl_;
          if (!tmp.isModifiable()) {
            clickTrackingUrl_ = GeneratedMessageLite.mutableCopy(tmp);
          }
        }

        private void setClickTrackingUrl(int index, String value) {
          value.getClass();
          ensureClickTrackingUrlIsMutable();
          clickTrackingUrl_.set(index, value);
        }

        private void addClickTrackingUrl(String value) {
          value.getClass();
          ensureClickTrackingUrlIsMutable();
          clickTrackingUrl_.add(value);
        }

        private void addAllClickTrackingUrl(Iterable<String> values) {
          ensureClickTrackingUrlIsMutable();
          AbstractMessageLite.addAll(values, clickTrackingUrl_);
        }

        private void clearClickTrackingUrl() {
          clickTrackingUrl_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addClickTrackingUrlBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          ensureClickTrackingUrlIsMutable();
          clickTrackingUrl_.add(value.toStringUtf8());
        }

        @Override
        public List<String> getWinNoticeUrlList() {
          return winNoticeUrl_;
        }

        @Override
        public int getWinNoticeUrlCount() {
          return winNoticeUrl_.size();
        }

        @Override
        public String getWinNoticeUrl(int index) {
          return winNoticeUrl_.get(index);
        }

        @Override
        public ByteString getWinNoticeUrlBytes(int index) {
          return ByteString.copyFromUtf8(winNoticeUrl_.get(index));
        }

        /**
         * Same copy-on-first-write rule as the impression list. Every winNoticeUrl_ mutator must
         * call this first.
         */
        private void ensureWinNoticeUrlIsMutable() {
          Internal.ProtobufList<String> tmp = winNoticeUrl_;
          if (!tmp.isModifiable()) {
            winNoticeUrl_ = GeneratedMessageLite.mutableCopy(tmp);
          }
        }

        private void setWinNoticeUrl(int index, String value) {
          value.getClass();
          ensureWinNoticeUrlIsMutable();
          winNoticeUrl_.set(index, value);
        }

        private void addWinNoticeUrl(String value) {
          value.getClass();
          ensureWinNoticeUrlIsMutable();
          winNoticeUrl_.add(value);
        }

        private void addAllWinNoticeUrl(Iterable<String> values) {
          ensureWinNoticeUrlIsMutable();
          AbstractMessageLite.addAll(values, winNoticeUrl_);
        }

        /**
         * Replaces the list with the shared empty one, so earlier returned views keep their
         * elements.
         */
        private void clearWinNoticeUrl() {
          winNoticeUrl_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addWinNoticeUrlBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          ensureWinNoticeUrlIsMutable();
          winNoticeUrl_.add(value.toStringUtf8());
        }

        @Override
        public List<EventTrack> getEventTrackList() {
          return eventTrack_;
        }

        /**
         * Returns the same backing list as getEventTrackList(), only typed as the read-only view.
         */
        public List<? extends EventTrackOrBuilder> getEventTrackOrBuilderList() {
          return eventTrack_;
        }

        @Override
        public int getEventTrackCount() {
          return eventTrack_.size();
        }

        @Override
        public EventTrack getEventTrack(int index) {
          return eventTrack_.get(index);
        }

        public EventTrackOrBuilder getEventTrackOrBuilder(int index) {
          return eventTrack_.get(index);
        }

        /**
         * Same copy-on-first-write rule. Set, add, insert and remove must all call this before
         * touching eventTrack_.
         */
        private void ensureEventTrackIsMutable() {
          Internal.ProtobufList<EventTrack> tmp = eventTrack_;
          if (!tmp.isModifiable()) {
            eventTrack_ = GeneratedMessageLite.mutableCopy(tmp);
          }
        }

        private void setEventTrack(int index, EventTrack value) {
          value.getClass();
          ensureEventTrackIsMutable();
          eventTrack_.set(index, value);
        }

        private void addEventTrack(EventTrack value) {
          value.getClass();
          ensureEventTrackIsMutable();
          eventTrack_.add(value);
        }

        /**
         * Inserts at index and shifts later elements up. An index equal to getEventTrackCount()
         * appends.
         */
        private void addEventTrack(int index, EventTrack value) {
          value.getClass();
          ensureEventTrackIsMutable();
          eventTrack_.add(index, value);
        }

        private void addAllEventTrack(Iterable<? extends EventTrack> values) {
          ensureEventTrackIsMutable();
          AbstractMessageLite.addAll(values, eventTrack_);
        }

        /**
         * Replaces the list with the shared empty one, so earlier returned views keep their
         * elements.
         */
        private void clearEventTrack() {
          eventTrack_ = GeneratedMessageLite.emptyProtobufList();
        }

        /**
         * Later elements shift down by one, so any indexes callers still hold point to different
         * entries afterwards.
         */
        private void removeEventTrack(int index) {
          ensureEventTrackIsMutable();
          eventTrack_.remove(index);
        }

        @Override
        public List<String> getDpTrackingUrlList() {
          return dpTrackingUrl_;
        }

        @Override
        public int getDpTrackingUrlCount() {
          return dpTrackingUrl_.size();
        }

        @Override
        public String getDpTrackingUrl(int index) {
          return dpTrackingUrl_.get(index);
        }

        @Override
        public ByteString getDpTrackingUrlBytes(int index) {
          return ByteString.copyFromUtf8(dpTrackingUrl_.get(index));
        }

        private void ensureDpTrackingUrlIsMutable() {
          Internal.ProtobufList<String> tmp = dpTrackingUrl_;
          if (!tmp.isModifiable()) {
            dpTrackingUrl_ = GeneratedMessageLite.mutableCopy(tmp);
          }
        }

        private void setDpTrackingUrl(int index, String value) {
          value.getClass();
          ensureDpTrackingUrlIsMutable();
          dpTrackingUrl_.set(index, value);
        }

        private void addDpTrackingUrl(String value) {
          value.getClass();
          ensureDpTrackingUrlIsMutable();
          dpTrackingUrl_.add(value);
        }

        private void addAllDpTrackingUrl(Iterable<String> values) {
          ensureDpTrackingUrlIsMutable();
          AbstractMessageLite.addAll(values, dpTrackingUrl_);
        }

        private void clearDpTrackingUrl() {
          dpTrackingUrl_ = GeneratedMessageLite.emptyProtobufList();
        }

        private void addDpTrackingUrlBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          ensureDpTrackingUrlIsMutable();
          dpTrackingUrl_.add(value.toStringUtf8());
        }

        @Override
        public String getMaterialId() {
          return materialId_;
        }

        @Override
        public ByteString getMaterialIdBytes() {
          return ByteString.copyFromUtf8(materialId_);
        }

        private void setMaterialId(String value) {
          value.getClass();
          materialId_ = value;
        }

        private void clearMaterialId() {
          materialId_ = getDefaultInstance().getMaterialId();
        }

        private void setMaterialIdBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          materialId_ = value.toStringUtf8();
        }

        @Override
        public String getMiniAppName() {
          return miniAppName_;
        }

        @Override
        public ByteString getMiniAppNameBytes() {
          return ByteString.copyFromUtf8(miniAppName_);
        }

        private void setMiniAppName(String value) {
          value.getClass();
          miniAppName_ = value;
        }

        private void clearMiniAppName() {
          miniAppName_ = getDefaultInstance().getMiniAppName();
        }

        private void setMiniAppNameBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          miniAppName_ = value.toStringUtf8();
        }

        @Override
        public String getMiniAppPath() {
          return miniAppPath_;
        }

        @Override
        public ByteString getMiniAppPathBytes() {
          return ByteString.copyFromUtf8(miniAppPath_);
        }

        private void setMiniAppPath(String value) {
          value.getClass();
          miniAppPath_ = value;
        }

        private void clearMiniAppPath() {
          miniAppPath_ = getDefaultInstance().getMiniAppPath();
        }

        private void setMiniAppPathBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          miniAppPath_ = value.toStringUtf8();
        }

        @Override
        public String getAppPermission() {
          return appPermission_;
        }

        @Override
        public ByteString getAppPermissionBytes() {
          return ByteString.copyFromUtf8(appPermission_);
        }

        private void setAppPermission(String value) {
          value.getClass();
          appPermission_ = value;
        }

        private void clearAppPermission() {
          appPermission_ = getDefaultInstance().getAppPermission();
        }

        private void setAppPermissionBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          appPermission_ = value.toStringUtf8();
        }

        @Override
        public String getAppPrivacy() {
          return appPrivacy_;
        }

        @Override
        public ByteString getAppPrivacyBytes() {
          return ByteString.copyFromUtf8(appPrivacy_);
        }

        private void setAppPrivacy(String value) {
          value.getClass();
          appPrivacy_ = value;
        }

        private void clearAppPrivacy() {
          appPrivacy_ = getDefaultInstance().getAppPrivacy();
        }

        private void setAppPrivacyBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          appPrivacy_ = value.toStringUtf8();
        }

        @Override
        public long getAppSize() {
          return appSize_;
        }

        private void setAppSize(long value) {
          appSize_ = value;
        }

        private void clearAppSize() {
          appSize_ = 0L;
        }

        @Override
        public String getAppVersion() {
          return appVersion_;
        }

        @Override
        public ByteString getAppVersionBytes() {
          return ByteString.copyFromUtf8(appVersion_);
        }

        private void setAppVersion(String value) {
          value.getClass();
          appVersion_ = value;
        }

        private void clearAppVersion() {
          appVersion_ = getDefaultInstance().getAppVersion();
        }

        private void setAppVersionBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          appVersion_ = value.toStringUtf8();
        }

        /**
         * @return The developer.
         */
        @java.lang.Override
        public String getDeveloper() {
          return developer_;
        }
        /**
         * @return The bytes for developer.
         */
        @java.lang.Override
        public ByteString getDeveloperBytes() {
          return ByteString.copyFromUtf8(developer_);
        }
        /**
         * @param value The developer to set.
         */
        private void setDeveloper(String value) {
          // throws on null
          value.getClass();
          developer_ = value;
        }
        private void clearDeveloper() {
          developer_ = getDefaultInstance().getDeveloper();
        }
        /**
         * @param value The bytes for developer to set.
         */
        private void setDeveloperBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          developer_ = value.toStringUtf8();
        }

        /**
         * @return The introduction.
         */
        @java.lang.Override
        public String getIntroduction() {
          return introduction_;
        }
        /**
         * @return The bytes for introduction.
         */
        @java.lang.Override
        public ByteString getIntroductionBytes() {
          return ByteString.copyFromUtf8(introduction_);
        }
        /**
         * @param value The introduction to set.
         */
        private void setIntroduction(String value) {
          // throws on null
          value.getClass();
          introduction_ = value;
        }
        private void clearIntroduction() {
          introduction_ = getDefaultInstance().getIntroduction();
        }
        /**
         * @param value The bytes for introduction to set.
         */
        private void setIntroductionBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          introduction_ = value.toStringUtf8();
        }

        /**
         * @return The lnurl.
         */
        @java.lang.Override
        public String getLnurl() {
          return lnurl_;
        }
        /**
         * @return The bytes for lnurl.
         */
        @java.lang.Override
        public ByteString getLnurlBytes() {
          return ByteString.copyFromUtf8(lnurl_);
        }
        /**
         * @param value The lnurl to set.
         */
        private void setLnurl(String value) {
          // throws on null
          value.getClass();
          lnurl_ = value;
        }
        private void clearLnurl() {
          lnurl_ = getDefaultInstance().getLnurl();
        }
        /**
         * @param value The bytes for lnurl to set.
         */
        private void setLnurlBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          lnurl_ = value.toStringUtf8();
        }

        /**
         * @return The deeplinkButton.
         */
        @java.lang.Override
        public String getDeeplinkButton() {
          return deeplinkButton_;
        }
        /**
         * @return The bytes for deeplinkButton.
         */
        @java.lang.Override
        public ByteString getDeeplinkButtonBytes() {
          return ByteString.copyFromUtf8(deeplinkButton_);
        }
        /**
         * @param value The deeplinkButton to set.
         */
        private void setDeeplinkButton(String value) {
          // throws on null
          value.getClass();
          deeplinkButton_ = value;
        }
        private void clearDeeplinkButton() {
          deeplinkButton_ = getDefaultInstance().getDeeplinkButton();
        }
        /**
         * @param value The bytes for deeplinkButton to set.
         */
        private void setDeeplinkButtonBytes(ByteString value) {
          GeneratedMessageLite.checkByteStringIsUtf8(value);
          deeplinkButton_ = value.toStringUtf8();
        }

        public static Ad parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static Ad parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Ad parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static Ad parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Ad parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data);
        }
        public static Ad parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Ad parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
        }
        public static Ad parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Ad parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Ad parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Ad parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input);
        }
        public static Ad parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return GeneratedMessageLite.parseFrom(
              DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
          return DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Ad prototype) {
          return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
            GeneratedMessageLite.Builder<
              Ad, Builder> implements
            AdOrBuilder {
          // Construct using DMAdsApi.RTBAdsResponseInfo.Seat.Ad.newBuilder()
          private Builder() {
            super(DEFAULT_INSTANCE);
          }


          /**
           * @return The id.
           */
          @java.lang.Override
          public int getId() {
            return instance.getId();
          }
          /**
           * @param value The id to set.
           * @return This builder for chaining.
           */
          public Builder setId(int value) {
            copyOnWrite();
            instance.setId(value);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearId() {
            copyOnWrite();
            instance.clearId();
            return this;
          }

          /**
           * @return The enum numeric value on the wire for creativeType.
           */
          @java.lang.Override
          public int getCreativeTypeValue() {
            return instance.getCreativeTypeValue();
          }
          /**
           * @param value The enum numeric value on the wire for creativeType to set.
           * @return This builder for chaining.
           */
          public Builder setCreativeTypeValue(int value) {
            copyOnWrite();
            instance.setCreativeTypeValue(value);
            return this;
          }
          /**
           * @return The creativeType.
           */
          @java.lang.Override
          public CreativeType getCreativeType() {
            return instance.getCreativeType();
          }
          /**
           * @param value The enum to set.
           * @return This builder for chaining.
           */
          public Builder setCreativeType(CreativeType value) {
            copyOnWrite();
            instance.setCreativeType(value);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearCreativeType() {
            copyOnWrite();
            instance.clearCreativeType();
            return this;
          }

          @java.lang.Override
          public boolean hasMaterial() {
            return instance.hasMaterial();
          }
          /**
           * @return The material.
           */
          @java.lang.Override
          public Material getMaterial() {
            return instance.getMaterial();
          }
          public Builder setMaterial(Material value) {
            copyOnWrite();
            instance.setMaterial(value);
            return this;
            }
          public Builder setMaterial(
              Material.Builder builderForValue) {
            copyOnWrite();
            instance.setMaterial(builderForValue.build());
            return this;
          }
          public Builder mergeMaterial(Material value) {
            copyOnWrite();
            instance.mergeMaterial(value);
            return this;
          }
          public Builder clearMaterial() {  copyOnWrite();
            instance.clearMaterial();
            return this;
          }

          /**
           * @return The sponsorId.
           */
          @java.lang.Override
          public long getSponsorId() {
            return instance.getSponsorId();
          }
          /**
           * @param value The sponsorId to set.
           * @return This builder for chaining.
           */
          public Builder setSponsorId(long value) {
            copyOnWrite();
            instance.setSponsorId(value);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearSponsorId() {
            copyOnWrite();
            instance.clearSponsorId();
            return this;
          }

          /**
           * @return The adSource.
           */
          @java.lang.Override
          public String getAdSource() {
            return instance.getAdSource();
          }
          /**
           * @return The bytes for adSource.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getAdSourceBytes() {
            return instance.getAdSourceBytes();
          }
          /**
           * @param value The adSource to set.
           * @return This builder for chaining.
           */
          public Builder setAdSource(
              String value) {
            copyOnWrite();
            instance.setAdSource(value);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearAdSource() {
            copyOnWrite();
            instance.clearAdSource();
            return this;
          }
          /**
           * @param value The bytes for adSource to set.
           * @return This builder for chaining.
           */
          public Builder setAdSourceBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAdSourceBytes(value);
            return this;
          }

          /**
           * @return The bidPrice.
           */
          @java.lang.Override
          public long getBidPrice() {
            return instance.getBidPrice();
          }
          /**
           * @param value The bidPrice to set.
           * @return This builder for chaining.
           */
          public Builder setBidPrice(long value) {
            copyOnWrite();
            instance.setBidPrice(value);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearBidPrice() {
            copyOnWrite();
            instance.clearBidPrice();
            return this;
          }

          /**
           * @return The appName.
           */
          @java.lang.Override
          public String getAppName() {
            return instance.getAppName();
          }
          /**
           * @return The bytes for appName.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getAppNameBytes() {
            return instance.getAppNameBytes();
          }
          /**
           * @param value The appName to set.
           * @return This builder for chaining.
           */
          public Builder setAppName(
              String value) {
            copyOnWrite();
            instance.setAppName(value);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearAppName() {
            copyOnWrite();
            instance.clearAppName();
            return this;
          }
          /**
           * @param value The bytes for appName to set.
           * @return This builder for chaining.
           */
          public Builder setAppNameBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setAppNameBytes(value);
            return this;
          }

          /**
           * @return The packageName.
           */
          @java.lang.Override
          public String getPackageName() {
            return instance.getPackageName();
          }
          /**
           * @return The bytes for packageName.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getPackageNameBytes() {
            return instance.getPackageNameBytes();
          }
          /**
           * @param value The packageName to set.
           * @return This builder for chaining.
           */
          public Builder setPackageName(
              String value) {
            copyOnWrite();
            instance.setPackageName(value);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearPackageName() {
            copyOnWrite();
            instance.clearPackageName();
            return this;
          }
          /**
           * @param value The bytes for packageName to set.
           * @return This builder for chaining.
           */
          public Builder setPackageNameBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setPackageNameBytes(value);
            return this;
          }

          /**
           * @return The landingUrl.
           */
          @java.lang.Override
          public String getLandingUrl() {
            return instance.getLandingUrl();
          }
          /**
           * @return The bytes for landingUrl.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getLandingUrlBytes() {
            return instance.getLandingUrlBytes();
          }
          /**
           * @param value The landingUrl to set.
           * @return This builder for chaining.
           */
          public Builder setLandingUrl(
              String value) {
            copyOnWrite();
            instance.setLandingUrl(value);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearLandingUrl() {
            copyOnWrite();
            instance.clearLandingUrl();
            return this;
          }
          /**
           * @param value The bytes for landingUrl to set.
           * @return This builder for chaining.
           */
          public Builder setLandingUrlBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setLandingUrlBytes(value);
            return this;
          }

          /**
           * @return The clickThroughUrl.
           */
          @java.lang.Override
          public String getClickThroughUrl() {
            return instance.getClickThroughUrl();
          }
          /**
           * @return The bytes for clickThroughUrl.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getClickThroughUrlBytes() {
            return instance.getClickThroughUrlBytes();
          }
          /**
           * @param value The clickThroughUrl to set.
           * @return This builder for chaining.
           */
          public Builder setClickThroughUrl(
              String value) {
            copyOnWrite();
            instance.setClickThroughUrl(value);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearClickThroughUrl() {
            copyOnWrite();
            instance.clearClickThroughUrl();
            return this;
          }
          /**
           * @param value The bytes for clickThroughUrl to set.
           * @return This builder for chaining.
           */
          public Builder setClickThroughUrlBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setClickThroughUrlBytes(value);
            return this;
          }

          /**
           * @return The deeplinkUrl.
           */
          @java.lang.Override
          public String getDeeplinkUrl() {
            return instance.getDeeplinkUrl();
          }
          /**
           * @return The bytes for deeplinkUrl.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getDeeplinkUrlBytes() {
            return instance.getDeeplinkUrlBytes();
          }
          /**
           * @param value The deeplinkUrl to set.
           * @return This builder for chaining.
           */
          public Builder setDeeplinkUrl(
              String value) {
            copyOnWrite();
            instance.setDeeplinkUrl(value);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearDeeplinkUrl() {
            copyOnWrite();
            instance.clearDeeplinkUrl();
            return this;
          }
          /**
           * @param value The bytes for deeplinkUrl to set.
           * @return This builder for chaining.
           */
          public Builder setDeeplinkUrlBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDeeplinkUrlBytes(value);
            return this;
          }

          /**
           * @return The downloadUrl.
           */
          @java.lang.Override
          public String getDownloadUrl() {
            return instance.getDownloadUrl();
          }
          /**
           * @return The bytes for downloadUrl.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getDownloadUrlBytes() {
            return instance.getDownloadUrlBytes();
          }
          /**
           * @param value The downloadUrl to set.
           * @return This builder for chaining.
           */
          public Builder setDownloadUrl(
              String value) {
            copyOnWrite();
            instance.setDownloadUrl(value);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearDownloadUrl() {
            copyOnWrite();
            instance.clearDownloadUrl();
            return this;
          }
          /**
           * @param value The bytes for downloadUrl to set.
           * @return This builder for chaining.
           */
          public Builder setDownloadUrlBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setDownloadUrlBytes(value);
            return this;
          }

          /**
           * @return A list containing the impressionTrackingUrl.
           */
          @java.lang.Override
          public java.util.List<String>
              getImpressionTrackingUrlList() {
            return Collections.unmodifiableList(
                instance.getImpressionTrackingUrlList());
          }
          /**
           * @return The count of impressionTrackingUrl.
           */
          @java.lang.Override
          public int getImpressionTrackingUrlCount() {
            return instance.getImpressionTrackingUrlCount();
          }
          /**
           * @param index The index of the element to return.
           * @return The impressionTrackingUrl at the given index.
           */
          @java.lang.Override
          public String getImpressionTrackingUrl(int index) {
            return instance.getImpressionTrackingUrl(index);
          }
          /**
           * @param index The index of the value to return.
           * @return The bytes of the impressionTrackingUrl at the given index.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getImpressionTrackingUrlBytes(int index) {
            return instance.getImpressionTrackingUrlBytes(index);
          }
          /**
           * @param index The index to set the value at.
           * @param value The impressionTrackingUrl to set.
           * @return This builder for chaining.
           */
          public Builder setImpressionTrackingUrl(
              int index, String value) {
            copyOnWrite();
            instance.setImpressionTrackingUrl(index, value);
            return this;
          }
          /**
           * @param value The impressionTrackingUrl to add.
           * @return This builder for chaining.
           */
          public Builder addImpressionTrackingUrl(
              String value) {
            copyOnWrite();
            instance.addImpressionTrackingUrl(value);
            return this;
          }
          /**
           * @param values The impressionTrackingUrl to add.
           * @return This builder for chaining.
           */
          public Builder addAllImpressionTrackingUrl(
              Iterable<String> values) {
            copyOnWrite();
            instance.addAllImpressionTrackingUrl(values);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearImpressionTrackingUrl() {
            copyOnWrite();
            instance.clearImpressionTrackingUrl();
            return this;
          }
          /**
           * @param value The bytes of the impressionTrackingUrl to add.
           * @return This builder for chaining.
           */
          public Builder addImpressionTrackingUrlBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addImpressionTrackingUrlBytes(value);
            return this;
          }

          /**
           * @return A list containing the clickTrackingUrl.
           */
          @java.lang.Override
          public java.util.List<String>
              getClickTrackingUrlList() {
            return Collections.unmodifiableList(
                instance.getClickTrackingUrlList());
          }
          /**
           * @return The count of clickTrackingUrl.
           */
          @java.lang.Override
          public int getClickTrackingUrlCount() {
            return instance.getClickTrackingUrlCount();
          }
          /**
           * @param index The index of the element to return.
           * @return The clickTrackingUrl at the given index.
           */
          @java.lang.Override
          public String getClickTrackingUrl(int index) {
            return instance.getClickTrackingUrl(index);
          }
          /**
           * @param index The index of the value to return.
           * @return The bytes of the clickTrackingUrl at the given index.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getClickTrackingUrlBytes(int index) {
            return instance.getClickTrackingUrlBytes(index);
          }
          /**
           * @param index The index to set the value at.
           * @param value The clickTrackingUrl to set.
           * @return This builder for chaining.
           */
          public Builder setClickTrackingUrl(
              int index, String value) {
            copyOnWrite();
            instance.setClickTrackingUrl(index, value);
            return this;
          }
          /**
           * @param value The clickTrackingUrl to add.
           * @return This builder for chaining.
           */
          public Builder addClickTrackingUrl(
              String value) {
            copyOnWrite();
            instance.addClickTrackingUrl(value);
            return this;
          }
          /**
           * @param values The clickTrackingUrl to add.
           * @return This builder for chaining.
           */
          public Builder addAllClickTrackingUrl(
              Iterable<String> values) {
            copyOnWrite();
            instance.addAllClickTrackingUrl(values);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearClickTrackingUrl() {
            copyOnWrite();
            instance.clearClickTrackingUrl();
            return this;
          }
          /**
           * @param value The bytes of the clickTrackingUrl to add.
           * @return This builder for chaining.
           */
          public Builder addClickTrackingUrlBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addClickTrackingUrlBytes(value);
            return this;
          }

          /**
           * @return A list containing the winNoticeUrl.
           */
          @java.lang.Override
          public java.util.List<String>
              getWinNoticeUrlList() {
            return Collections.unmodifiableList(
                instance.getWinNoticeUrlList());
          }
          /**
           * @return The count of winNoticeUrl.
           */
          @java.lang.Override
          public int getWinNoticeUrlCount() {
            return instance.getWinNoticeUrlCount();
          }
          /**
           * @param index The index of the element to return.
           * @return The winNoticeUrl at the given index.
           */
          @java.lang.Override
          public String getWinNoticeUrl(int index) {
            return instance.getWinNoticeUrl(index);
          }
          /**
           * @param index The index of the value to return.
           * @return The bytes of the winNoticeUrl at the given index.
           */
          @java.lang.Override
          public com.google.protobuf.ByteString
              getWinNoticeUrlBytes(int index) {
            return instance.getWinNoticeUrlBytes(index);
          }
          /**
           * @param index The index to set the value at.
           * @param value The winNoticeUrl to set.
           * @return This builder for chaining.
           */
          public Builder setWinNoticeUrl(
              int index, String value) {
            copyOnWrite();
            instance.setWinNoticeUrl(index, value);
            return this;
          }
          /**
           * @param value The winNoticeUrl to add.
           * @return This builder for chaining.
           */
          public Builder addWinNoticeUrl(
              String value) {
            copyOnWrite();
            instance.addWinNoticeUrl(value);
            return this;
          }
          /**
           * @param values The winNoticeUrl to add.
           * @return This builder for chaining.
           */
          public Builder addAllWinNoticeUrl(
              Iterable<String> values) {
            copyOnWrite();
            instance.addAllWinNoticeUrl(values);
            return this;
          }
          /**
           * @return This builder for chaining.
           */
          public Builder clearWinNoticeUrl() {
            copyOnWrite();
            instance.clearWinNoticeUrl();
            return this;
          }
          /**
           * @param value The bytes of the winNoticeUrl to add.
           * @return This builder for chaining.
           */
          public Builder addWinNoticeUrlBytes(
              com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.addWinNoticeUrlBytes(value);
            return this;
          }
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
        @java.lang.Override
        @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
          switch (method) {
            case NEW_MUTABLE_INSTANCE: {
              return new Ad();
            }
            case NEW_BUILDER: {
              return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
              // Field names (and message classes) in the order the encoded schema below refers to them
              Object[] objects = new Object[] {
                  "bitField0_",
                  "id_",
                  "creativeType_",
                  "material_",
                  "sponsorId_",
                  "adSource_",
                  "bidPrice_",
                  "appName_",
                  "packageName_",
                  "landingUrl_",
                  "clickThroughUrl_",
                  "deeplinkUrl_",
                  "downloadUrl_",
                  "impressionTrackingUrl_",
                  "clickTrackingUrl_",
                  "winNoticeUrl_",
                  "eventTrack_",
                  EventTrack.class,
                  "dpTrackingUrl_",
                  "materialId_",
                  "miniAppName_",
                  "miniAppPath_",
                  "appPermission_",
                  "appPrivacy_",
                  "appSize_",
                  "appVersion_",
                  "developer_",
                  "introduction_",
                  "lnurl_",
                  "deeplinkButton_",
              };
              String info =
                  "\0\u001c\0\u0001\u00019\u001c\0\u0005\0\u0001\u0004\u0002\f\u0003\u1009\0\u0006\u0002\n\u0208\u000b\u0003\f\u0208\r\u0208\u000f\u0208\u0010\u0208\u0011\u0208\u0012\u0208\u0014\u021a\u0015\u021a\u0016\u021a\u0017\u001b\u001d\u021a#\u0208(\u0208)\u0208.\u0208/\u02080\u00031\u02082\u02084\u02086\u02089\u0208";
              return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
              return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
              Parser<Ad> parser = PARSER;
              if (parser == null) {
                synchronized (Ad.class) {
                  parser = PARSER;
                  if (parser == null) {
                    parser =
                        new DefaultInstanceBasedParser<Ad>(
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

        public static Ad getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        public static Parser<Ad> parser() {
          return DEFAULT_INSTANCE.getParserForType();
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
                    static {
                        EventTrack defaultInstance = new EventTrack();
                        DEFAULT_INSTANCE = defaultInstance;

                        GeneratedMessageLite.registerDefaultInstance(
                                EventTrack.class, defaultInstance);
                    }
                }
        /**
         * Texts, images and video of an ad. Its field numbers were not in the tree: these
         * are this build's own, shared with the RTB server stand-in.
         */
        public interface MaterialOrBuilder extends
            MessageLiteOrBuilder {
          String getTitle();
          ByteString getTitleBytes();
          String getDescription();
          ByteString getDescriptionBytes();
          String getAdWords();
          ByteString getAdWordsBytes();
          String getIconUrl();
          ByteString getIconUrlBytes();
          String getVideoCover();
          ByteString getVideoCoverBytes();
          String getVideoUrl();
          ByteString getVideoUrlBytes();
          List<String> getImgUrlsList();
          int getImgUrlsCount();
          String getImgUrls(int index);
          ByteString getImgUrlsBytes(int index);
          int getVideoDuration();
          int getWidth();
          int getHeight();
        }
        public static final class Material extends
            GeneratedMessageLite<Material, Material.Builder> implements
            MaterialOrBuilder {
          private Material() {
            title_ = "";
            description_ = "";
            adWords_ = "";
            iconUrl_ = "";
            videoCover_ = "";
            videoUrl_ = "";
            imgUrls_ = GeneratedMessageLite.emptyProtobufList();
          }
          public static final int TITLE_FIELD_NUMBER = 1;
          private String title_;
          @Override
          public String getTitle() {
            return title_;
          }
          @Override
          public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(title_);
          }
          private void setTitle(String value) {
            value.getClass();
            title_ = value;
          }
          private void clearTitle() {
            title_ = getDefaultInstance().getTitle();
          }
          public static final int DESCRIPTION_FIELD_NUMBER = 2;
          private String description_;
          @Override
          public String getDescription() {
            return description_;
          }
          @Override
          public ByteString getDescriptionBytes() {
            return ByteString.copyFromUtf8(description_);
          }
          private void setDescription(String value) {
            value.getClass();
            description_ = value;
          }
          private void clearDescription() {
            description_ = getDefaultInstance().getDescription();
          }
          public static final int AD_WORDS_FIELD_NUMBER = 3;
          private String adWords_;
          @Override
          public String getAdWords() {
            return adWords_;
          }
          @Override
          public ByteString getAdWordsBytes() {
            return ByteString.copyFromUtf8(adWords_);
          }
          private void setAdWords(String value) {
            value.getClass();
            adWords_ = value;
          }
          private void clearAdWords() {
            adWords_ = getDefaultInstance().getAdWords();
          }
          public static final int ICON_URL_FIELD_NUMBER = 4;
          private String iconUrl_;
          @Override
          public String getIconUrl() {
            return iconUrl_;
          }
          @Override
          public ByteString getIconUrlBytes() {
            return ByteString.copyFromUtf8(iconUrl_);
          }
          private void setIconUrl(String value) {
            value.getClass();
            iconUrl_ = value;
          }
          private void clearIconUrl() {
            iconUrl_ = getDefaultInstance().getIconUrl();
          }
          public static final int IMG_URLS_FIELD_NUMBER = 5;
          private Internal.ProtobufList<String> imgUrls_;
          @Override
          public List<String> getImgUrlsList() {
            return imgUrls_;
          }
          @Override
          public int getImgUrlsCount() {
            return imgUrls_.size();
          }
          @Override
          public String getImgUrls(int index) {
            return imgUrls_.get(index);
          }
          @Override
          public ByteString getImgUrlsBytes(int index) {
            return ByteString.copyFromUtf8(imgUrls_.get(index));
          }
          private void ensureImgUrlsIsMutable() {
            if (!imgUrls_.isModifiable()) {
              imgUrls_ = GeneratedMessageLite.mutableCopy(imgUrls_);
            }
          }
          private void addImgUrls(String value) {
            value.getClass();
            ensureImgUrlsIsMutable();
            imgUrls_.add(value);
          }
          private void addAllImgUrls(Iterable<String> values) {
            ensureImgUrlsIsMutable();
            AbstractMessageLite.addAll(values, imgUrls_);
          }
          private void clearImgUrls() {
            imgUrls_ = GeneratedMessageLite.emptyProtobufList();
          }
          public static final int VIDEO_COVER_FIELD_NUMBER = 6;
          private String videoCover_;
          @Override
          public String getVideoCover() {
            return videoCover_;
          }
          @Override
          public ByteString getVideoCoverBytes() {
            return ByteString.copyFromUtf8(videoCover_);
          }
          private void setVideoCover(String value) {
            value.getClass();
            videoCover_ = value;
          }
          private void clearVideoCover() {
            videoCover_ = getDefaultInstance().getVideoCover();
          }
          public static final int VIDEO_URL_FIELD_NUMBER = 7;
          private String videoUrl_;
          @Override
          public String getVideoUrl() {
            return videoUrl_;
          }
          @Override
          public ByteString getVideoUrlBytes() {
            return ByteString.copyFromUtf8(videoUrl_);
          }
          private void setVideoUrl(String value) {
            value.getClass();
            videoUrl_ = value;
          }
          private void clearVideoUrl() {
            videoUrl_ = getDefaultInstance().getVideoUrl();
          }
          public static final int VIDEO_DURATION_FIELD_NUMBER = 8;
          private int videoDuration_;
          @Override
          public int getVideoDuration() {
            return videoDuration_;
          }
          private void setVideoDuration(int value) {
            videoDuration_ = value;
          }
          private void clearVideoDuration() {
            videoDuration_ = 0;
          }
          public static final int WIDTH_FIELD_NUMBER = 9;
          private int width_;
          @Override
          public int getWidth() {
            return width_;
          }
          private void setWidth(int value) {
            width_ = value;
          }
          private void clearWidth() {
            width_ = 0;
          }
          public static final int HEIGHT_FIELD_NUMBER = 10;
          private int height_;
          @Override
          public int getHeight() {
            return height_;
          }
          private void setHeight(int value) {
            height_ = value;
          }
          private void clearHeight() {
            height_ = 0;
          }
          public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
          }
          public static Builder newBuilder(Material prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
          }
          public static final class Builder extends
              GeneratedMessageLite.Builder<Material, Builder> implements
              MaterialOrBuilder {
            private Builder() {
              super(DEFAULT_INSTANCE);
            }
            @Override
            public String getTitle() {
              return instance.getTitle();
            }
            @Override
            public ByteString getTitleBytes() {
              return instance.getTitleBytes();
            }
            public Builder setTitle(String value) {
              copyOnWrite();
              instance.setTitle(value);
              return this;
            }
            public Builder clearTitle() {
              copyOnWrite();
              instance.clearTitle();
              return this;
            }
            @Override
            public String getDescription() {
              return instance.getDescription();
            }
            @Override
            public ByteString getDescriptionBytes() {
              return instance.getDescriptionBytes();
            }
            public Builder setDescription(String value) {
              copyOnWrite();
              instance.setDescription(value);
              return this;
            }
            public Builder clearDescription() {
              copyOnWrite();
              instance.clearDescription();
              return this;
            }
            @Override
            public String getAdWords() {
              return instance.getAdWords();
            }
            @Override
            public ByteString getAdWordsBytes() {
              return instance.getAdWordsBytes();
            }
            public Builder setAdWords(String value) {
              copyOnWrite();
              instance.setAdWords(value);
              return this;
            }
            public Builder clearAdWords() {
              copyOnWrite();
              instance.clearAdWords();
              return this;
            }
            @Override
            public String getIconUrl() {
              return instance.getIconUrl();
            }
            @Override
            public ByteString getIconUrlBytes() {
              return instance.getIconUrlBytes();
            }
            public Builder setIconUrl(String value) {
              copyOnWrite();
              instance.setIconUrl(value);
              return this;
            }
            public Builder clearIconUrl() {
              copyOnWrite();
              instance.clearIconUrl();
              return this;
            }
            @Override
            public List<String> getImgUrlsList() {
              return Collections.unmodifiableList(instance.getImgUrlsList());
            }
            @Override
            public int getImgUrlsCount() {
              return instance.getImgUrlsCount();
            }
            @Override
            public String getImgUrls(int index) {
              return instance.getImgUrls(index);
            }
            @Override
            public ByteString getImgUrlsBytes(int index) {
              return instance.getImgUrlsBytes(index);
            }
            public Builder addImgUrls(String value) {
              copyOnWrite();
              instance.addImgUrls(value);
              return this;
            }
            public Builder addAllImgUrls(Iterable<String> values) {
              copyOnWrite();
              instance.addAllImgUrls(values);
              return this;
            }
            public Builder clearImgUrls() {
              copyOnWrite();
              instance.clearImgUrls();
              return this;
            }
            @Override
            public String getVideoCover() {
              return instance.getVideoCover();
            }
            @Override
            public ByteString getVideoCoverBytes() {
              return instance.getVideoCoverBytes();
            }
            public Builder setVideoCover(String value) {
              copyOnWrite();
              instance.setVideoCover(value);
              return this;
            }
            public Builder clearVideoCover() {
              copyOnWrite();
              instance.clearVideoCover();
              return this;
            }
            @Override
            public String getVideoUrl() {
              return instance.getVideoUrl();
            }
            @Override
            public ByteString getVideoUrlBytes() {
              return instance.getVideoUrlBytes();
            }
            public Builder setVideoUrl(String value) {
              copyOnWrite();
              instance.setVideoUrl(value);
              return this;
            }
            public Builder clearVideoUrl() {
              copyOnWrite();
              instance.clearVideoUrl();
              return this;
            }
            @Override
            public int getVideoDuration() {
              return instance.getVideoDuration();
            }
            public Builder setVideoDuration(int value) {
              copyOnWrite();
              instance.setVideoDuration(value);
              return this;
            }
            public Builder clearVideoDuration() {
              copyOnWrite();
              instance.clearVideoDuration();
              return this;
            }
            @Override
            public int getWidth() {
              return instance.getWidth();
            }
            public Builder setWidth(int value) {
              copyOnWrite();
              instance.setWidth(value);
              return this;
            }
            public Builder clearWidth() {
              copyOnWrite();
              instance.clearWidth();
              return this;
            }
            @Override
            public int getHeight() {
              return instance.getHeight();
            }
            public Builder setHeight(int value) {
              copyOnWrite();
              instance.setHeight(value);
              return this;
            }
            public Builder clearHeight() {
              copyOnWrite();
              instance.clearHeight();
              return this;
            }
          }
          @Override
          @SuppressWarnings({"unchecked", "fallthrough"})
          protected final Object dynamicMethod(
              MethodToInvoke method,
              Object arg0, Object arg1) {
            switch (method) {
              case NEW_MUTABLE_INSTANCE: {
                return new Material();
              }
              case NEW_BUILDER: {
                return new Builder();
              }
              case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                  "title_",
                  "description_",
                  "adWords_",
                  "iconUrl_",
                  "imgUrls_",
                  "videoCover_",
                  "videoUrl_",
                  "videoDuration_",
                  "width_",
                  "height_",
                };
                String info =
                    "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0001\u0000\u0001\u0208\u0002\u0208\u0003\u0208\u0004\u0208\u0005\u021a\u0006\u0208\u0007\u0208\b\u0004\t\u0004\n\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
              }
              case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
              }
              case GET_PARSER: {
                Parser<Material> parser = PARSER;
                if (parser == null) {
                  synchronized (Material.class) {
                    parser = PARSER;
                    if (parser == null) {
                      parser = new DefaultInstanceBasedParser<Material>(DEFAULT_INSTANCE);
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
          private static final Material DEFAULT_INSTANCE;
          static {
            Material defaultInstance = new Material();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(Material.class, defaultInstance);
          }
          public static Material getDefaultInstance() {
            return DEFAULT_INSTANCE;
          }
          private static volatile Parser<Material> PARSER;
          public static Parser<Material> parser() {
            return DEFAULT_INSTANCE.getParserForType();
          }
        }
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

        static {
          Ad defaultInstance = new Ad();
          DEFAULT_INSTANCE = defaultInstance;
          GeneratedMessageLite.registerDefaultInstance(Ad.class, DEFAULT_INSTANCE);
        }
      }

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

      static {
        Seat defaultInstance = new Seat();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Seat.class, DEFAULT_INSTANCE);
      }
    }

    static {
      RTBAdsResponseInfo defaultInstance = new RTBAdsResponseInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        RTBAdsResponseInfo.class, DEFAULT_INSTANCE);
    }
  }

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

      public static DMAdsApi.RTBAdsRequest.Impression getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      public static com.google.protobuf.Parser<DMAdsApi.RTBAdsRequest.Impression> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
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
      static {
        Impression defaultInstance = new Impression();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
          Impression.class, defaultInstance);
      }
        }
        static {
            RTBAdsRequest defaultInstance = new RTBAdsRequest();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    RTBAdsRequest.class, defaultInstance);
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

        public static RTBAdsResponse getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<RTBAdsResponse> PARSER;

        public static Parser<RTBAdsResponse> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        static {
            RTBAdsResponse defaultInstance = new RTBAdsResponse();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    RTBAdsResponse.class, defaultInstance);
        }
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
