/*
 * Runs the load cycle for one ad format. The constructor keeps configured networks that have a
 * usable floor and sorts them by priority. Bidding-capable networks become BiddingRequest bidders
 * and the rest become waterfall units, and each group is handed to its own controller. requestAds
 * starts a bid round and a waterfall pass. Both controllers report back, and resolveAuction waits
 * until neither is busy, then picks a winner, sends win or loss notices, and either reports loaded
 * or schedules a retry with a growing delay. status, retryTask and retryCount are shared by all of
 * these paths.
 */
package com.velvovik.internal.mediation

import android.content.Context
import android.util.Log
import com.velvovik.internal.AdRequestListener
import com.velvovik.internal.AdStatusUtils
import com.velvovik.internal.AgentGroup
import com.velvovik.internal.RemoteConfig
import com.velvovik.internal.bidding.BidResult
import com.velvovik.internal.bidding.BiddingAgent
import com.velvovik.internal.bidding.BiddingWaterfall
import com.velvovik.internal.bidding.WinNotice
import com.velvovik.internal.content.ContentConfig
import com.velvovik.internal.impl.AdsManager
import com.velvovik.internal.services.Session
import com.velvovik.mediation.AdAgent
import com.velvovik.mediation.NetworkAdapter
import com.velvovik.mediation.PresentableAgent
import com.velvovik.mediation.bidding.BiddingRequest
import com.velvovik.sdk.base.Cancelable
import com.velvovik.sdk.base.Scheduler
import com.cleversolutions.ads.AdEventListener
import com.cleversolutions.ads.AdSizeConfig
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.SdkState
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * floors is index-aligned with data.networks. adSettings is passed to each primary bidder and
 * appended to the init log tag.
 */
internal open class AdRequestController(
    @JvmField val adType: AdType,
    data: RemoteConfig,
    floors: FloatArray,
    @JvmField val adSettings: AdSizeConfig?
) : AdRequestListener {

    @JvmField
    var manager: AdsManager? = null

    /**
     * Highest ready bid price seen in the current request. applyRequestFloor only ever raises it,
     * and requestAds and resolveAuction reset it to zero.
     */
    @JvmField
    var requestFloor: Double = 0.toDouble()
    /**
     * Holds at most one pending delayed task, either a retry or a delayed loaded callback. Every
     * new schedule or cancel drops the previous one.
     */
    @JvmField
    var retryTask: Cancelable? = null
    /**
     * Multiplies the retry delay in resolveAuction and is reset to zero by handleLoaded.
     */
    @JvmField
    var retryCount = 0

    @JvmField
    val biddingUnits = AgentGroup(null)

    @JvmField
    val waterfallUnits = AgentGroup(null)

    override val logTag: String
        get() = adType.name

    @JvmField
    val biddingController: BiddingWaterfall
    @JvmField
    val waterfallController: WaterfallController

    /**
     * DISABLED makes notifyStatus a no-op. When loadingMode is also 5, it makes handleLoaded and
     * canShow bail out as well.
     */
    @JvmField
    var status = if (SdkState.settings.loadingMode != 5) ADS_STATUS_FINE else ADS_STATUS_DISABLED

    init {
        val tag = if (adSettings == null) adType.name else adType.name + adSettings
        val units = ArrayList<Pair<NetworkSettings, Float>>()
        // With mediation disabled, units stays empty, so both controllers are built with no
        // agents.
        if (data.mediationEnabled) {
            val configs = data.networks
            // Floor i belongs to network i, and floors beyond the network list are ignored. For
            // example, floors [1.5, -1, 0.3] with three networks keep networks 0 and 2.
            for ((index, floor) in floors.withIndex()) {
                if (index >= configs.size) break
                // Written as a negation so that NaN floors are dropped along with floors at or
                // below -0.1.
                if (!(floor > -.1f)) continue
                units.add(configs[index] to floor)
            }
        }
        // Sorts by descending "priority" option. The sort is stable, so equal priorities keep
        // their config order.
        if (units.size > 1) units.sortWith { a, b ->
            b.first.options.optInt("priority") - a.first.options.optInt("priority")
        }

        val biddingNetworks = ArrayList<BiddingRequest>()
        val preferredType = adType.toFormatMask()
        // A second format mask with bit 8 also set, used only for the extra bidder created when
        // preferredType is 1.
        val fallbackType = preferredType or 8
        // A list iterator is used so a network that yields a bidder can be rewritten in place with
        // floor -1, which the waterfall loop below skips.
        val iterator = units.listIterator()

        while (iterator.hasNext()) {
            val settings = iterator.next().first
            val adapter = Session.mediation.findAdapter(settings.network) ?: continue
            // Adapters in state 52, or reporting no bidding support, are left untouched and stay
            // waterfall candidates.
            if (adapter.state == 52
                || adapter.supportBidding() == 0
            ) continue
            try {
                // A non-empty "mediation" option other than "cas" builds a BiddingAgent. Only when
                // its targetNetwork differs from this network is it used; otherwise the adapter's
                // own bidding is set up below.
                var listener: BiddingRequest? =
                    if (settings.options.optString("mediation").isNotEmpty()) {
                        val mediation = settings.options
                            .optString("mediation")
                            .lowercase(Locale.ROOT)
                        if (mediation == "cas") null
                        else {
                            val bidInside = BiddingAgent(preferredType, settings, mediation)
                            val wrapperNetwork = bidInside.targetNetwork
                            if (wrapperNetwork != settings.network) {
                                // Migration and connection each have their own try, so a failed
                                // migration still lets the wrapper adapter be connected.
                                try {
                                    adapter.log("Migrate to '${
                                        bidInside.displayName.uppercase(Locale.ROOT)
                                    }' mediation")
                                    adapter.migrateToMediation(
                                        bidInside.targetNetwork,
                                        preferredType,
                                        settings
                                    )
                                } catch (e: Throwable) {
                                    adapter.warning("Migrate to mediation: $e")
                                }

                                try {
                                    Session.mediation.findAdapter(wrapperNetwork)?.connectToOwnMediation(bidInside)
                                } catch (e: Throwable) {
                                    adapter.warning("Connect to mediation: $e")
                                }
                                bidInside
                            } else null
                        }
                    } else null

                // Reached for networks with no mediation option, with "cas", or whose BiddingAgent
                // targets the same network.
                if (listener == null) {
                    Session.mediation.prepareNetwork(settings)
                    listener = adapter.initBidding(preferredType, settings, adSettings)

                    if (preferredType == 1) {
                        // Additional instance for the extended format flag
                        val listenerMREC = adapter.initBidding(fallbackType, settings, null)
                        // The extended instance becomes primary when the primary one is unavailable
                        if (listener == null) listener = listenerMREC
                        else if (listenerMREC != null) biddingNetworks.add(listenerMREC)
                    }
                }
                // Setting the floor to -1 keeps a network that produced a bidder out of the
                // waterfall.
                if (listener != null) {
                    biddingNetworks.add(listener)
                    iterator.set(settings to -1f)
                }
            } catch (e: Throwable) {
                // A failure in one network is only logged, and the loop goes on with the next
                // network.
                Log.e("CAS.AI", "$tag [${settings.network}] $e")
            }
        }

        val waterConfigs = ArrayList<AdAgent>()
        var isUnitPSVByName = false
        var maxTimeout = 0
        for ((settings, floor) in units) {
            if (floor < 0f) continue // Skip HB networks
            val adapter = Session.mediation.findAdapter(settings.network) ?: continue
            // Networks whose adapter disallows waterfall alongside bidding are dropped when any
            // bidder already has the same networkId.
            if (adapter.state == 52 || !adapter.isWaterfallAllowedWithBidding()
                && biddingNetworks.containsNetwork(settings.network)
            ) continue

            // Keeps the largest per-network timeout among waterfall units.
            if (settings.timeout > maxTimeout) maxTimeout = settings.timeout
            // Once any unit is "PSVTarget", the flag stays true.
            if (!isUnitPSVByName) isUnitPSVByName = settings.network == "PSVTarget"

            waterConfigs.add(WaterfallUnit(settings, floor.toDouble()))
        }
        // Appends one extra PSVTarget unit with floor 0 at the end of the waterfall.
        if (isUnitPSVByName && data.endlessPromoMode != 0) {
            val settings = NetworkSettings("PSVTarget", "Endless", 12)
            waterConfigs.add(WaterfallUnit(settings, 0.0))
        }

        // Rewarded ads, or fewer than six waterfall units, get a timeout of 0. For example, five
        // units with timeouts 3000 and 5000 still pass 0.
        if (adType == AdType.Rewarded || waterConfigs.size < 6) maxTimeout = 0
        val bidders = ArrayList<BiddingRequest>()
        // BiddingAgent wrappers are not given to the bidding controller. They only served the
        // containsNetwork check above.
        for (network in biddingNetworks) {
            if (network !is BiddingAgent) bidders.add(network)
        }

        biddingController =
            BiddingWaterfall(adType, bidders.toTypedArray(), this)
        waterfallController =
            WaterfallController(adType, waterConfigs.toTypedArray(), maxTimeout, this)

        // Each agent reports to the controller that owns it, not to this class directly.
        biddingController.getAgents().forEach { it.setListener(biddingController) }
        waterfallController.getAgents().forEach { it.setListener(waterfallController) }

        if ((bidders.isNotEmpty() || waterConfigs.isNotEmpty()) && Session.isLogEnabled()) {
            Log.println(
                Log.DEBUG,
                "CAS.AI",
                "$tag: Init Bidding[${bidders.size}] and Waterfall[${waterConfigs.size}] networks"
            )
        }
    }

    /**
     * The new controller gets this manager before cancelRequest clears it here. It starts loading
     * if this one was pending or loadingMode is not 5, and then this instance's agents are torn
     * down.
     */
    open fun copyWithFloors(data: RemoteConfig, floors: FloatArray): AdRequestController {
        val newInstance = AdRequestController(adType, data, floors, adSettings)
        newInstance.manager = manager
        if (status == ADS_STATUS_PENDING || SdkState.settings.loadingMode != 5) {
            newInstance.requestAds()
        }
        cancelRequest()
        return newInstance
    }

    /**
     * Only raises the floor: applying 0.5 and then 0.3 leaves 0.5.
     */
    fun applyRequestFloor(floor: Double) {
        if (requestFloor < floor) {
            requestFloor = floor
            if (Session.debugMode) {
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    "$logTag: Apply request floor ${Session.formatForPrice.format(floor)}"
                )
            }
        }
    }

    fun setManager(m: AdsManager?) {
        manager = m
    }

    /**
     * The task holds only a weak reference, so a pending retry does not keep a discarded
     * controller alive.
     */
    fun scheduleRetry(delayMillis: Int) {
        if (Session.debugMode) {
            Log.println(Log.DEBUG, "CAS.AI", "$logTag: Wait of automatic request after $delayMillis ms")
        }
        retryTask?.cancel()
        val listener = WeakReference(this)
        retryTask = Scheduler.main.postDelayed(delayMillis) {
            val ref = listener.get()
            if (ref != null) {
                if (Session.debugMode) {
                    Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "${ref.logTag}: Automatic request retry ${ref.retryCount}"
                    )
                }
                ref.retryRequest()
            }
        }
    }

    /**
     * Returns false when currentTime is below minimumWait, so the caller proceeds. For example, a
     * banner delay of 90_000 against 60_000 schedules a retry in 30_000 ms. With loadingMode 5 it
     * reports 2001 instead; the log shows whole minutes, so 30_000 ms prints 0.
     */
    fun scheduleWhenAvailable(currentTime: Int, minimumWait: Int): Boolean {
        if (currentTime < minimumWait) return false
        if (SdkState.settings.loadingMode != 5) {
            scheduleRetry(currentTime - minimumWait)
        } else {
            if (Session.debugMode) {
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    "$logTag: Request will be available in ${(currentTime - minimumWait) / 60_000} minutes"
                )
            }
            notifyStatus(2001, ADS_STATUS_FAILED)
        }
        return true
    }

    open fun requestAds() {
        retryTask?.cancel()
        retryTask = null

        // Without a manager nothing happens. An uninitialized manager marks the status PENDING,
        // which copyWithFloors later uses to restart the request.
        val manager = manager ?: return
        if (!manager.isInitialized) {
            status = ADS_STATUS_PENDING
            return
        }
        if (!manager.isEnabled(adType)) {
            Log.println(Log.WARN, "CAS.AI", "$logTag: Request was rejected due to a disabled manager")
            notifyStatus(1002, ADS_STATUS_FAILED)
            return
        }

        // Only banners and interstitials are gated by their delay. When a retry or failure was
        // issued, the request stops here.
        if (adType == AdType.Banner) {
            if (scheduleWhenAvailable(Session.bannerDelayMillis(), 60_000)) return
        } else if (adType == AdType.Interstitial) {
            if (scheduleWhenAvailable(ContentConfig.interstitialDelayMillis(), 180_000)) return
        }

        requestFloor = .0

        val bidding = biddingController
        // A bid round is already running, so no new one starts. The best ready bid's price becomes
        // the request floor, and on equal prices the later unit is chosen.
        if (bidding.request != null || bidding.timer.isActive) {
            var bestBid: BiddingRequest? = null
            for (unit in bidding.units) {
                if (!unit.isBidReady()) continue
                if (bestBid == null || !(bestBid.cpm > unit.cpm)) bestBid = unit
            }
            if (bestBid != null) applyRequestFloor(bestBid.cpm)
        } else when {
            // Starts a new BidResult, taking the context from the adapter's weak context reference
            // or from the session.
            bidding.units.isNotEmpty() -> {
                if (Session.debugMode) Log.println(Log.VERBOSE, "CAS.AI", bidding.logTag + ": Begin request")
                val context = NetworkAdapter.contextRef?.get() as Context?
                    ?: Session.contextService.getContext()
                bidding.request = BidResult(bidding, context)
            }
            Session.debugMode -> Log.println(Log.VERBOSE, "CAS.AI", bidding.logTag + ": Skip empty request")
        }
        // Whichever BidResult is current, new or still running, is posted to the main scheduler.
        bidding.request?.let { Scheduler.main.post(it) }

        // The waterfall starts regardless of bidding, so both run side by side.
        waterfallController.startRequest(this)
    }

    /**
     * Scheduled retries call this, so with loadingMode 5 they do nothing.
     */
    open fun retryRequest() {
        if (SdkState.settings.loadingMode != 5) requestAds()
    }

    /**
     * Called as results arrive. It returns early until bidding has no pending request or active
     * timer and the waterfall index has reached its end.
     */
    fun resolveAuction() {

        val waiterController = biddingController
        if (waiterController.request != null || waiterController.timer.isActive) {
            if (Session.debugMode) Log.println(Log.DEBUG, "CAS.AI", "$logTag: Wait of Bidding response")
            return
        }

        val freeController = waterfallController
        if (freeController.currentIndex < freeController.units.size) {
            if (Session.debugMode) Log.println(Log.DEBUG, "CAS.AI", "$logTag: Wait of Waterfall response")
            return
        }

        requestFloor = .0
        var waterfallUnit: PresentableAgent? = null
        var bidUnit: BiddingRequest? = null

        // Finds the highest ready bid; on equal prices the later unit wins.
        for (unit in biddingController.units) {
            if (!unit.isBidReady()) continue
            if (bidUnit == null || !(bidUnit.cpm > unit.cpm)) {
                bidUnit = unit
            }
        }

        // Takes the first ready waterfall agent in waterfall order, not the one with the highest
        // price.
        loop@ for (unit in freeController.units) {
            if (unit is PresentableAgent && unit.isAdReady()) {
                waterfallUnit = unit
                break@loop
            }
        }

        // Bidding wins only with a strictly higher price, so equal prices go to the waterfall
        // agent.
        if (bidUnit != null && (waterfallUnit == null || waterfallUnit.cpm < bidUnit.cpm)) {
            // Bidding Win
            if (waterfallUnit != null && Session.debugMode) {
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    freeController.logTag + " [" + waterfallUnit.networkInfo.identifier + "] Loss with " +
                            Session.formatForPrice.format(waterfallUnit.cpm)
                )
            }
            val waterController = biddingController
            val bestBid = bidUnit.cpm
            if (Session.debugMode) {
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    waterController.logTag + " [" + bidUnit.networkInfo.identifier + "] Won with " +
                            Session.formatForPrice.format(bestBid)
                )
            }
            // Bidders that skip win notices are made the winner directly.
            if (bidUnit.skipWinNotice()) {
                waterController.setWinner(bidUnit)
            } else {
                // Send Win notice to bidders and pass clearing price
                var nextPrice = .0
                var nextNetwork = ""
                waterfallUnit?.let {
                    val waterPrice = it.cpm
                    // The clearing price starts 10% of the way from the waterfall price to the
                    // bid. For example, waterfall 2.0 and bid 3.0 give 2.1.
                    nextPrice = waterPrice + (bestBid - waterPrice) * .1
                    nextNetwork = it.networkId
                }
                // Any other bidder priced between the current clearing price and the winning bid
                // raises it. For example, a 2.5 bid replaces 2.1, along with its networkId.
                for (bidding in waterController.units) {
                    if (bidding == bidUnit) continue
                    if (nextPrice < bidding.cpm && bidding.cpm < bestBid) {
                        nextPrice = bidding.cpm
                        nextNetwork = bidding.networkId
                    }
                }
                // With no waterfall agent and no qualifying bidder, the price stays 0 and becomes
                // 80% of the bid; for example, 3.0 gives 2.4.
                if (nextPrice < 0.0001) nextPrice = bestBid * .8

                if (Session.debugMode) {
                    Log.println(
                        Log.VERBOSE,
                        "CAS.AI",
                        waterController.logTag + " [" + bidUnit.networkInfo.identifier +
                                "] Send Win notice, clearing price: " + Session.formatForPrice.format(nextPrice)
                    )
                }
                val noticeController = WinNotice(
                    waterController,
                    bidUnit,
                    0,
                    nextPrice,
                    nextNetwork
                )
                noticeController.sendWinNotice(bidUnit)
            }
            return
        }

        // Waterfall Win
        if (waterfallUnit != null) {
            // Notice losses to others
            val biddingController = biddingController
            if (bidUnit != null && Session.debugMode) {
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    biddingController.logTag + " [" + bidUnit.networkInfo.identifier + "] Loss with " +
                            Session.formatForPrice.format(bidUnit.cpm)
                )
            }
            // Every bidding unit gets a loss notice with code 103, carrying the winning waterfall
            // price and network.
            WinNotice(
                biddingController,
                null,
                103,
                waterfallUnit.cpm,
                waterfallUnit.networkId
            ).sendLossNotices(biddingController.units)

            if (Session.debugMode) {
                Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    freeController.logTag + " [" + waterfallUnit.networkInfo.identifier + "] Won with " +
                            Session.formatForPrice.format(waterfallUnit.cpm)
                )
            }
            // Reports the waterfall win through the waterfall controller's own controller
            // reference.
            freeController.controller.handleLoaded()
            return
        }

        // Request all failed
        var maxRetry = 30
        for (unit in waterfallController.units) {
            if (maxRetry < unit.loadStatus && unit.loadStatus < 40) {
                maxRetry = unit.loadStatus
            }
        }
        for (unit in biddingController.units) {
            if (maxRetry < unit.loadStatus && unit.loadStatus < 40) {
                maxRetry = unit.loadStatus
            }
        }
        val errorCode = AdStatusUtils.toErrorCode(maxRetry)

        val manager = manager ?: return
        // An ad already held by the manager counts as a load. retryCount is restored afterwards
        // because handleLoaded zeroes it, so the retry backoff keeps growing.
        if (manager.loadedAd != null) {
            val safeRetry = retryCount
            handleLoaded()
            retryCount = safeRetry
        } else if (status == ADS_STATUS_FINE) {
            notifyStatus(errorCode, ADS_STATUS_FAILED)
        }

        val settings = SdkState.settings
        if (settings.loadingMode != 5) {
            // Retries are scheduled only when there is at least one unit.
            if (waterfallController.units.isNotEmpty() || biddingController.units.isNotEmpty()) {
                // After 200 the count wraps to 0, and then to 1 after the increment. With an
                // interval of 10_000, delays run 2_000, 4_000, 6_000 ms and so on.
                if (retryCount > 200) retryCount = 0
                retryCount++
                scheduleRetry(AdStatusUtils.getRetryIntervalMillis(settings) / 5 * retryCount)
            }
        }
    }


    /**
     * DISABLED blocks everything. FAILED is logged but kept. Any other status is replaced, and
     * banners get no listener callback.
     */
    open fun notifyStatus(errorCode: Int, status: Int) {
        if (this.status == ADS_STATUS_DISABLED) return

        if (Session.debugMode) {
            Log.println(Log.DEBUG, "CAS.AI", "$logTag: Ads status: ${AdStatusUtils.getErrorMessage(errorCode)}")
        }
        if (this.status == ADS_STATUS_FAILED) return

        this.status = status
        if (adType == AdType.Banner) return

        val name = AdStatusUtils.getErrorMessage(errorCode)
        var node = manager?.eventListeners?.head
        // next is read before the callback, so a listener that unlinks itself does not break the
        // walk. A throwing listener is logged and the others still run.
        while (node != null) {
            val next = node.next
            try {
                (node.value as AdEventListener).onAdFailedToLoad(adType, name)
            } catch (e: Throwable) {
                Log.e("CAS", "From event", e)
            }
            node = next
        }
    }

    /**
     * Skipped when already LOADED, so listeners hear onAdLoaded once per change into that status;
     * banners never get the callback.
     */
    open fun notifyLoaded() {
        if (status == ADS_STATUS_LOADED) return
        status = ADS_STATUS_LOADED
        if (adType == AdType.Banner) return
        var node = manager?.eventListeners?.head
        while (node != null) {
            val next = node.next
            try {
                (node.value as AdEventListener).onAdLoaded(adType)
            } catch (e: Throwable) {
                Log.e("CAS", "From event", e)
            }
            node = next
        }
    }

    fun onAdImpression(unit: AdAgent, revenue: Int) {
    }


    /**
     * A failed "LastPage" ad clears the manager's last page and returns at once.
     */
    fun onAdFailed(unit: AdAgent, error: Throwable) {
        val network = unit.networkInfo.network
        Log.e("CAS.AI", "$logTag The Ad from $network was failed with: ${error.javaClass.name}", error)
        if (network == "LastPage") {
            manager?.updateLastPage(null)
            return
        }

        if (error.message == null) error.toString()

    }

    /**
     * Resets the retry backoff and cancels any pending retry before reporting. Delays under 100 ms
     * notify at once, and other ad types use delay 0.
     */
    fun handleLoaded() {
        retryCount = 0
        retryTask?.cancel()
        retryTask = null
        if (status == ADS_STATUS_DISABLED && SdkState.settings.loadingMode == 5) return

        if (Session.debugMode) Log.println(Log.DEBUG, "CAS.AI", "$logTag: Ads status: Loaded")

        val delay = when {
            adType == AdType.Banner -> Session.bannerDelayMillis()
            adType == AdType.Interstitial -> ContentConfig.interstitialDelayMillis()
            else -> 0
        }

        if (delay < 100) return notifyLoaded()
        if (Session.debugMode) {
            Log.println(Log.DEBUG, "CAS.AI", "$logTag: Wait of loaded callback after $delay ms")
        }

        // The delayed callback is stored in retryTask, so a later requestAds, scheduleRetry or
        // cancelRequest drops it before it fires.
        val listenerRef = WeakReference<AdRequestController>(this)

        retryTask = Scheduler.main.postDelayed(delay) {
            listenerRef.get()?.notifyLoaded()
        }
    }

    /**
     * Any ad the manager already holds, or a ready agent in either controller, makes an ad
     * showable.
     */
    fun canShow(manager: AdsManager): Boolean {
        if (status == ADS_STATUS_DISABLED && SdkState.settings.loadingMode == 5) return false
        return manager.loadedAd != null
                || waterfallController.readyAgent != null
                || biddingController.readyAgent != null
    }

    /**
     * Also clears manager, so any later requestAds or resolveAuction on this instance returns
     * before notifying.
     */
    fun cancelRequest() {
        retryTask?.cancel()
        retryTask = null
        manager = null

        val bidding = biddingController
        bidding.timer.cancel()
        val request = bidding.request
        if (request != null) {
            // Detaches the running BidResult from its owner so late results are not delivered to
            // it.
            request.handler.owner = null
            bidding.request = null
        }
        for (unit in bidding.units) {
            unit.dispose()
        }

        val waterfall = waterfallController
        waterfall.timer.cancel()
        for (unit in waterfall.units) {
            if (unit is PresentableAgent) {
                unit.setListener(null)
                AdStatusUtils.destroyAgent(unit)
            }
        }
        // Moving the index to the end makes resolveAuction treat the waterfall as finished.
        waterfall.currentIndex = waterfall.units.size
    }

    /**
     * Bidding is chosen only with a strictly higher price than the waterfall agent. Its agent is
     * detached from the owning BiddingRequest and its bid cleared, so it is not offered twice.
     */
    fun pickAgentToPresent(): PresentableAgent? {
        val free = waterfallController.readyAgent
        val biddingUnit = biddingController.readyAgent

        if (biddingUnit != null && (free == null || free.cpm < biddingUnit.cpm)) {

            val bidding = biddingController
            if (Session.debugMode) {
                Log.println(
                    Log.VERBOSE,
                    "CAS.AI",
                    bidding.logTag + " [" + biddingUnit.networkInfo.identifier + "] Prepare to present"
                )
            }
            var bidUnit: BiddingRequest? = null
            for (unit in bidding.units) {
                if (unit.loadedAgent == biddingUnit) {
                    bidUnit = unit
                    break
                }
            }
            if (bidUnit != null) {
                bidUnit.replaceAgent(null)
                bidUnit.clearBid()
            }
            return biddingUnit
        }

        if (free != null) {
            val freeBack = waterfallController
            if (Session.debugMode) {
                Log.println(
                    Log.VERBOSE,
                    "CAS.AI",
                    freeBack.logTag + " [" + free.networkInfo.identifier + "] Prepare to present"
                )
            }
            // For banners, the presented agent's waterfall slot is reset and loaded again right
            // away. An agent no longer in the list is only logged.
            if (freeBack.adType == AdType.Banner) {
                val index = freeBack.units.indexOf(free)
                if (index < 0) {
                    Log.println(
                        Log.WARN,
                        "CAS.AI",
                        freeBack.logTag + " [" + free.networkInfo.identifier + "] Try Free detached agent from waterfall"
                    )
                } else {
                    freeBack.resetUnit(index, Session.adapters.findAdapter(free.networkInfo.network))
                    freeBack.loadUnit(freeBack.units[index])
                }
            }
            return free
        }

        return null
    }

    /**
     * Matches by networkId, not by adapter network name.
     */
    fun List<BiddingRequest>.containsNetwork(name: String): Boolean {
        for (unit in this) {
            if (unit.networkId == name) return true
        }
        return false
    }

    /**
     * Values for status. FAILED and LOADED each suppress repeat notifications of the same kind.
     */
    companion object {
        private const val ADS_STATUS_FINE = 0
        private const val ADS_STATUS_LOADED = 1
        private const val ADS_STATUS_FAILED = 2
        private const val ADS_STATUS_DISABLED = 3
        private const val ADS_STATUS_PENDING = 4
    }
}
