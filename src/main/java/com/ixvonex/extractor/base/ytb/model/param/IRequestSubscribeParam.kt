package com.ixvonex.extractor.base.ytb.model.param

interface IRequestSubscribeParam : IRequestParam
