/*
 * An internal FileProvider subclass that adds nothing to its parent.
 */
package com.ixvonex.ad.ad_one.sdk.ui

import androidx.core.content.FileProvider

internal class OneAdFileProvider : FileProvider()
