/*
 * Adds a publication time string to the playlist item contract.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist

interface IBusinessMixesItem : IBusinessPlaylistItem {
    val publishedAt: String
}
