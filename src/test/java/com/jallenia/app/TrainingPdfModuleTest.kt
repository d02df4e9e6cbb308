/*
 * Tests TrainingPdfPackage and TrainingPdfModule under Robolectric by calling save through
 * SaveExample's helpers. Each test asserts on the promise text, MediaStoreProvider's rows and the
 * public Downloads folder. Every test gets a fresh instance, so the source PDF and the provider
 * registration are made again for each one. setSdk(28) makes a test expect the pre-Android 10
 * result, which is checked only through the Downloads listing.
 */
package com.jallenia.app

import android.content.ContentValues
import android.net.Uri
import android.provider.MediaStore
import android.provider.MediaStore.MediaColumns
import com.facebook.react.bridge.BridgeReactContext
import com.jallenia.app.SaveExample.Companion.downloads
import com.jallenia.app.SaveExample.Companion.module
import com.jallenia.app.SaveExample.Companion.save
import com.jallenia.app.SaveExample.Companion.setSdk
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrainingPdfModuleTest {
    /**
     * Five bytes are written into the app's cache dir for each test; copies are compared byte for
     * byte, so the content itself doesn't matter.
     */
    private val pdf = File(RuntimeEnvironment.getApplication().cacheDir, "source.pdf")
        .apply { writeBytes(byteArrayOf(37, 80, 68, 70, 1)) }
    /**
     * The field is kept so tests can read rows directly; the deleting test relies on a later
     * registration for the same authority taking its place.
     */
    private val provider =
        Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)

    @Test
    fun registersOnlyTheDownloadsModule() {
        val context = BridgeReactContext(RuntimeEnvironment.getApplication())
        assertEquals(
            listOf("TrainingPdfDownloads"),
            TrainingPdfPackage().createNativeModules(context).map { it.name },
        )
        assertEquals(emptyList<Any>(), TrainingPdfPackage().createViewManagers(context))
    }

    @Test
    fun savesIntoMediaStoreDownloadsAndClearsPending() {
        // On the default SDK the save goes through the provider, so single() fails if no row or
        // several rows were inserted.
        assertEquals("resolve: true", save(module(), pdf.path, "plan.pdf"))
        val (values, file) = provider.rows.values.single()
        // The provider copies values on insert, and putAll merges later updates into that copy, so
        // 0 here means an update cleared IS_PENDING after insert.
        assertEquals(0, values.getAsInteger(MediaColumns.IS_PENDING))
        assertEquals(File(downloads(), "plan.pdf"), file)
        assertArrayEquals(pdf.readBytes(), file.readBytes())
    }

    @Test
    fun beforeAndroid10SavesIntoPublicDownloadsUnderTheFirstFreeName() {
        setSdk(28)
        val module = module()
        // The second plan.pdf collides and is expected as plan (1).pdf; "plan" matches no existing
        // name, so it keeps its name.
        for (name in listOf("plan.pdf", "plan.pdf", "plan")) {
            assertEquals("resolve: true", save(module, pdf.path, name))
        }
        // Sorted order puts "plan" first as the shorter prefix, then "plan (1).pdf", because ' '
        // (32) sorts before '.' (46).
        assertEquals(listOf("plan", "plan (1).pdf", "plan.pdf"), downloads().list()!!.sorted())
        downloads().listFiles()!!.forEach { assertArrayEquals(pdf.readBytes(), it.readBytes()) }
    }

    @Test
    fun rejectsMissingSourceAndPathInNameWritingNothing() {
        val module = module()
        // The expected text is the proxy's joinToString of reject's arguments, with the throwable
        // shown through toString as its class name and message.
        assertEquals(
            "reject: PDF_SAVE_FAILED, Unable to save PDF, java.lang.IllegalArgumentException: Missing PDF",
            save(module, File(pdf.parent, "missing.pdf").path, "plan.pdf"),
        )
        assertEquals(
            "reject: PDF_SAVE_FAILED, Unable to save PDF, java.lang.IllegalArgumentException: Invalid filename",
            save(module, pdf.path, "../plan.pdf"),
        )
        // Both rejections must come before any insert, leaving no row and no file.
        assertEquals(emptyMap<Long, Any>(), provider.rows)
        // list() gives null while Downloads doesn't exist yet, which counts as zero here.
        assertEquals(0, downloads().list()?.size ?: 0)
    }

    @Test
    fun deletesTheEntryWhenClearingPendingChangesNoRow() {
        val noRow =
            Robolectric.setupContentProvider(NoRowProvider::class.java, MediaStore.AUTHORITY)
        // "Check failed." is the message Kotlin's check gives when it has no lazy message; here
        // the failure follows update reporting 0 rows.
        assertEquals(
            "reject: PDF_SAVE_FAILED, Unable to save PDF, java.lang.IllegalStateException: Check failed.",
            save(module(), pdf.path, "plan.pdf"),
        )
        // Through this provider a row disappears only through delete, which also deletes its file.
        assertEquals(emptyMap<Long, Any>(), noRow.rows)
        // insert already created Downloads, so list() is not null here and must be empty.
        assertEquals(emptyList<String>(), downloads().list()!!.toList())
    }

    /**
     * update always reports zero rows changed, while insert, openFile and delete act as in
     * MediaStoreProvider.
     */
    class NoRowProvider : MediaStoreProvider() {
        override fun update(
            uri: Uri,
            values: ContentValues?,
            selection: String?,
            selectionArgs: Array<out String>?,
        ) = 0
    }
}
