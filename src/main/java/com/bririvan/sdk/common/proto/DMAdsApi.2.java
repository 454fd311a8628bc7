package com.bririvan.sdk.common.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import java.util.List;

/**
 * Container for the DSP ad response messages. An RTBAdsResponseInfo holds a list of Seat entries,
 * and each Seat holds a list of Ad entries.
 */
public final class DMAdsApi {
  public interface RTBAdsResponseInfoOrBuilder extends MessageLiteOrBuilder {

    /**
     * <pre>
     * DSP标识
     * </pre>
     */
    int getDspId();

    /**
     * <pre>
     * 广告位竞价信息
     * </pre>
     */
    List<RTBAdsResponseInfo.Seat> getSeatList();

    /**
     * Throws IndexOutOfBoundsException unless 0 <= index < getSeatCount().
     */
    RTBAdsResponseInfo.Seat getSeat(int index);

    int getSeatCount();
  }

  /**
   * <pre>
   * DSP广告响应
   * </pre>
   */
  public static final class RTBAdsResponseInfo extends
      GeneratedMessageLite<RTBAdsResponseInfo, RTBAdsResponseInfo.Builder> implements
      RTBAdsResponseInfoOrBuilder {
    /**
     * volatile, so a parser stored by one thread is seen by the others.
     */
    public static volatile Parser<RTBAdsResponseInfo> PARSER;
    public static final RTBAdsResponseInfo DEFAULT_INSTANCE;

    public interface SeatOrBuilder extends MessageLiteOrBuilder {

      /**
       * <pre>
       * 广告位标识
       * </pre>
       */
      int getId();

      /**
       * <pre>
       * 广告
       * </pre>
       */
      List<Seat.Ad> getAdList();

      /**
       * Throws IndexOutOfBoundsException unless 0 <= index < getAdCount().
       */
      Seat.Ad getAd(int index);

      int getAdCount();
    }

    /**
     * <pre>
     * 竞价广告位信息
     * </pre>
     */
    public static final class Seat extends
        GeneratedMessageLite<Seat, Seat.Builder> implements
        SeatOrBuilder {
      /**
       * volatile, so a parser stored by one thread is seen by the others.
       */
      public static volatile Parser<Seat> PARSER;
      public static final Seat DEFAULT_INSTANCE;
      public int id_;

      /**
       * One ad within a seat. Scalar fields read as 0 until set. Only material records presence,
       * because unlike the scalars it can be told apart from an empty value.
       */
      public static final class Ad extends
          GeneratedMessageLite<Ad, Ad.Builder> implements
          AdOrBuilder {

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

        static {
          Ad defaultInstance = new Ad();
          DEFAULT_INSTANCE = defaultInstance;
          GeneratedMessageLite.registerDefaultInstance(Ad.class, DEFAULT_INSTANCE);
        }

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
      }
    }
  }
}
