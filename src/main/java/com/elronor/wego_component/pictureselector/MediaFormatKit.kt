/*
 * Works out an image's MIME type from either a file path or a file/content URI string, and builds
 * gif and webp checks on top of it. getMimeType first turns a URI string into a filesystem path
 * through getPathFromUri. That method handles file URIs, plain content URIs and three platform
 * document providers, and it uses getDataColumn to query the "_data" column that holds a stored
 * item's path. getMimeType then reads only the image header of the resolved file to get the type.
 */
package com.elronor.wego_component.pictureselector

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore

import com.blankj.utilcode.util.FileUtils

import com.qiniu.android.utils.ContextGetter
import com.elronor.wego_core.ext.isValidUri

/**
 * The isGif, isWebp and isGifOrWebp checks map a null MIME type to an empty string, so an
 * unresolvable or undecodable path gives false rather than throwing.
 */
object MediaFormatKit {

    /**
     * gif
     */
    const val gifMimeType = "image/gif"

    /**
     * webp
     */
    const val webpMimeType = "image/webp"

    /**
     * 是否是gif
     */
    fun isGif(path: String?): Boolean = gifMimeType == getMimeType(path).orEmpty()

    /**
     * 是否是webp
     */
    fun isWebp(path: String?): Boolean = webpMimeType == getMimeType(path).orEmpty()

    /**
     * 是否是gif和webp
     */
    fun isGifOrWebp(path: String?): Boolean = getMimeType(path).orEmpty().let { mimeType ->
        gifMimeType == mimeType || webpMimeType == mimeType
    }

    /**
     * 获得图片类型
     */
    fun getMimeType(path: String?): String? {
        // Starts as the raw input and is replaced by a resolved filesystem path only when the
        // input parses as a URI.
        var imgPath = path
        if (path.isNullOrEmpty()) {
            return null
        }
        // 当文件是uri返回全路径再来判断
        if (path.isValidUri()) {
            val applicationContext = ContextGetter.applicationContext()
            val uri = Uri.parse(path)
            // Can come back null for an unsupported authority or scheme, and the check below then
            // stops with null.
            imgPath = getPathFromUri(applicationContext, uri)
        }
        if (imgPath.isNullOrEmpty()) {
            return null
        }
        // Stops here when the path resolves but nothing exists there, so the decoder is never
        // handed a missing file.
        if (!FileUtils.isFileExists(imgPath)) {
            return null
        }
        val options = BitmapFactory.Options()
        // In bounds-only mode the decoder reads just the header and allocates no pixels;
        // decodeFile returns null, and its only useful output is the fields filled into options.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imgPath, options)
        // Null when the decoder does not recognise the file's format.
        return options.outMimeType
    }

    /**
     * 根据Uri转绝对路径
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            // A content URI that is not a document URI, such as a direct media item URI, is
            // queried as is with no selection.
            if (!DocumentsContract.isDocumentUri(context, uri)) {
                return getDataColumn(context, uri, null, null)
            }
            when (uri.authority) {
                "com.android.externalstorage.documents" -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    val split = docId.split(":");
                    // External storage document ids look like "primary:DCIM/a.jpg", which becomes
                    // "<external storage dir>/DCIM/a.jpg"; any other volume prefix falls through
                    // to the final null.
                    if ("primary" == split[0]) {
                        return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
                    }
                }
                "com.android.providers.downloads.documents" -> {
                    val docId = DocumentsContract.getDocumentId(uri);
                    return try {
                        // The download document id is appended as a path segment to the public
                        // downloads URI. An IllegalArgumentException from that lookup, such as a
                        // missing "_data" column, yields null instead of propagating.
                        getDataColumn(
                            context,
                            Uri.parse("content://downloads/public_downloads").buildUpon()
                                .appendPath(docId).build(), null, null
                        )
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
                "com.android.providers.media.documents" -> {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Media document ids have the form "type:id"; for example, "image:42" gives
                    // type "image" and row id "42".
                    val split = docId.split(":");
                    val type = split[0]
                    // Stays null for any type other than image, video or audio, and getDataColumn
                    // then returns null for it.
                    var contentUri: Uri? = null
                    when (type) {
                        "image" -> {
                            contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        }

                        "video" -> {
                            contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        }

                        "audio" -> {
                            contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        }
                    }
                    // Limits the query to the single row whose _id equals the number after the
                    // colon.
                    val selection = "_id=?"
                    val selectionArgs = arrayOf(split[1])
                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
            }
        } else if (ContentResolver.SCHEME_FILE == uri.scheme) {
            // For file URIs the URI path already is the absolute path, so no query is needed.
            return uri.path
        }
        return null
    }

    /**
     * Runs a ContentResolver query that projects only the "_data" column and returns the first
     * row's value, or null when the URI is null, the query returns no cursor or no row matches.
     */
    private fun getDataColumn(
        context: Context, uri: Uri?,
        selection: String?, selectionArgs: Array<String>?
    ): String? {
        var cursor: Cursor? = null
        val column = "_data"
        val projection = arrayOf(column)
        try {
            val contentResolver = context.contentResolver
            // This check sits inside try, so the finally block still runs, but with a null cursor
            // there is nothing to close.
            if (uri == null) {
                return null
            }
            cursor = contentResolver.query(uri, projection, selection, selectionArgs, null)
            // Only the first matching row is read; moveToFirst returns false on an empty result,
            // which leads to the null at the end.
            if (cursor != null && cursor.moveToFirst()) {
                // Throws IllegalArgumentException when the provider has no "_data" column.
                val index = cursor.getColumnIndexOrThrow(column)
                return cursor.getString(index)
            }
        } finally {
            // Closing in finally releases the cursor on every exit path, including the returns
            // inside the try and any exception from the query.
            cursor?.close()
        }
        return null
    }
}
