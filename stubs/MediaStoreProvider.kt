// Stand-in for the phone's media provider, which Robolectric lacks: SaveExample and the tests
// register it for MediaStore.AUTHORITY. It does the real work for what TrainingPdfModule.save
// calls (insert, openFile, update, delete) with files under external storage; the rest does
// nothing.
package com.jallenia.app

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore.MediaColumns
import java.io.File
import java.io.FileNotFoundException

open class MediaStoreProvider : ContentProvider() {
    /** Each row's values and its file, by row id. */
    val rows = mutableMapOf<Long, Pair<ContentValues, File>>()
    private var lastId = 0L

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        // As on a phone, RELATIVE_PATH lies in the storage's root, where the public folders are.
        val directory = Environment.getExternalStoragePublicDirectory(
            values!!.getAsString(MediaColumns.RELATIVE_PATH),
        )
        directory.mkdirs()
        val name = values.getAsString(MediaColumns.DISPLAY_NAME)
        // A taken name becomes "base (1).pdf", "base (2).pdf", ...
        val dot = name.lastIndexOf('.').let { if (it < 0) name.length else it }
        var file = File(directory, name)
        var index = 0
        while (!file.createNewFile()) {
            file = File(directory, "${name.take(dot)} (${++index})${name.drop(dot)}")
        }
        rows[++lastId] = Pair(ContentValues(values), file)
        return ContentUris.withAppendedId(uri, lastId)
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor = ParcelFileDescriptor.open(
        rows[ContentUris.parseId(uri)]?.second ?: throw FileNotFoundException(uri.toString()),
        ParcelFileDescriptor.parseMode(mode),
    )

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int = rows[ContentUris.parseId(uri)]?.let { it.first.putAll(values); 1 } ?: 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        rows.remove(ContentUris.parseId(uri))?.let { it.second.delete(); 1 } ?: 0

    override fun onCreate() = true

    /**
     * getType and query both always give null, unlike Android's media provider, which reports an
     * item's MIME type and answers queries with a cursor.
     */
    override fun getType(uri: Uri): String? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? = null
}
