/*
 * Marker subtype of IAppInitializer that adds no members; ImageLoaderApp and KvApp implement it.
 */
package com.ixvonex.modularization.appcall

interface IComponentsAppInitializer : IAppInitializer
