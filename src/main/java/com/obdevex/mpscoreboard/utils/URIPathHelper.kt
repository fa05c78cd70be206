/*
 * Turns a Uri into a file path case by case: document Uris from the external storage, downloads
 * and media providers are taken apart by their document id, other content Uris are looked up
 * directly, and file Uris give their own path. Every content resolver lookup reads the MediaStore
 * data column of the first matching row, and any failure there ends as null.
 */
package com.obdevex.mpscoreboard.utils

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

/**
 * Resolves a content or file Uri to a file system path, or null when the Uri has none.
 */
class URIPathHelper {

    fun getPath(context: Context, uri: Uri): String? {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            val docId = DocumentsContract.getDocumentId(uri)
            // Document ids are "type:rest": "primary:DCIM/a.jpg" splits into "primary" and
            // "DCIM/a.jpg" and resolves to the external storage directory plus "/DCIM/a.jpg"; a
            // non-primary volume falls through to null.
            val split = docId.split(":")
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    if ("primary".equals(split[0], true)) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split.getOrElse(1) { "" }
                    }
                }
                "com.android.providers.downloads.documents" -> {
                    // Newer ids are "raw:/path" rather than a number.
                    if (docId.startsWith("raw:")) return docId.removePrefix("raw:")
                    // A numeric id is appended to the public downloads table; any other id not
                    // starting with "raw:" gives null.
                    val id = docId.toLongOrNull() ?: return null
                    val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), id)
                    return getDataColumn(context, contentUri, null, null)
                }
                "com.android.providers.media.documents" -> {
                    // For "image:42" the images table is queried with _id=42; an unknown type
                    // returns null at once.
                    val contentUri = when (split[0]) {
                        "image" -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        "video" -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        "audio" -> MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        else -> return null
                    }
                    return getDataColumn(context, contentUri, "_id=?", arrayOf(split.getOrElse(1) { "" }))
                }
            }
        } else if ("content".equals(uri.scheme, true)) {
            // Other content Uris are queried for their own data column.
            return getDataColumn(context, uri, null, null)
        } else if ("file".equals(uri.scheme, true)) {
            return uri.path
        }
        return null
    }

    /**
     * Asks only for the data column and reads the first row; a null cursor, no rows, a missing
     * column through getColumnIndexOrThrow, or any resolver exception gives null, and use closes
     * the cursor either way.
     */
    private fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArgs: Array<String>?): String? {
        val column = MediaStore.MediaColumns.DATA
        return try {
            context.contentResolver.query(uri, arrayOf(column), selection, selectionArgs, null)?.use { cursor ->
                if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow(column)) else null
            }
        } catch (e: Exception) {
            null
        }
    }
}
