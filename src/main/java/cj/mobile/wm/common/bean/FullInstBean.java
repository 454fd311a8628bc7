/*
 * Holds two integer-id sets and a set of package-name strings, with the time they were checked and
 * the durations that decide when that result goes stale. isNeedCleanCache and isNeedRecheck both
 * measure the time elapsed since checkedTime, so checkedTime should be set before either is
 * called.
 */
package cj.mobile.wm.common.bean;

import cj.mobile.wm.common.utils.Utils;
import cj.mobile.wm.dexc;

import java.util.Set;

public class FullInstBean {

    public Set<Integer> instIdSet;

    public Set<Integer> unInstIdSet;

    public Set<String> totalInstPkgSet;

    public int cacheDuration;

    public int checkType;
    /**
     * 单位：分钟
     */
    public int recheckDuration;

    /**
     * Epoch milliseconds compared with System.currentTimeMillis(); with the default 0, the elapsed
     * time is the whole epoch offset, so both checks return true unless the durations are very
     * large.
     */
    public long checkedTime;

    public int getCacheDuration() {
        return cacheDuration;
    }

    public int getCheckType() {
        return checkType;
    }

    public long getCheckedTime() {
        return checkedTime;
    }

    public Set<Integer> getInstIdSet() {
        return instIdSet;
    }

    public int getRecheckDuration() {
        return recheckDuration;
    }

    public Set<String> getTotalInstPkgSet() {
        return totalInstPkgSet;
    }

    public Set<Integer> getUnInstIdSet() {
        return unInstIdSet;
    }

    public boolean isNeedCleanCache() {
        // cacheDuration counts hours: 2 gives 2 × 3,600,000 = 7,200,000 ms; the 60L factor turns
        // the product into a long so it cannot overflow int, and an elapsed time exactly equal to
        // the limit returns false.
        if ((System.currentTimeMillis() - checkedTime) > cacheDuration * 60L * 60L * 1000L) {
            return true;
        }
        return false;
    }

    public boolean isNeedRecheck() {
        // recheckDuration counts minutes: 30 gives 1,800,000 ms.
        if ((System.currentTimeMillis() - checkedTime) > recheckDuration * 60L * 1000L) {
            return true;
        }
        // Within that window, a recheck is still forced when Utils.isNextDay reports a day change
        // since checkedTime, judged with a fixed string argument.
        if (Utils.isNextDay(checkedTime, dexc.dexa("gvmmJotu"))) {
            return true;
        }
        return false;
    }

    public void setCacheDuration(int cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public void setCheckedTime(long checkedTime) {
        this.checkedTime = checkedTime;
    }

    public void setInstIdSet(Set<Integer> instIdSet) {
        this.instIdSet = instIdSet;
    }

    public void setRecheckDuration(int recheckDuration) {
        this.recheckDuration = recheckDuration;
    }

    public void setTotalInstPkgSet(Set<String> totalInstPkgSet) {
        this.totalInstPkgSet = totalInstPkgSet;
    }

    public void setUnInstIdSet(Set<Integer> unInstIdSet) {
        this.unInstIdSet = unInstIdSet;
    }

    @Override
    public String toString() {
        // Returns a fixed string that does not reflect the field values.
        return dexc.dexa("GvmmJotuCfbo|efcvh>gbmtf~");
    }
}
