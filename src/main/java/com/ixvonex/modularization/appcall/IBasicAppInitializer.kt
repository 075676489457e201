/*
 * Marker subtype of IAppInitializer; it declares no extra members.
 */
package com.ixvonex.modularization.appcall

interface IBasicAppInitializer : IAppInitializer
