/*
 * Picks one ad for a placement in three timed stages and reports it, or an error, through the
 * callbacks passed to load. The bidding stage requests every bidding position at once and ranks
 * the results by price scaled by pr. The targeting stage tries target positions one by one,
 * highest targetPrice first. The floor stage runs only when neither stage produced an ad, or when
 * the overall time limit expires. The stages share member lists that each load call resets.
 * bindBidding then tells the winning ad and the losing bids the prices worked out by
 * computeBindPrice, and requestProcess and requestProcessResult count requests and record each
 * loader callback.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdConfig
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.AdInfoData
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.RequestData
import com.teltalor.sdk.loadAd.model.RequestProcessData
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.random.Random
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Keeps the state of one load run at a time, so a second load call on the same instance resets and
 * overwrites the lists and fields that the first run is still using.
 */
class BiddingFloorAdLoader {
    private var mLoadAdUtils: AdLoader? = null
    private var mCallBackAd: ((AdInfoData) -> Unit)? = null
    private var mCallBackErrorMsg: ((AdError) -> Unit)? = null

    // 核心状态变量
    private var mTargetAdInfo: AdInfoData? = null
    /**
     * Set only by loadFloorAds, and only when a floor position loads successfully.
     */
    private var mFloorAdInfo: AdInfoData? = null
    private var mContext: Context? = null
    private var mAdConfig: AdConfig? = null
    private var mCodeId: String = ""
    private var mTrackId: String? = ""
    private var mPositionType: Int? = -1
    private var mPositionData: PositionData? = null
    private var targetScope: CoroutineScope? = null
    private var biddingScope: CoroutineScope? = null
    private var requestScope: CoroutineScope? = null
    /**
     * These three limits are replaced from positionData on each load, so the defaults only matter
     * before the first call.
     */
    private var mTotalTime: Long = 15000L  // 总超时时间
    private var mBiddingTime: Long = 5000L  //竞价超时时间
    private var mTargetTime: Long = 5000L  //保价超时时间

    /**
     * Target positions for this run, sorted by descending targetPrice; when bidding has a winner,
     * only those priced above the winner's price are kept.
     */
    private var mTargetList: MutableList<PositionData.PositionsData> = arrayListOf()
    /**
     * Every successful bidding result; it is later reordered by effective price, and bindBidding
     * walks it to notify the losers.
     */
    private var mBiddingAdPostion: MutableList<AdInfoData> = arrayListOf()
    /**
     * Bidding results whose price reaches their own targetPrice, sorted by effective price; entry
     * 0 becomes mHighestPriceAd and entry 1 is the runner-up for bindingType 1.
     */
    private var mTargeBiddingAdPostion: MutableList<AdInfoData> = arrayListOf()
    private var mTargetAdPostion: MutableList<AdInfoData> = arrayListOf()

    private var mHighestPriceAd: AdInfoData? = null  // 竞价最终胜出广告


    // 请求各个广告请求的数据结果
    private val requestProcessResult: MutableList<RequestProcessData> = ArrayList()
    // 请求各个广告请求的量
    private val requestProcess: MutableList<RequestProcessData> = ArrayList()
    /**
     * Filled only by collectRequests.
     */
    private val requestList: MutableList<RequestData> = ArrayList()

    fun load(
        codeId: String,
        trackId: String,
        context: Context,
        adConfig: AdConfig?,
        positionType: Int,
        positionData: PositionData,
        callBackErrorMsg: (AdError) -> Unit,
        callBackAd: (AdInfoData) -> Unit
    ) {
        // The previous run's records are reset; requestProcessResult is locked because loader
        // callbacks append to it under the same lock.
        requestList.clear()
        requestProcess.clear()
        synchronized(requestProcessResult) {
            requestProcessResult.clear()
        }

        mCodeId = codeId
        mTrackId = trackId
        mContext = context
        mAdConfig = adConfig
        mPositionType = positionType
        mPositionData = positionData
        mCallBackErrorMsg = callBackErrorMsg
        mCallBackAd = callBackAd
        mTotalTime = positionData.totalTime
        mBiddingTime = positionData.biddingTime
        mTargetTime = positionData.targetTime
        // 参数校验
        if (positionData.biddingPositions.isNullOrEmpty() && positionData.targetPositions.isNullOrEmpty() && positionData.floorPositions.isNullOrEmpty()) {
            callBackErrorMsg.invoke(AdError(ErrorCodeEnum.TYPE_Pision_Empty.code.toString(),ErrorCodeEnum.TYPE_Pision_Empty.content))
            return
        }

        // 初始化广告加载器
        mLoadAdUtils = AdLoader(context,adConfig,mPositionType?:-1)
        // This scope runs on the main dispatcher with its own Job, which destroy cancels.
        requestScope = CoroutineScope(Dispatchers.Main + Job())
        // 总流程超时时长取自 positionData.totalTime
        requestScope?.launch {
            try {
                // The time limit covers bidding, targeting and the final choice. If it expires
                // first, the timeout branch runs the floor stage outside the limit, and
                // bindBidding is skipped.
                withTimeout(positionData.totalTime)
                {
                    // The durations in these log texts are fixed; the real limits are mTotalTime,
                    // mBiddingTime and mTargetTime.
                    AdLog.log("启动广告请求流程【最大允许15s超时间】,请求量${requestProcess.size}")
                    AdLog.log("启动竞价【5s】,请求量${requestProcess.size}")
                    executeBidding() // 1. 竞价逻辑
                    AdLog.log("启动保价【5~10s】,请求量${requestProcess.size}")
                    executeTargeting() // 2. 保价逻辑
                    AdLog.log("启动兜底,请求量${requestProcess.size}")
                    // 保价广告优先，其次竞价胜出广告，最后兜底
                    when {
                        mTargetAdInfo != null -> {
                            bindBidding(mTargetAdInfo)
                            mCallBackAd?.invoke(mTargetAdInfo!!)
                        }
                        mHighestPriceAd != null -> {
                            bindBidding(mHighestPriceAd)
                            runOnMain()
                        }
                        else -> {
                            bindBidding(null)
                            selectFloorAd() // 3. 兜底逻辑
                        }
                    }
                }
            } catch (e: TimeoutCancellationException) {
                AdLog.log("广告加载流程超时（${positionData.totalTime}ms）,请求量${requestProcess.size}")
                selectFloorAd()
            } catch (e: CancellationException) {

                // Reached when destroy cancels requestScope; neither callback is invoked.
                AdLog.log("广告加载流程被主动取消${e.message}")
            }  finally {
                // The stage scopes are not children of requestScope, so they are cancelled here by
                // hand.
                biddingScope?.cancel()
                targetScope?.cancel()
                requestProcess.clear()
            }

        }
    }




    /**
     * 执行竞价逻辑（仅处理竞价阶段广告）
     */
    private suspend fun executeBidding() {
        AdLog.log("开始执行竞价逻辑，超时时间：${mBiddingTime}ms")
        // Reset so that a round with no qualifying bid cannot reuse the previous run's winner.
        mHighestPriceAd = null
        val biddingPositions = mPositionData?.biddingPositions ?: return

        // 清空竞价结果
         mBiddingAdPostion.clear()

        // 竞价专用协程作用域（仅处理竞价）
        biddingScope = CoroutineScope(Dispatchers.IO)
        val biddingDeferreds = mutableListOf<Job>()

        try {
            // The jobs run in biddingScope, not as children of this block; the timeout bounds
            // starting them and waiting for their results.
            withTimeout(mBiddingTime) {
                // 启动所有竞价广告请求
                biddingPositions.forEach { positionData ->
                    biddingDeferreds.add(
                        biddingScope!!.launch(Dispatchers.IO){
                            // A load error or a failed cast is swallowed, so only successful
                            // results are kept. A job cancelled while waiting in loadPosition
                            // resumes only when the callback arrives, and the isActive check then
                            // drops its late result.
                            runCatching { loadPosition(positionData) as AdInfoData }
                                .onSuccess { synchronized(mBiddingAdPostion) { if (isActive) mBiddingAdPostion.add(it) } }
                        }
                    )
                    // 竞价内部频控
                    delay(50)
                }
                biddingDeferreds.joinAll()
            }
        } catch (e: TimeoutCancellationException) {
            AdLog.log("竞价逻辑超时（${mBiddingTime}ms），取消剩余竞价任务")
            biddingScope?.cancel() // 超时后取消竞价内的所有请求
            // An inactive outer coroutine means the overall limit or destroy ended the run, so the
            // exception is rethrown to load. Otherwise only the bidding limit passed, and the
            // stage goes on with whatever results were collected.
            if (!coroutineContext.isActive) throw e
        } catch (e: CancellationException) {
            AdLog.log("竞价逻辑被主动取消${e.message}")
            throw e
        }catch (e: Exception) {
            AdLog.log("竞价逻辑执行异常：${e.message}")
            biddingScope?.cancel()
        }

        AdLog.log("已收集竞价总数=${mBiddingAdPostion.size}条结果")

        // 筛选竞价最终赢家（价格最高）
        synchronized(mBiddingAdPostion) {
         if (mBiddingAdPostion.isNotEmpty()) {
             mTargeBiddingAdPostion.clear()
             mBiddingAdPostion.filter { it.isLoadSuccess == true }.forEach {
                 // Missing values count as 0. For example, a price of 120 against a targetPrice of
                 // 100 qualifies, and a price of 90 does not.
                 if ((it?.ad?.getPrice()?:0) >= ((it?.ad?.loadAd?.targetPrice)?:0))
                 {
                     mTargeBiddingAdPostion.add(it)
                     it.isBinddingTargetPrice = true
                 }
                 else
                 {
                     it.isBinddingTargetPrice = false
                 }

             }
             // The effective price is price * pr / 10000 in integer arithmetic, with pr defaulting
             // to 10000, a factor of 1. For example, price 200 with pr 8000 gives 160.
             mBiddingAdPostion.map { Pair(it, (it.ad?.getPrice() ?: 0) * (it.ad?.loadAd?.pr ?: 10000) / 10000) }
                .sortedByDescending { it.second }
                .map { it.first }
                .let {
                    // 从排序后的结果中取出实际的 AdInfoData
                    mBiddingAdPostion.clear()
                    mBiddingAdPostion.addAll(it)
                }
             AdLog.log("参与竞价广告数=${mBiddingAdPostion.size},大于竞价目标价格广告数=${mTargeBiddingAdPostion.size}")
            // 从达到目标价格的广告中取价格最高者



             mHighestPriceAd = mTargeBiddingAdPostion
                 ?.map { Pair(it, (it.ad?.getPrice() ?: 0) * (it.ad?.loadAd?.pr ?: 10000) / 10000) }
                 ?.sortedByDescending { it.second }
                 ?.map { it.first }
                ?.let {
                    // 从排序后的结果中取出实际的 AdInfoData
                    mTargeBiddingAdPostion.clear()
                    mTargeBiddingAdPostion.addAll(it)
                    mTargeBiddingAdPostion.firstOrNull() }
            if ( mHighestPriceAd!= null)
            {
                AdLog.log("竞价结束,竞价成功广告：${mHighestPriceAd?.ad}")
            }
        } else {
            AdLog.log("竞价结束，无有效结果")
        }
        }
    }

    /**
     * Wraps the callback-based AdLoader.loadAd in a suspend call that returns adInfo or throws an
     * Exception carrying the error text. Each call adds an empty RequestProcessData to
     * requestProcess as a request count, and each callback adds a filled record to
     * requestProcessResult.
     */
    private suspend fun loadPosition(data: PositionData.PositionsData): Any? {
        synchronized(requestProcess){
            requestProcess.add(RequestProcessData())
        }
        return suspendCoroutine { cont ->
            mLoadAdUtils?.loadAd(mTrackId ?: "", data, object : LoadAdCallback {
                @SuppressLint("NewApi")
                override fun backAd(
                    requestInfo: RequestAdInfo?,
                    cpm: Int,
                    error: AdError?,
                    adInfo: AdInfoData
                ) {
                    val ad = requestInfo?.loadAd
                    // The callback may run on another thread, so the record is added under the
                    // lock. Callbacks that arrive after a timeout are still recorded.
                    synchronized(requestProcessResult) {
                        requestProcessResult.add(RequestProcessData(error == null, ad?.adSource?.code, ad?.positionThirdId,
                            ad?.thirdAccountId, ad?.adSource?.content, ad?.adSpaceId, requestInfo?.requestTimeConsuming?.toString(),
                            cpm, ad?.bindingType, error?.error, ad?.isAdx()))
                    }
                    when {
                        error != null -> {
                            cont.resumeWithException(Exception(error.error))
                        }


                        else -> cont.resume(adInfo)
                    }
                }
            })
        }
    }


    /**
     * 执行保价逻辑
     */
    private suspend fun executeTargeting() {
        AdLog.log("开始执行保价逻辑，超时时间：${mTargetTime}ms")
        mTargetAdPostion.clear()
        mTargetList.clear()
        // Cleared so that load falls back to the bidding winner when targeting finds nothing.
        mTargetAdInfo = null
        // With no target positions the stage is skipped.
        val targetPositions = mPositionData?.targetPositions ?: return
        // 有竞价胜出广告时，只保留保价价格高于竞价最高价格的广告
        if (mHighestPriceAd!= null)
        {
            AdLog.log("开始执行保价逻辑，保价广告源count=：${targetPositions.size}")
            // Compared with the raw price, not the pr-scaled one. For example, with a winner price
            // of 150, a targetPrice of 150 is dropped and 151 is kept.
            val allPrice = mHighestPriceAd?.ad?.getPrice() ?: 0
            targetPositions
                ?.filter { position ->
                    position.targetPrice > allPrice  // 保价价格高于竞价最高价
                }?.let { mTargetList.addAll(it.sortedByDescending { it.targetPrice }) }
            AdLog.log("开始执行保价逻辑，高于竞价保价广告源count=：${mTargetList.size}")
            if (mTargetList.isEmpty())
            {
                AdLog.log("无比竞价更高的保价广告，跳过保价逻辑")
                return
            }
        }else{
            // Without a bidding winner every target position is tried, highest targetPrice first.
            mTargetList.addAll(targetPositions
                ?.sortedByDescending { it.targetPrice }?:listOf())
            AdLog.log("开始执行保价逻辑，保价广告源count=：${targetPositions?.size}")
        }

        // 保价专用协程作用域
        targetScope = CoroutineScope(Dispatchers.IO)

        val targetDeferreds = mutableListOf<Job>()

        try {
            // As with bidding, the timeout covers launching the job and waiting for it.
            withTimeout(mTargetTime) {

                    // A single job tries the positions in order and stops at the first one whose
                    // load succeeds.
                    targetDeferreds.add(
                        targetScope!!.launch {
                            mTargetAdInfo = null

                            var currentIndex = 0
                            while (currentIndex < mTargetList.size) {
                                val currentPosition = mTargetList[currentIndex]
                                // A thrown error or an isLoadSuccess other than true yields null,
                                // and the loop moves on to the next position.
                                mTargetAdInfo = runCatching { loadPosition(currentPosition) as AdInfoData }
                                    .getOrNull()?.takeIf { it.isLoadSuccess == true }
                                // The pause also follows the successful attempt, before the loop
                                // ends.
                                delay(50)
                                if (mTargetAdInfo != null) {

                                    break
                                }
                                currentIndex++
                            }


                        }
                    )
                    targetDeferreds.joinAll()


            }
        } catch (e: TimeoutCancellationException) {
            AdLog.log("保价逻辑超时（${mTargetTime}ms），取消剩余保价任务")
            targetScope?.cancel() // 超时后取消保价内的所有请求
            // As in bidding, the exception is rethrown only when the outer coroutine has ended;
            // otherwise load goes on with mTargetAdInfo as it stands.
            if (!coroutineContext.isActive) throw e
        } catch (e: CancellationException) {
            AdLog.log("保价逻辑被主动取消${e.message}")
            throw e
        }catch (e: Exception) {
            AdLog.log("保价逻辑执行异常：${e.message}")
            targetScope?.cancel()
        }



    }

    /**
     * 执行兜底逻辑
     */
    private suspend fun selectFloorAd() {
        // 前置校验
        if (mPositionData?.floorPositions.isNullOrEmpty()) {
            // mHighestPriceAd can be non-null here only when this is reached from the overall
            // timeout branch, and then its adError is reported first.
            AdLog.log("无兜底广告配置，竞价广告加载失败，无填充")
            mCallBackErrorMsg?.invoke(mHighestPriceAd?.adError ?: AdError(
                ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.code.toString(),ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.content ))
            return
        }

        // 执行兜底广告加载
        loadFloorAds()

        // 最终结果判断
        if (mFloorAdInfo != null) {
            AdLog.log("最终返回兜底广告：${mFloorAdInfo?.ad}")
            mCallBackAd?.invoke(mFloorAdInfo!!)
        } else {
            AdLog.log("所有广告加载失败，无填充")
            mCallBackErrorMsg?.invoke(AdError(
                ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.code.toString(),ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.content ))
        }
    }

    /**
     * 加载兜底广告（分批次并发，取首个成功）
     */
    suspend fun loadFloorAds() {
        AdLog.log("开始执行兜底广告逻辑")
        mFloorAdInfo = null

        val floorPositions = mPositionData?.floorPositions ?: return
        // With one position per batch, the floor positions are requested strictly one after
        // another, each awaited before the next starts.
        val batchSize = 1 // 每次处理1条
        val batches = floorPositions.chunked(batchSize)
        // The floor scope is cancelled when the calling Job completes, including on cancellation,
        // so pending floor requests do not outlive the run.
        val floorScope = CoroutineScope(Dispatchers.IO)
        coroutineContext[Job]?.invokeOnCompletion { floorScope.cancel() }
        // 分批次并发请求兜底广告
        for (batch in batches) {
            // 检查当前协程是否已取消（避免无效执行）
            if (!coroutineContext.isActive) return

            val batchDeferreds = batch.map { positionData ->
                floorScope.async(Dispatchers.IO) {
                    // 兜底广告单独超时控制
                    withTimeoutOrNull(15000) {
                        try {
                            // 加载单个兜底广告
                            val adInfo = loadPosition(positionData) as AdInfoData
                            // Each outcome is reduced to a pair of success flag and ad.
                            android.util.Pair(adInfo.isLoadSuccess == true, adInfo.ad)


                        } catch (e: Exception) {
                            AdLog.log("兜底广告异常：${e.message}")
                            android.util.Pair(false, null)
                        }
                    } ?: run {
                        AdLog.log("兜底广告超时（15000ms）")
                        android.util.Pair(false, null)
                    }
                }
            }

            // 处理当前批次结果
            val batchResults = batchDeferreds.awaitAll()
            // 若任一成功，记录结果并终止兜底逻辑
            for (result in batchResults) {
                // 每次处理前检查协程是否已取消
                if (!coroutineContext.isActive) break

                if (result.first) {

                    // The result is rebuilt from the ad alone, and its error is taken from
                    // ad.adError.
                    mFloorAdInfo= AdInfoData(result.second?.adError, result.first, result.second)
                    AdLog.log("兜底广告加载成功，终止兜底任务")
                    return // 直接结束所有逻辑
                }
            }
        }
    }

    /**
     * 获取广告请求结果
     */
    fun getRequestResults() : List<RequestProcessData>{
      AdLog.log("广告请求总数${requestProcess.size},广告回调总数${requestProcessResult.size}")
      // The list returned is the member list itself, which a later load or destroy clears.
      return requestProcessResult
    }

    /**
     * 销毁资源
     */
    fun destroy() {
        AdLog.log("销毁广告加载任务")
        biddingScope?.cancel("主动销毁竞价任务")
        targetScope?.cancel("主动销毁保价任务")
        // Cancelling requestScope sends load into its cancellation branch, so neither callback
        // fires.
        requestScope?.cancel("主动销毁总任务")
        biddingScope = null
        targetScope = null
        requestScope = null
        mLoadAdUtils = null
        // With the callbacks cleared, any later delivery attempt does nothing.
        mCallBackErrorMsg = null
        mCallBackAd = null
        mHighestPriceAd = null
        mTargetAdInfo = null
        mFloorAdInfo = null
        mBiddingAdPostion.clear()
        mTargetAdPostion.clear()
        synchronized(requestProcess) {
            requestProcess.clear()
        }
        synchronized(requestProcessResult) {
            requestProcessResult.clear()
        }

    }

    /**
     * 收集广告请求
     */
     fun collectRequests(): List<RequestData> {
        // 收集请求
        AdLog.log("广告请求总数${requestProcess.size},广告回调总数${requestProcessResult.size}")
        // When the loader's list is null or empty, the previous contents are returned unchanged.
        if (!mLoadAdUtils?.getLoadAdList().isNullOrEmpty())
        {
            val temp = mLoadAdUtils?.getLoadAdList()?:listOf()
            // requestList is replaced with the loader's current list on each call.
            requestList.clear()
            requestList.addAll(temp)
        }
        return requestList
    }

    // 所有竞价胜利回调
     suspend fun  runOnMain(){
        // Delivers the bidding winner on the main dispatcher. load calls this only when
        // mHighestPriceAd is non-null.
        withContext(Dispatchers.Main) {

            mHighestPriceAd?.let { result ->
                // 返回最终广告给业务层
                mCallBackAd?.invoke(result)
            } ?: run {
                AdLog.log("竞价广告加载失败，无填充")
                // 优先返回竞价错误，无则返回通用错误
                val error = mHighestPriceAd?.adError

                mCallBackErrorMsg?.invoke(error?:AdError(
                    ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.code.toString(),ErrorCodeEnum.TYPE_ALLPision_LOAD_ERROR.content ))
            }
        }
    }

    // 上层绑定回调接口
    fun bindBidding(winData : AdInfoData?)
    {
        //处理广告业务逻辑-默认归属上层业务
        //获取竞价胜利广告,如果当前广告没有返回价格-自动以竞价目标价格赋值
        winData?.ad?.let { ad ->
            if (ad.loadAd?.bindingType == 3) {
                // For bindingType 3, a missing or non-positive price is replaced by targetPrice
                // before any notification. For example, price 0 with targetPrice 80 becomes 80.
                if (ad.getPrice()?:0 <= 0) {
                    ad.setPrice(ad.loadAd?.targetPrice ?: 0)
                }
            }
        }

        //竞争胜利
        //1.没有赢家,所有广告均按失败处理
        if (winData == null)
        {
            // With no winner, every bidding result is told it lost, with its own loadAd and a
            // price from computeBindPrice with a null winner.
            for (loserAD in mBiddingAdPostion)
            {
                loserAD?.ad?.let { ad->
                    ad.bindLoser(BinddingData(ad?.loadAd,computeBindPrice(winData,loserAD,false)))
                }
            }
            return
        }


        //2.策略聚合(bindingType为3),胜利方返回自身广告和price,其他广告为失败，返回胜利广告和降级后的price
        if (winData?.ad?.loadAd?.bindingType == 3)
        {
            //上层接管
            if (!DebugConfig.isOutBid())
            {
                // Skipped when DebugConfig.isOutBid() returns true. The winner reports its own
                // price together with the top qualifying bid and that bid's price from
                // computeBindPrice with firstWiner true, or 0 when there is none.
                winData?.ad?.bindWinner(BinddingData(winData?.ad?.loadAd,winData?.ad?.getPrice()), BinddingData(
                    mTargeBiddingAdPostion.firstOrNull()?.ad?.loadAd,if (mTargeBiddingAdPostion.firstOrNull() != null)computeBindPrice(winData,mTargeBiddingAdPostion.firstOrNull(),true) else 0))

            }

            for (loserAD in mBiddingAdPostion)
            {
                // Every other bidding result is told it lost, with the winner's loadAd and a price
                // from computeBindPrice.
                if (loserAD == winData) continue
                loserAD?.ad?.let { ad->
                    ad.bindLoser(BinddingData(winData?.ad?.loadAd,computeBindPrice(winData,loserAD,false)))
                }
            }
            return
        }

        //3.单纯聚合(bindingType为1)
        if (winData?.ad?.loadAd?.bindingType == 1)
        {
            // For bindingType 1 the winner is found by walking mBiddingAdPostion, so a winner
            // outside that list only causes loser notifications. Winners with other bindingType
            // values notify no one.
            for (loserAD in mBiddingAdPostion)
            {
                loserAD?.ad?.let { ad->
                    if (loserAD == winData)
                    {
                        //上层接管
                        if (!DebugConfig.isOutBid())
                        {
                            val secondAd=mTargeBiddingAdPostion.getOrNull(1)
                            ad?.bindWinner(BinddingData(ad?.loadAd,ad.getPrice()), BinddingData(
                                secondAd?.ad?.loadAd,if (secondAd != null)computeBindPrice(winData,secondAd,true) else 0))

                        }
                    }
                    else
                    {
                        ad.bindLoser(BinddingData(winData?.ad?.loadAd,computeBindPrice(winData,loserAD,false)))
                    }

                }
            }


        }

    }

    /**
     * When the loser reached its targetPrice, the result is the loser's price if firstWiner is
     * true and the winner's price otherwise. When it did not: winner price 120 against loser
     * targetPrice 100 gives 120, and winner price 90 gives 100 times a random factor in [0.9,
     * 1.1), for example 95. A null winner counts as price 0.
     */
    fun computeBindPrice(winer: AdInfoData?,loser: AdInfoData?,firstWiner : Boolean?) : Int {
        //失败方已达到竞价目标价格时,按是否取第一胜出方返回对应广告的价格
        if (loser?.isBinddingTargetPrice == true)
        {
            return if (firstWiner == true) {
                loser?.ad?.getPrice() ?: 0
            } else {
                winer?.ad?.getPrice() ?: 0
            }
        }
        return if ((winer?.ad?.getPrice()?:0) > (loser?.ad?.loadAd?.targetPrice?:0))
        {
           return winer?.ad?.getPrice() ?: 0
        }else
        {
          return ((loser?.ad?.loadAd?.targetPrice ?: 0) * (Random.nextDouble(0.9, 1.1))).toInt()
        }
    }

}
