package com.ixvonex.modularization

/**
 * base interface of whole service.
 */
interface IKeepAutoService
