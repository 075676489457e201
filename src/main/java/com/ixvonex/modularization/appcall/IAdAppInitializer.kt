/*
 * Marker subtype of IAppInitializer that adds no members of its own.
 */
package com.ixvonex.modularization.appcall

interface IAdAppInitializer : IAppInitializer
