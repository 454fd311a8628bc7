package com.bririvan.sdk.common.proto;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class DMAdsApi {

  /**
   * Used for rtb ad response info.
   */
  public  interface RTBAdsResponseInfoOrBuilder extends
      MessageLiteOrBuilder {

    /**
     * @return The dspId.
     */
    int getDspId();

    List<RTBAdsResponseInfo.Seat> 
        getSeatList();
    RTBAdsResponseInfo.Seat getSeat(int index);
    int getSeatCount();
  }
  /**
   * Used for rtb ad response info.
   */
  public  static final class RTBAdsResponseInfo extends
      GeneratedMessageLite<
          RTBAdsResponseInfo, RTBAdsResponseInfo.Builder> implements
      RTBAdsResponseInfoOrBuilder {
    public static volatile Parser<RTBAdsResponseInfo> PARSER;
    public static final RTBAdsResponseInfo DEFAULT_INSTANCE;

    public interface SeatOrBuilder extends
        MessageLiteOrBuilder {

      /**
       * @return The id.
       */
      int getId();

      List<Seat.Ad> 
          getAdList();
      Seat.Ad getAd(int index);
      int getAdCount();
    }
    public  static final class Seat extends
        GeneratedMessageLite<
            Seat, Seat.Builder> implements
        SeatOrBuilder {
      public static volatile Parser<Seat> PARSER;
      public static final Seat DEFAULT_INSTANCE;

      public  static final class Ad extends
          GeneratedMessageLite<
              Ad, Ad.Builder> implements
          AdOrBuilder {
        public String developer_ = "";
        public String introduction_ = "";
        public String lnurl_ = "";
        public String deeplinkButton_ = "";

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


        public static final Ad DEFAULT_INSTANCE;

        public static Ad getDefaultInstance() {
          return DEFAULT_INSTANCE;
        }

        public static volatile Parser<Ad> PARSER;

        public static Parser<Ad> parser() {
          return DEFAULT_INSTANCE.getParserForType();
        }
      }

    }

  }
}
