package com.ixvonex.extractor.base.ytb.model

/**
 * A plug-in model type of the deprecated typed API; replies now come as JSON through requestData.
 */
interface IGuideInfo
