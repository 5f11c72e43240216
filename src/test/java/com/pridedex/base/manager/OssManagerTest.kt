/*
 * Drives OssManager uploads end to end against two local servers started for each test. The OSS
 * server stores objects by bucket and key. The app backend's settings answer supplies the bucket
 * and keys. Each upload reports once to an ICallback, and the tests pump the main looper until
 * that answer arrives before comparing the stored bytes with the file. Failures in the key or file
 * checks, in the settings request and in the backend's token check all arrive through onError.
 */
package com.pridedex.base.manager

import android.os.Looper
import com.pridedex.interfaces.callback.ICallback
import com.pridedex.interfaces.entities.oss.OssInfoData
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.AppBackend
import standin.OssServer
import retrofit2.HttpException
import java.io.File
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class OssManagerTest {

    private lateinit var oss: OssServer
    private lateinit var backend: AppBackend

    /** Records what the callback gets. */
    private class Result : ICallback<Boolean> {
        val answers: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()
        override fun onSuccess(t: Boolean) { answers.add(t) }
        override fun onError(e: Exception) { answers.add(e) }
    }

    @Before
    fun setUp() {
        // Starts the OSS server on port 443, handing it the trust store named by the
        // javax.net.ssl.trustStore system property and its password.
        oss = OssServer.start(443, System.getProperty("javax.net.ssl.trustStore"), "changeit")
        backend = AppBackend.start("tok", "test-bucket", "ak", "sk", "sts")
        // Points Api at the backend, so OssManager fetches its upload settings from there.
        Api.get().baseHttp = backend.url()
    }

    @After
    fun tearDown() {
        oss.stop()
        backend.stop()
    }

    /**
     * Seeding Random with the size makes the content repeatable for a given size, and deleteOnExit
     * removes the file when the JVM ends.
     */
    private fun file(size: Int): File =
        File.createTempFile("upload", ".bin").apply { deleteOnExit(); writeBytes(Random(size).nextBytes(size)) }

    /** Runs the main looper until the callback answers or the time is up. */
    private fun await(result: Result, millis: Long = 30_000): List<Any> {
        val end = System.currentTimeMillis() + millis
        // Idling the main looper lets callbacks posted to it run. The loop stops at the first
        // answer, so any later answer is not waited for.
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
        // Exactly one answer, true, and the stored object must match the file byte for byte.
        assertEquals(listOf<Any>(true), await(result))
        assertArrayEquals(image.readBytes(), oss.get("test-bucket", "img/a.png"))
    }

    @Test
    fun asyncPutVideoUploadsInParts() {
        // 5 MB and a bit: two parts of the 5 MB part size
        val video = file(5 * 1024 * 1024 + 300_000)
        val result = Result()
        OssManager(RuntimeEnvironment.getApplication()).asyncPutVideo("7", "tok", "video/v.mp4", video.path, result)
        // Allowed twice the usual wait, since the multipart upload sends more than 5 MB.
        assertEquals(listOf<Any>(true), await(result, 60_000))
        assertArrayEquals(video.readBytes(), oss.get("test-bucket", "video/v.mp4"))
    }

    @Test
    fun blankKeyOrMissingFileReachesOnErrorWithoutUpload() {
        val manager = OssManager(RuntimeEnvironment.getApplication())
        val result = Result()
        val image = file(100)
        manager.asyncPutImage("7", "tok", " ", image.path, result)
        manager.asyncPutVideo("7", "tok", "", image.path, result)
        manager.asyncPutImage("7", "tok", "img/b.png", image.path + ".missing", result)
        manager.asyncPutVideo("7", "tok", "video/b.mp4", image.path + ".missing", result)
        // All four answers are already present without any await, so these checks fail before any
        // request. Blank or empty keys give ObjectNull and a missing file gives FileNotExist, with
        // the video calls reporting under the same AsyncPutImage prefix.
        assertEquals(listOf("AsyncPutImage:ObjectNull", "AsyncPutImage:ObjectNull", "AsyncPutImage:FileNotExist",
            "AsyncPutImage:FileNotExist"), result.answers.map { (it as Exception).message })
        assertNull(oss.get("test-bucket", " "))
        assertNull(oss.get("test-bucket", "img/b.png"))
    }

    @Test
    fun unsuccessfulSettingsAnswerReachesOnError() {
        // A backend with no bucket or keys makes the settings request fail with status 500, for
        // image and video uploads alike.
        val unset = AppBackend.start("tok", null, null, null, null)
        Api.get().baseHttp = unset.url()
        val manager = OssManager(RuntimeEnvironment.getApplication())
        val image = Result()
        val video = Result()
        manager.asyncPutImage("7", "tok", "img/d.png", file(100).path, image)
        manager.asyncPutVideo("7", "tok", "video/d.mp4", file(100).path, video)
        assertEquals("OssSetting:500", (await(image).single() as Exception).message)
        assertEquals("OssSetting:500", (await(video).single() as Exception).message)
        unset.stop()
    }

    @Test
    fun backendFailureReachesOnError() {
        val result = Result()
        // The wrong token makes the backend refuse with 401, and that HttpException arrives as the
        // cause of the exception given to onError.
        OssManager(RuntimeEnvironment.getApplication()).asyncPutImage("7", "wrong", "img/c.png", file(100).path, result)
        val answers = await(result)
        assertEquals(1, answers.size)
        assertEquals(401, ((answers[0] as Exception).cause as HttpException).code())
    }

    @Test
    fun signImageUrlAndRegionFollowInit() {
        val manager = OssManager(RuntimeEnvironment.getApplication())
        // Before initService there is no bucket, so both signing and the region give an empty
        // string.
        assertEquals("", manager.signImageUrl("img/a.png"))
        assertEquals("", manager.getRegion())
        manager.initService(OssInfoData("test-bucket", "ak", "sk", "sts"))
        assertEquals("https://test-bucket.oss-accelerate.aliyuncs.com/img/a.png", manager.signImageUrl("img/a.png"))
        assertEquals("", manager.signImageUrl(""))
        assertEquals("https://oss-accelerate.aliyuncs.com", manager.getRegion())
    }
}
