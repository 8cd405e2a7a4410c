/*
 * Waits on the settings load that the booted application starts, then reads the chat database and
 * prints the settings, the user and the table names. A callback on the manager's load state
 * records the result. The loop keeps draining the main looper until that result is known and, when
 * the load succeeded for a signed-in user, until needsRefresh clears after the user data arrives.
 * It gives up after ten seconds, and a result that never arrives prints as null.
 */
package com.fnzx.forum

import android.os.Looper
import app.settings.SettingsManager
import db.ChatDbOpenHelper
import forum.ForumServer
import image.ImageRequestHeaders
import network.ApiClient
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import user.UserDataManager

/**
 * The app's start from the command line (see README): the stand-in forum server comes up, the
 * app is booted under Robolectric, and MyApplication.onCreate loads from it; then this prints
 * what the app holds. Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val manager = SettingsManager.getInstance()
        var result: Boolean? = null
        // The load state calls each registered callback once, with the next result only.
        manager.loadState.addCallback { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        // loginStatus 1 with needsRefresh still set means the user's data is still being fetched.
        while ((result == null || (result == true && manager.loginStatus == 1 && manager.needsRefresh))
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // use closes the helper, and the inner use closes the cursor, once the names are read;
        // only tables whose names match QF_% are listed.
        val tables = ChatDbOpenHelper(RuntimeEnvironment.getApplication(), MyApplication.CHAT_DB_NAME).use { helper ->
            helper.readableDb.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name LIKE 'QF_%'", null).use {
                // Reads the first column row by row until the cursor is spent.
                generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
            }
        }
        // trimMargin drops each line's leading space up to and including the bar.
        println("""
            |forum server:         ${server.baseUrl}
            |settings loaded:      $result
            |open site:            ${manager.openSite}
            |share word:           ${manager.shareWord}
            |search mode:          ${manager.searchMode}
            |image referer:        ${manager.imgReferer} (header: ${ImageRequestHeaders.headers["Referer"]})
            |white-domain silence: ${manager.whiteDomainSilence}
            |white-domain confirm: ${manager.whiteDomainConfirms.map { it.domain }}
            |login status:         ${manager.loginStatus}
            |signed-in uid:        ${UserDataManager.getInstance().uid}
            |signed-in avatar:     ${UserDataManager.getInstance().avatar}
            |chat tables:          $tables
            """.trimMargin())
    }

    companion object {
        private lateinit var server: ForumServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 lets the system pick a free port. Setting the base URL in @BeforeClass puts
            // it in place before Robolectric creates the application for the test.
            server = ForumServer.start(0, ForumServer.DEFAULT_DATA)
            System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
