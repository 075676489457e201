package com.ixvonex.extractor.base.ytb.model.notification

/**
 * A plug-in model type of the deprecated typed API; replies now come as JSON through requestData.
 */
interface INotificationComments
