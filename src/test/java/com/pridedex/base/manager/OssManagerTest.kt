package com.pridedex.base.manager

import android.os.Looper
import com.pridedex.interfaces.callback.ICallback
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppBackend
import standin.OssServer
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class OssManagerTest {

    private lateinit var oss: OssServer
    private lateinit var backend: AppBackend

    /** Records the callback's single answer. */
    private class Result : ICallback<Boolean> {
        val answers = mutableListOf<Any>()
        override fun onSuccess(t: Boolean) { answers.add(t) }
        override fun onError(e: Exception) { answers.add(e) }
    }

    @Before
    fun setUp() {
        oss = OssServer.start(443, System.getProperty("javax.net.ssl.trustStore"), "changeit")
        backend = AppBackend.start("tok", "test-bucket", "ak", "sk", "sts")
        Api.get().baseHttp = backend.url()
    }

    @After
    fun tearDown() {
        oss.stop()
        backend.stop()
    }

    private fun file(size: Int): File =
        File.createTempFile("upload", ".bin").apply { deleteOnExit(); writeBytes(Random(size).nextBytes(size)) }

    /** Runs the main looper until the callback answers or the time is up. */
    private fun await(result: Result, millis: Long = 30_000): List<Any> {
        val end = System.currentTimeMillis() + millis
        while (result.answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result.answers
    }

    @Test
    fun asyncPutImageUploadsTheFile() {
        val image = file(20_000)
        val result = Result()
        OssManager(RuntimeEnvironment.getApplication()).asyncPutImage("7", "tok", "img/a.png", image.path, result)
        assertEquals(listOf<Any>(true), await(result))
        assertArrayEquals(image.readBytes(), oss.get("test-bucket", "img/a.png"))
    }
}
