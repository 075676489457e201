package com.ixvonex.extractor.base.ytb.model.param

interface IRequestWatchLaterListParam : IRequestParam
