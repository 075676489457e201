/*
 * Marker subtype of IAppInitializer with no members beyond the inherited ones.
 */
package com.ixvonex.modularization.appcall

interface IBusinessAppInitializer : IAppInitializer
