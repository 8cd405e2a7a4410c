/*
 * Runs SettingsManager under Robolectric against a MockWebServer. The server's dispatcher looks up
 * answers by path without its query, gives 500 for any path it has no answer for, and records each
 * full path asked for. setUp points ApiClient at the server and wipes the manager's singleton, its
 * cached settings and the saved user, so each test starts with no load behind it. Loads finish off
 * the test's thread, so the helpers poll the manager's isLoading and needsRefresh flags while
 * draining the main looper.
 */
package app.settings

import android.content.Context
import android.os.Looper
import com.fnzx.forum.MyApplication
import com.google.gson.Gson
import com.qianfanyun.base.entity.InitIndexEntity
import com.qianfanyun.base.entity.cmd.UpdateUserInfoEvent
import com.tencent.mmkv.MMKV
import com.wangjing.dbhelper.model.UserDataEntity
import image.ImageRequestHeaders
import network.ApiClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import storage.PrefStore
import user.UserDataManager
import java.util.Collections

@RunWith(RobolectricTestRunner::class)
class SettingsManagerTest {
    private val server = MockWebServer()
    /**
     * Synchronized because the dispatcher reads answers and appends requests on the server's
     * threads while tests change and read them.
     */
    private val answers = Collections.synchronizedMap(HashMap<String, String>())
    private val requested = Collections.synchronizedList(ArrayList<String>())
    private lateinit var manager: SettingsManager

    class Events {
        /**
         * Collects each UpdateUserInfoEvent posted on the app bus while this object is registered.
         */
        val received: MutableList<Any> = Collections.synchronizedList(ArrayList())

        @Subscribe
        fun onUpdate(event: UpdateUserInfoEvent) {
            received += event
        }
    }

    @Before
    fun setUp() {
        answers["/init/index"] = ok(INIT)
        answers["/user/info"] = ok(USER_INFO)
        // Verify flag 1 marks new.png as still under verification, with old.png beside it.
        answers["/user/view"] = ok(view("new.png", "old.png", 1))
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requested += request.path
                // Dropping the query lets /user/view?id=0 find the /user/view answer. A path with
                // no answer, or one a test removed, gets HTTP 500.
                val body = answers[request.path.substringBefore('?')] ?: return MockResponse().setResponseCode(500)
                return MockResponse().setBody(body)
            }
        })
        server.start()
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString())
        // the application's own start ran before this test against no server; start afresh
        SettingsManager.instance = null
        SettingsManager.settingData = null
        // With no user saved, UserDataManager reports uid 0 and an empty avatar.
        UserDataManager.getInstance().saveUserData(null)
        manager = SettingsManager.getInstance()
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    @Test
    fun appStartLoadsSettingsAndSignedInUser() {
        val app = RuntimeEnvironment.getApplication() as MyApplication
        // Running onCreate again against this server starts the load that the test then waits for.
        app.onCreate()
        awaitLoad()

        assertEquals(0, manager.openSite)
        assertEquals("share it", manager.shareWord)
        assertEquals(2, manager.searchMode)
        assertEquals("third-7", manager.thirdAppToken)
        assertEquals(1, manager.loginStatus)
        assertEquals("https://img.example.com/", ImageRequestHeaders.headers["Referer"])
        val mmkv = MMKV.defaultMMKV()
        // site_gray arrives in MMKV as is_grey, next to the teen-mode values; the -1 defaults
        // would show a key that was never written.
        assertEquals(listOf(1, 1, 12), listOf(mmkv.getInt("is_grey", -1), mmkv.getInt("teen_mode_show_type", -1), mmkv.getInt("subject_id", -1)))
        // The search mode of 2 is also kept in the app's own preferences as last_search_mode.
        assertEquals(2, app.getSharedPreferences(PrefStore.PREFS_NAME, Context.MODE_PRIVATE).getInt("last_search_mode", -1))
        // the avatar under verification gives way to the old one
        assertEquals(7, UserDataManager.getInstance().uid)
        assertEquals("old.png", UserDataManager.getInstance().avatar)
        // The view was asked for once, with id 0, which is the uid UserDataManager gives while no
        // user is saved.
        assertEquals(1, requested.count { it == "/user/view?id=0" })
    }

    @Test
    fun failedLoadReportsFalseAndKeepsCachedSettings() {
        val results = ArrayList<Boolean>()
        load(results)
        // A ret of 3 on HTTP 200 still counts as a failed load.
        answers["/init/index"] = """{"ret":3,"text":"site closed"}"""
        manager.clearUserInfo()
        load(results)
        // From here user/info gets HTTP 500, and init/index still answers ret 3.
        answers.remove("/user/info")
        load(results)
        // Only the first load succeeded, yet the share word it brought is still held after two
        // failures.
        assertEquals(listOf(true, false, false), results)
        assertEquals("share it", manager.shareWord)
    }

    @Test
    fun secondCallerWaitsForTheRunningLoadAndReadySessionAnswersFromMemory() {
        val results = ArrayList<String>()
        // Both callbacks are registered while one load runs, and each hears its result.
        manager.refreshIfExpired { results += "first $it" }
        manager.refreshIfExpired { results += "second $it" }
        awaitLoad()
        // Once loaded and fresh, the manager answers at once without a new init/index request, as
        // the count of one shows.
        manager.refreshIfExpired { results += "ready $it" }
        assertEquals(listOf("first true", "second true", "ready true"), results)
        assertEquals(1, requested.count { it == "/init/index" })
    }

    @Test
    fun fetchUserDataPostsUpdateOnlyWhenTheAvatarChanged() {
        val events = Events()
        MyApplication.getBus().register(events)
        try {
            // The saved user starts with a.png, so fetching the same avatar should post nothing.
            UserDataManager.getInstance().saveUserData(Gson().fromJson(view("a.png", "", 0), UserDataEntity::class.java))
            answers["/user/view"] = ok(view("a.png", "", 0))
            fetchUserData()
            assertEquals(0, events.received.size)
            answers["/user/view"] = ok(view("b.png", "", 0))
            fetchUserData()
            // Only the changed avatar posts an event, and the new avatar is saved.
            assertEquals(1, events.received.size)
            assertEquals("b.png", UserDataManager.getInstance().avatar)
        } finally {
            MyApplication.getBus().unregister(events)
        }
    }

    @Test
    fun clearedSettingsGiveDefaultsAndTeenModeFromTheLastLoad() {
        manager.applySettings(Gson().fromJson(INIT, InitIndexEntity::class.java), null)
        // Cleared settings fall back to defaults: open site 1, empty share word, search mode 1 and
        // upload limit 1024. Teen-mode type 1 and subject 12 still come from INIT.
        manager.clearSettings()
        assertEquals(1, manager.openSite)
        assertEquals("", manager.shareWord)
        assertEquals(1, manager.searchMode)
        assertEquals(1024, manager.videoUploadMaxFilesize)
        assertEquals(1, manager.teenModeShowType)
        assertEquals(12, manager.teenModeSubjectId)
    }

    @Test
    fun confirmDomainCountsOnlyForTheUidThatAcceptedIt() {
        manager.applySettings(Gson().fromJson(INIT, InitIndexEntity::class.java), null)
        // Confirmed domains are kept per uid under has_confirm_list_ followed by the uid, here 7.
        MMKV.defaultMMKV().putStringSet("has_confirm_list_7", setOf("partner.example.com"))
        UserDataManager.getInstance().saveUserData(Gson().fromJson("""{"uid":7}""", UserDataEntity::class.java))
        // Silenced domains come first, then the ones this uid confirmed. uid 8 has no saved list,
        // so only the silenced domain remains.
        assertEquals(listOf("ads.example.com", "partner.example.com"), manager.silencedAndConfirmedDomains)
        UserDataManager.getInstance().saveUserData(Gson().fromJson("""{"uid":8}""", UserDataEntity::class.java))
        assertEquals(listOf("ads.example.com"), manager.silencedAndConfirmedDomains)
    }

    @Test
    fun videoTooLargeMessageIsInMbBelow1024AndRoundedGbFrom1024() {
        manager.applySettings(Gson().fromJson("""{"video_upload_max_filesize":500}""", InitIndexEntity::class.java), null)
        // 500 is under 1024, so the limit is shown in MB as it stands.
        assertEquals("无法发送超过500MB的原视频，请重新选择", manager.videoTooLargeMessage)
        manager.applySettings(Gson().fromJson("""{"video_upload_max_filesize":1536}""", InitIndexEntity::class.java), null)
        // 1536 / 1024 = 1.5, shown with two decimals as 1.50GB.
        assertEquals("无法发送超过1.50GB的原视频，请重新选择", manager.videoTooLargeMessage)
    }

    private fun load(results: MutableList<Boolean>) {
        manager.refreshIfExpired { results += it }
        awaitLoad()
    }

    /** Waits for the load and for the user data that a signed-in load fetches after it. */
    private fun awaitLoad() = await { !manager.isLoading && !manager.needsRefresh }

    private fun fetchUserData() {
        // Set before the fetch so the wait below has a flag to see clear; left false, the await
        // would return at once.
        manager.needsRefresh = true
        manager.fetchUserData()
        await { !manager.needsRefresh }
    }

    private fun await(done: () -> Boolean) {
        // Ten seconds at most; check throws IllegalStateException with "timed out" once the
        // deadline passes.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Draining the main looper runs anything the load posted to it, and the short sleep
            // gives the network threads time between checks.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    companion object {
        /**
         * Settings shared by several tests; the white domains split into one confirmed host and
         * one silenced host.
         */
        const val INIT = """{"open_site":0,"share_word":"share it","search_mode":2,"img_referer":"https://img.example.com/",
            "site_gray":1,"teen_mode_show_type":1,"teen_mode_subject_id":12,
            "white_domain":{"confirm":[{"domain":"partner.example.com"}],"silence":["ads.example.com"]}}"""
        const val USER_INFO = """{"login_status":1,"third_app_token":"third-7","wapToken":"wap-7"}"""

        /**
         * Wraps data in the success envelope, ret 0 with empty text.
         */
        fun ok(data: String) = """{"ret":0,"text":"","data":$data}"""

        /**
         * Every view is for uid 7; verify fills the is_avatar_verify flag.
         */
        fun view(avatar: String, oldAvatar: String, verify: Int) =
                """{"uid":7,"avatar":"$avatar","old_avatar":"$oldAvatar","is_avatar_verify":$verify}"""
    }
}
