/*
 * Checks the UserApi interface against a MockWebServer. Each test points ApiClient at the server
 * through a system property and builds the service, then queues canned answers and reads back the
 * recorded requests in the order they were sent. Plain calls, Rx calls and suspend calls are each
 * run. BaseCallback's routing of envelopes and HTTP errors is traced through its hooks. Every
 * non-suspend method is invoked reflectively so that Retrofit parses its annotations.
 */
package api

import callback.BaseCallback
import com.qianfanyun.base.entity.BaseEntity
import kotlinx.coroutines.runBlocking
import network.ApiClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.lang.reflect.Method
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation

class UserApiTest {
    private val server = MockWebServer()
    private lateinit var api: UserApi

    @Before
    fun setUp() {
        server.start()
        // The property is set before any service is built, so the client made here talks to this
        // run's server; tearDown clears it again.
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.url("/").toString())
        api = ApiClient.getInstance().createService(UserApi::class.java)
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    @Test
    fun eachKindOfCallSendsItsParametersAndParsesTheAnswer() {
        answer("listed")
        assertAnswer("listed", api.getUserDynamic("1", "7", 10L, 20L, "2026")!!.execute().body()!!)
        // takeRequest hands back requests in arrival order, so each check must follow its own
        // call; a GET's body reads as empty.
        request("GET", "/user/list?page=1&uid=7&last_side_id=10&last_post_id=20&last_year=2026", "")

        answer("checked")
        assertAnswer("checked", api.checkChatPrivacy(listOf("3", "4"), 1)!!.execute().body()!!)
        // A list argument becomes one repeated user_ids field per element in the form body.
        request("POST", "/message/chat-privacy-check", "user_ids=3&user_ids=4&is_radio=1")

        answer("updated")
        assertAnswer("updated", api.updateUser(mapOf("gender" to 2))!!.execute().body()!!)
        // The map goes out as a JSON body, not as form fields.
        request("POST", "/user/update", """{"gender":2}""")

        answer("token")
        val rxApi = ApiClient.getInstance().createRxService(UserApi::class.java)
        assertAnswer("token", rxApi.getToken("1")!!.blockingFirst())
        // The Rx call is checked only for its new-device header, which carries the argument.
        assertEquals("1", server.takeRequest().getHeader("new-device"))

        answer("friends")
        assertAnswer("friends", runBlocking { api.fetchMyFriends(2, 1) })
        request("GET", "/user/my-friends?tab_id=2&page=1", "")
        server.enqueue(MockResponse().setResponseCode(500))
        // A suspend call that gets a 500 answer throws HttpException instead of returning a body.
        assertThrows(HttpException::class.java) { runBlocking { api.fetchMyFriends(2, 1) } }
    }

    @Test
    fun baseCallbackSortsOtherRetAndHttpErrors() {
        // A blocking queue lets the test wait for hooks that run after enqueue has returned.
        val heard = LinkedBlockingQueue<String>()
        val callback = object : BaseCallback<BaseEntity<Void>>() {
            override fun onSuc(t: BaseEntity<Void>) {
                heard += "suc"
            }

            override fun onOtherRet(t: BaseEntity<Void>, ret: Int) {
                heard += "ret $ret ${t.text}"
            }

            override fun onFail(response: Response<BaseEntity<Void>>?, t: Throwable?, code: Int) {
                heard += "fail $code"
            }

            override fun onAfter() {
                heard += "after"
            }
        }
        // ret 4 is a non-zero envelope on HTTP 200, so it goes to onOtherRet with its text rather
        // than to onFail.
        server.enqueue(MockResponse().setBody("""{"ret":4,"text":"blocked"}"""))
        api.addBlackUser("9")!!.enqueue(callback)
        // Two polls in a row take the hooks in order, each waiting up to five seconds. A missing
        // hook shows as null and fails the comparison. onAfter follows both the ret case and the
        // HTTP failure.
        assertEquals(listOf("ret 4 blocked", "after"), List(2) { heard.poll(5, TimeUnit.SECONDS) })
        server.enqueue(MockResponse().setResponseCode(502))
        api.addBlackUser("9")!!.enqueue(callback)
        assertEquals(listOf("fail 502", "after"), List(2) { heard.poll(5, TimeUnit.SECONDS) })
    }

    @Test
    fun everyMethodIsAcceptedByRetrofit() {
        val rxApi = ApiClient.getInstance().createRxService(UserApi::class.java)
        // Suspend methods end in a Continuation parameter and are left out. Invoking a method
        // makes Retrofit read its annotations and throw if they are invalid. The returned calls
        // are never executed, so no request is sent.
        for (method in UserApi::class.java.declaredMethods.filter { it.parameterTypes.lastOrNull() != Continuation::class.java }) {
            method.invoke(rxApi, *arguments(method))
        }
    }

    /**
     * Primitive int and long parameters need real values because reflection can't pass null to
     * them; every other parameter gets null.
     */
    private fun arguments(method: Method): Array<Any?> = method.parameterTypes.map {
        when (it) {
            Int::class.javaPrimitiveType -> 0 as Any
            Long::class.javaPrimitiveType -> 0L
            else -> null
        }
    }.toTypedArray()

    private fun answer(text: String) {
        // Each canned answer is a success envelope, ret 0, with the given text and empty data.
        server.enqueue(MockResponse().setBody("""{"ret":0,"text":"$text","data":{}}"""))
    }

    private fun assertAnswer(text: String, entity: BaseEntity<*>) {
        // Compares ret and text as one pair, so a failure shows both.
        assertEquals(0 to text, entity.ret to entity.text)
    }

    private fun request(method: String, path: String, body: String) {
        // Blocks until the next request arrives, then checks its method, its path with query, and
        // its body together.
        val recorded = server.takeRequest()
        assertEquals(listOf(method, path, body), listOf(recorded.method, recorded.path, recorded.body.readUtf8()))
    }
}
