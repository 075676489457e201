/*
 * Provider whose guid is a fixed string and is never null.
 */
package com.ixvonex.activation_impl

class KochavaGuidProvider : IKochavaGuidProvider {
    override val guid: String?
        get() = "kopure-tuber-exe"
}
