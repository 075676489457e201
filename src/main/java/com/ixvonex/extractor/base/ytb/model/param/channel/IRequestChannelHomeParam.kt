package com.ixvonex.extractor.base.ytb.model.param.channel

import com.ixvonex.extractor.base.ytb.model.param.IRequestParam

interface IRequestChannelHomeParam : IRequestParam
