/*
 * Exercises NetRepository end to end against ApiServer, which is started before and stopped after
 * every test, under Robolectric so that toasts and MMKV storage work. Each call returns a Result,
 * and the data helper unwraps a success. Tests that need a signed-in user first go through login,
 * which requests a code, reads it back from the server, registers with it and stores the token in
 * MMKV. The tests cover paging, ranking order, search, favourites, VIP state, error handling and
 * tourist registration.
 */
package com.evnelia.dudu

import com.cssq.base.net.Result
import com.cssq.base.util.MMKVUtil
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubs.server.ApiServer
import unnamed.DeviceUtil
import unnamed.NetRepository
import unnamed.RetrofitClient
import unnamed.onFailure
import unnamed.onSuccess

/** The network layer against the API server stand-in, as the view models call it. */
@RunWith(RobolectricTestRunner::class)
class NetRepositoryTest {
    /**
     * JUnit makes a new test-class instance for each test method, so each test gets a fresh
     * repository.
     */
    private val repository = NetRepository()

    @Before
    fun start() {
        ApiServer.start()
    }

    @After
    fun stop() {
        ApiServer.stop()
    }

    /**
     * On a Result.Error the cast throws ClassCastException, so a call that unexpectedly fails
     * errors the test instead of yielding null.
     */
    private fun <T> Result<T>.data(): T = (this as Result.Success).data

    /**
     * The order matters: sendVerifyCode makes the server hold a code for the number, and codeFor
     * reads it back. If no code is held, the !! throws.
     */
    private fun login(mobile: String) = runBlocking {
        repository.sendVerifyCode(hashMapOf("mobile" to mobile)).data()
        val login = repository.doRegisterByMobile(hashMapOf("mobile" to mobile, "code" to ApiServer.codeFor(mobile)!!)).data()
        // Later calls in the same test run as this user; loginByCode shows doCenterCenterInfo
        // answering with this mobile once the token is stored.
        MMKVUtil.save("token", login.token!!)
        login
    }

    @Test
    fun videoPagesFollowEachOther() = runBlocking {
        val first = repository.getVideoList(hashMapOf("page" to "1", "pageSize" to "8")).data()
        val second = repository.getVideoList(hashMapOf("page" to "2", "pageSize" to "8")).data()
        assertEquals(8, first.data!!.size)
        // Two pages of eight cover the whole list, so total equals both sizes added; for example,
        // a total of 13 means page two holds 5.
        assertEquals(first.total, first.data!!.size + second.data!!.size)
        // Each video URL must begin with the base URL held in the system property whose name is
        // RetrofitClient.BASE_URL.
        assertTrue(first.data!!.all { it.title.isNotEmpty() && it.videoUrl.startsWith(System.getProperty(RetrofitClient.BASE_URL)!!) })
        assertTrue(second.data!!.none { video -> first.data!!.any { it.id == video.id } })
    }

    @Test
    fun rankingOfACategoryIsOrderedByListens() = runBlocking {
        val category = repository.getHomeRingsRank(HashMap()).data().first()
        val rank = repository.getRingsRank(hashMapOf("rankType" to category.type!!, "page" to 1, "pageSize" to 20)).data()
        val counts = rank.data!!.map { it.listencount!!.toInt() }
        assertEquals(20, counts.size)
        // listencount is parsed with toInt, so counts must be numeric text. Equality with the
        // descending sort allows ties, only forbidding an increase.
        assertEquals(counts.sortedDescending(), counts)
    }

    @Test
    fun serviceGivesAWallpaperCategory() = runBlocking {
        // This calls the Retrofit service directly, so there is no Result wrapper and a missing
        // data field fails the !!.
        val page = RetrofitClient.service.getStaticWallpapers(hashMapOf("classId" to "4", "page" to 2, "pageSize" to 20)).data!!
        assertTrue(page.total > 20)
        // Page 2 of size 20 holds only the remainder: a total of 27 leaves 7 items, which also
        // means the category has at most 40 wallpapers.
        assertEquals(page.total - 20, page.data.size)
        assertTrue(page.data.all { it.wallpaper_class_id == 4 })
    }

    @Test
    fun searchFindsVideosByKeyword() = runBlocking {
        val found = repository.searchVideo(hashMapOf("keywords" to "星空", "page" to 1, "pageSize" to 20)).data().data!!
        assertTrue(found.isNotEmpty())
        assertTrue(found.all { it!!.nm!!.contains("星空") })
    }

    @Test
    fun loginByCode() = runBlocking {
        val mobile = "13800000001"
        repository.sendVerifyCode(hashMapOf("mobile" to mobile)).data()
        // The code "0" must be rejected with 400; the cast throws if the server accepts it.
        val wrong = repository.doRegisterByMobile(hashMapOf("mobile" to mobile, "code" to "0")) as Result.Error
        assertEquals(400, wrong.code)
        // login sends a fresh code before registering, so the rejected attempt above does not
        // block it.
        val login = login(mobile)
        assertEquals(mobile, repository.doCenterCenterInfo(HashMap()).data().mobile)
        assertEquals(login.id, repository.doCenterCenterInfo(HashMap()).data().id)
    }

    @Test
    fun collectThenMyCollectThenCancel() = runBlocking {
        login("13800000002")
        val video = repository.getVideoList(hashMapOf("page" to 1, "pageSize" to 8)).data().data!![3]
        // isCollect 1 adds the favourite and 2 (further down) removes it; type 2 marks a video.
        repository.doRingCollectRing(hashMapOf("id" to video.id, "type" to 2, "isCollect" to 1)).data()
        val listed = repository.myCollect(hashMapOf("type" to 2, "page" to 1, "pageSize" to 20)).data().list!!
        assertEquals(listOf(video.id), listed.map { it.media_id })
        assertEquals(1, repository.getVideoInfo(hashMapOf("id" to video.id)).data().is_collect())
        repository.doRingCollectRing(hashMapOf("id" to video.id, "type" to 2, "isCollect" to 2)).data()
        // This query passes no paging parameters, and the list must still come back empty once the
        // favourite is cancelled.
        assertTrue(repository.myCollect(hashMapOf("type" to 2)).data().list!!.isEmpty())
    }

    @Test
    fun newUserIsNoMemberAndAPurchaseStaysUnpaid() = runBlocking {
        login("13800000003")
        assertEquals(0, repository.vipInfo(HashMap()).data().is_member)
        val combo = repository.vipList(HashMap()).data().first()
        // Buying only creates an order, which stays unpaid, so membership is still 0 afterwards.
        assertEquals("unpaid", repository.buyVipAli(hashMapOf("id" to combo.id!!)).data().status)
        assertEquals(0, repository.vipInfo(HashMap()).data().is_member)
    }

    @Test
    fun failureIsShownAndHandled() = runBlocking {
        var handled = false
        var succeeded = false
        // No user is logged in, so the server answers 401. The repository shows the error message
        // as a toast and runs onFailure but not onSuccess.
        val result = repository.doRingCollectRing(hashMapOf("id" to "2001", "type" to 2, "isCollect" to 1))
            .onSuccess { succeeded = true }.onFailure { handled = true }
        assertEquals(401, (result as Result.Error).code)
        assertEquals(result.message, ShadowToast.getTextOfLatestToast())
        assertTrue(handled && !succeeded)
        // With the server stopped the request cannot connect, and the repository reports that as
        // code -1.
        ApiServer.stop()
        assertEquals(-1, (repository.getVideoList(HashMap()) as Result.Error).code)
    }

    @Test
    fun touristRegistrationRenewsTheDeviceId() = runBlocking {
        val before = DeviceUtil.DEVICES_ID
        // Reading DEVICES_ID twice gives the same value, so the change checked below comes from
        // the registration.
        assertEquals(before, DeviceUtil.DEVICES_ID)
        assertTrue(repository.doRegisterTourist().data().token!!.isNotEmpty())
        assertNotEquals(before, DeviceUtil.DEVICES_ID)
    }
}
