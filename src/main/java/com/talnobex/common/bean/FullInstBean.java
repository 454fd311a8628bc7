/*
 * Holds the state of an install check: integer id sets, a set of package names, a check type, a
 * last-check timestamp and two intervals, with plain accessors. Both time tests measure elapsed
 * time as System.currentTimeMillis() minus checkedTime, so checkedTime must be stored as epoch
 * milliseconds. Left at 0, the elapsed time is the whole epoch, and both tests return true for any
 * realistic duration.
 */
package com.talnobex.common.bean;

import com.talnobex.common.utils.Utils;
import com.talnobex.dexg;

import java.util.Set;

public class FullInstBean {

    public Set<Integer> instIdSet;
    //非全量安装应用信息
    public Set<Integer> unInstIdSet;
    //全量安装应用包名
    public Set<String> totalInstPkgSet;
    //缓存时长 单位:小时
    public int cacheDuration;
    //重新检查的时长，按分钟算起
    public int recheckDuration;
    //上一次检查的时间戳
    public long checkedTime;

    //扫描类型
    public int checkType;

    public Set<Integer> getUnInstIdSet() {
        return unInstIdSet;
    }

    public void setUnInstIdSet(Set<Integer> unInstIdSet) {
        this.unInstIdSet = unInstIdSet;
    }

    public void setCheckType(int checkType) {
        this.checkType = checkType;
    }

    public int getCheckType() {
        return checkType;
    }

    public Set<String> getTotalInstPkgSet() {
        return totalInstPkgSet;
    }

    public void setTotalInstPkgSet(Set<String> totalInstPkgSet) {
        this.totalInstPkgSet = totalInstPkgSet;
    }

    public Set<Integer> getInstIdSet() {
        return instIdSet;
    }

    public void setInstIdSet(Set<Integer> instIdSet) {
        this.instIdSet = instIdSet;
    }

    public long getCheckedTime() {
        return checkedTime;
    }

    public void setCheckedTime(long checkedTime) {
        this.checkedTime = checkedTime;
    }

    public int getCacheDuration() {
        return cacheDuration;
    }

    public void setCacheDuration(int cacheDuration) {
        this.cacheDuration = cacheDuration;
    }

    public int getRecheckDuration() {
        return recheckDuration;
    }

    public void setRecheckDuration(int recheckDuration) {
        this.recheckDuration = recheckDuration;
    }

    /**
     * cacheDuration is in hours, and the 60L factors make the product a long so large values do
     * not overflow int. Example: 24 gives 86,400,000 ms, and the cache is stale once more than
     * that has passed.
     */
    public boolean isNeedCleanCache() {
        return (System.currentTimeMillis() - checkedTime) > (cacheDuration * 60L * 60L * 1000L);
    }

    public boolean isNeedRecheck() {
        // recheckDuration is in minutes; for example, 30 gives 1,800,000 ms. If that interval has
        // not yet passed, the answer falls back to Utils.isNextDay on checkedTime.
        boolean needRecheck = (System.currentTimeMillis() - checkedTime) > (recheckDuration * 60L * 1000L);
        if (needRecheck)
            return true;
        else
            return Utils.isNextDay(checkedTime, dexg.dexa("gvmmJotu"));
    }

    @Override
    public String toString() {
        // Returns a fixed string from dexg.dexa and includes no field values.
        return dexg.dexa("GvmmJotuCfbo|efcvh>gbmtf~");
    }
}
