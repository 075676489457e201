/*
 * Extracts the v or list query parameter from a URL, returning "" when absent; for
 * "watch?v=abc&list=xyz" these give "abc" and "xyz".
 */
package app.ext

import android.net.Uri

fun String.getVideoIdFromUrl(): String {
  return when {
    isEmpty() || !contains("v=") -> ""
    else -> Uri.parse(this).getQueryParameter("v") ?: ""
  }
}

fun String.getPlaylistIdFromUrl(): String {
  return when {
    isEmpty() || !contains("list=") -> ""
    else -> Uri.parse(this).getQueryParameter("list") ?: ""
  }
}
